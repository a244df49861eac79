/*
 * Reports a popup click for the stored drama only when withdrawal is possible; a false value does
 * nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.PopupEventTracker
import unnamed.StringDecoder

class FirstDramaClickCallback(
    private val firstDrama: DramaItem
) : (Boolean) -> Unit {
    override fun invoke(canWithdraw: Boolean) {
        if (canWithdraw) {
            // Both label arguments are produced by StringDecoder at each call.
            PopupEventTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}

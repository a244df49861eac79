/*
 * A (String) -> Unit callback that passes each string to the fragment's dramaInnerPlayStayDialog
 * through setExpireTime, doing nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBPlayExpireSetter(private val fragment: DramaInnerBuyFragmentB) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(p1)
    }
}

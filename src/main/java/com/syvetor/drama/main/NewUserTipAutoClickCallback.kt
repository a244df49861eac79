/*
 * Claims the new-user award when the status passes the 1004 check; every other status is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipAutoClickCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (UserUtil.isStatusCode1004(status)) {
            // The decoded values are not used.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Passes true, as the button callback does for the same status.
            fragment.presenter.receiveAward(true)
        }
    }
}

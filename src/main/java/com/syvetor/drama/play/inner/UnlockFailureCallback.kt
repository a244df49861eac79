/*
 * On unlock failure, ignores the message string and passes the top drama's current value to
 * onDramaSpeedChanged.
 */
package com.syvetor.drama.play.inner

import unnamed.UserInfo2

class UnlockFailureCallback(
    private val fragment: InnerDramaPlayFragment,
    private val topDrama: UserInfo2.ConfigInfo.TopDramaConfig,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(topDrama.current)
    }
}

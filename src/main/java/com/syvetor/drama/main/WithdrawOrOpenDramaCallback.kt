/*
 * On a first-drama click, either sends a result for the drama to the web popup manager when
 * withdrawal is allowed or opens the drama player, then runs the withdraw-guide group check; the
 * position arrays are not read.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.StringDecoder

class WithdrawOrOpenDramaCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : BoolIntCallback<IntArray?, IntArray?, Unit> {
    override operator fun invoke(firstPosition: IntArray?, secondPosition: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.popupManager.sendResult(1, 1, firstDrama.dramaId)
        } else {
            // No drama opens if the fragment has no context, such as after detach.
            fragment.context?.let {
                DramaPlayActivity.openDrama(
                    firstDrama.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    it
                )
            }
        }
        // Runs after both branches; the callback given reports a click only when passed true.
        UserUtil.isWithdrawGuideTestGroup(FirstDramaClickCallbackAlt(firstDrama))
    }
}

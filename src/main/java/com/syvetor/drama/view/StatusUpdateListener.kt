/*
 * Updates the tip view's icon and texts from a status code. Codes 1101, 1102, 1103 and 1104 switch
 * to the second video icon and set a countdown suffix. The free-get text gets one string for those
 * codes or 1004, and a different string for every other code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class StatusUpdateListener(private val view: NewUserTipView) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when {
            // 处于任一状态时更换视频图标并设置提示后缀
            UserUtil.isStatusCode1101(status) || UserUtil.isStatusCode1102(status) ||
                    UserUtil.isStatusCode1103(status) || UserUtil.isStatusCode1104(status) -> {
                // videoIcon and freeGetText may be null, and in that case their updates are
                // skipped.
                view.videoIcon?.setImageResource(R.drawable.drama_video_icon2)
                view.setCountdownSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        when {
            // 满足任一状态时的提示文案
            UserUtil.isStatusCode1004(status) || UserUtil.isStatusCode1101(status) || UserUtil.isStatusCode1102(
                status
            ) ||
                    UserUtil.isStatusCode1103(status) || UserUtil.isStatusCode1104(status) -> {
                view.freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // 其他状态的提示文案
            else -> {
                view.freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}

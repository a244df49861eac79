/*
 * Preloads a CPOnSPage for PromptTexts.labelText when the user status matches any of seven
 * UserUtil status checks. Any other status skips the preload.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * 暂停时按用户状态预加载回调
 */
class PauseStatusCallback(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(userStatus: Int) {
        // The checks are joined with OR, so one match is enough. Covering another status means
        // adding a check here, since this class does not use the presenter's restriction rule.
        if (UserUtil.isStatusCode1005(userStatus) || UserUtil.isStatusCode1102(userStatus) ||
            UserUtil.isStatusCode1103(userStatus) || UserUtil.isStatusCode1107(userStatus) ||
            UserUtil.isStatusCode1106(userStatus) || UserUtil.isStatusCode1108(userStatus) ||
            UserUtil.isStatusCode1104(userStatus)
        ) {
            // 用户处于以下任一状态时预加载
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.labelText
            CPOnSPage.preload(activity, PromptTexts.labelText)
        }
    }

}

/*
 * Callback that preloads PromptTexts.hintText into the held activity through CPOnSPage. It does so
 * only when the status code passes one of six UserUtil status checks; any other code leaves it
 * idle.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill
import unnamed.PromptTexts

class PreloadUnlockShowKpaGroupCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        // True as soon as any one of the six UserUtil checks accepts the code. The || chain stops
        // at the first match, so later checks are skipped.
        val isRestricted = UserUtil.isStatusCode1102(statusCode) ||
                UserUtil.isStatusCode1103(statusCode) ||
                UserUtil.isStatusCode1107(statusCode) ||
                UserUtil.isStatusCode1106(statusCode) ||
                UserUtil.isStatusCode1108(statusCode) ||
                UserUtil.isStatusCode1104(statusCode)
        if (isRestricted) {
            val reason = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

            val partial1 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val partial2 = partial1 + PromptTexts.hintText
            // This is the same preload as the other hint callbacks; here it is reached through the
            // six-check test.
            CPOnSPage.preload(activity, PromptTexts.hintText)
        }
    }
}

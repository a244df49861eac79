/*
 * When UserUtil.isStatusCode2001 accepts the status code, it has CPOnSPage preload
 * PromptTexts.hintText into the held activity. Otherwise it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill
import unnamed.PromptTexts

class PreloadUnlockShowKpaStatusCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        // The test is the same as in PreloadAOnPauseCallback; only the preloaded text differs.
        val isStatusCode2001 = UserUtil.isStatusCode2001(statusCode)
        if (isStatusCode2001) {
            val reason = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

            val partial1 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val partial2 = partial1 + PromptTexts.hintText
            CPOnSPage.preload(activity, PromptTexts.hintText)
        }
    }
}

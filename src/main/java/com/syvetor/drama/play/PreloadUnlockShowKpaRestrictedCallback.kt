/*
 * Gates a hint-text preload on the presenter's own restriction check rather than UserUtil. If
 * presenter.isUserRestriced accepts the status code, CPOnSPage preloads PromptTexts.hintText into
 * the held activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.IIi1Ill
import unnamed.PromptTexts

class PreloadUnlockShowKpaRestrictedCallback(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        // The rule lives in DramaPlayPresenter, so changing it there changes this callback too.
        val isRestricted = presenter.isUserRestriced(statusCode)
        if (isRestricted) {
            val reason = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

            val partial1 = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val partial2 = partial1 + PromptTexts.hintText
            CPOnSPage.preload(activity, PromptTexts.hintText)
        }
    }
}

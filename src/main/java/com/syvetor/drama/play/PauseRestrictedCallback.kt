/*
 * On pause, preloads a CPOnSPage for PromptTexts.labelText if the presenter judges the given user
 * status restricted. Any other status does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptTexts
import unnamed.StringDecoder

class PauseRestrictedCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(userStatus: Int) {
        // The restriction rule lives in presenter.isUserRestriced, so changing it there changes
        // when this preload happens.
        if (presenter.isUserRestriced(userStatus)) {
            // 用户状态受限时预加载
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.labelText
            CPOnSPage.preload(activity, PromptTexts.labelText)
        }
    }

}

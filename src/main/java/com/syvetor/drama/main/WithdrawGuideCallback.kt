/*
 * On a successful callback, when UserUtil.isStatusCode1106 accepts withdrawGuideTest it preloads
 * CPOnSPage with the notice text and checks new-user status, handing ShowRedPocketAction the
 * answer; otherwise it asks the presenter to check the new-user tip. A false result does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.BoolIntCallback
import unnamed.PromptTexts
import unnamed.StringDecoder

class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : BoolIntCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        if (!success) return
        if (UserUtil.isStatusCode1106(withdrawGuideTest)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prompts = PromptTexts
            val message = prefix + prompts.noticeText
            CPOnSPage.preload(activity, prompts.noticeText)
            UserUtil.isNewUser(ShowRedPocketAction(activity))
        } else {
            presenter.checkNewUserTip()
        }
    }
}

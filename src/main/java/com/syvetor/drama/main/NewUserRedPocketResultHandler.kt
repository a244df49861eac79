/*
 * Handles the Boolean outcome of the new-user red pocket step. Both outcomes dismiss the loading
 * view, call presenter.loadAd with PromptTexts.noticeText and issue two
 * ACompareLoadCenter.loadSingle requests for the activity. Only the false outcome also shows the
 * red pocket dialog and passes true as the extra loadAd argument.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PromptTexts
import unnamed.StringDecoder

internal class NewUserRedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean) -> Unit {
    /**
     * presenter.view is nullable. When it is null, the dismiss and show calls are skipped, but
     * loadAd and both loadSingle requests still run.
     */
    override fun invoke(withSpeed: Boolean) {
        if (withSpeed) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.loadAd(activity, PromptTexts.noticeText)
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            // Each loadSingle gets a decoded string plus the activity, and the two requests are
            // issued back to back.
            ACompareLoadCenter.instance.loadSingle(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                activity
            )
            ACompareLoadCenter.instance.loadSingle(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                activity
            )
        } else {
            // This path follows the same order as RedPocketLoadFinishedHandler without its event
            // report: dismiss the loading view, show the dialog, then load.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadAd(activity, PromptTexts.noticeText, true)
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            ACompareLoadCenter.instance.loadSingle(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                activity
            )
            ACompareLoadCenter.instance.loadSingle(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                activity
            )
        }
    }
}

/*
 * Acts as a no-argument callback. When invoked, it reports an event through PopupEventTracker,
 * replaces the loading view with the new-user red pocket dialog, calls presenter.loadAd with true
 * and issues two ACompareLoadCenter.loadSingle requests. Apart from the leading event report, it
 * repeats the false branch of NewUserRedPocketResultHandler.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PopupEventTracker
import unnamed.PromptTexts
import unnamed.StringDecoder

internal class RedPocketLoadFinishedHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // The event is reported before the view calls, so it is sent even when presenter.view is
        // null.
        PopupEventTracker.reportEvent11()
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
        // Each request is made with a decoded string and this activity.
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

/*
 * When the callback reports success, the main service runs a task that shows the new-user red
 * pocket loading view, stamps presenter.lastTimestamp, requests the inner-screen ad with a result
 * handler and a timeout handler, and starts a timer with its own handler. After a result or timer
 * expiry, the handlers call presenter.loadAd with the notice text and issue two
 * ACompareLoadCenter.loadSingle requests for the activity. The ad-timeout handler instead
 * schedules presenter.showNewUserRedPocketIfReady 200 ms later.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.PopupEventTracker
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * 主界面启动流程回调：展示新用户红包加载页，加载广告并处理结果
 */
class StartMainFlowCallback6(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, value: Int) {
        if (success) {
            val service: IMainService = ComponentManager.getInstance().getMainService()
            service.runTask {
                presenter.view?.showNewUserRedPocketLoadingView()
                // Stamped right after the loading view is shown and before the ad request starts.
                presenter.lastTimestamp = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { success -> handleAdResult(success, activity) },
                    { handleAdTimeout() }
                )
                // The timer handler uses the same activity held by the constructor, just as the
                // result handler does.
                presenter.startNewUserInnerScreenAdTimber {
                    handleInnerScreenAdTimeout(activity)
                }
            }
        }
    }

    /**
     * Both branches dismiss the loading view and end with the same two loadSingle calls. A failure
     * also shows the dialog and passes true as loadAd's third argument, which the success path
     * omits.
     */
    private fun handleAdResult(success: Boolean, activity: Activity) {
        if (success) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.loadAd(activity, PromptTexts.noticeText)
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadAd(activity, PromptTexts.noticeText, true)
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }

    /**
     * Leaves the loading view up and shows the dialog, then after 200 ms through DelayedTaskRunner
     * asks the presenter to show the red pocket if it is ready.
     */
    private fun handleAdTimeout() {
        presenter.view?.showNewUserRedPocketDialog(true)
        DelayedTaskRunner.postDelayed({ presenter.showNewUserRedPocketIfReady() }, 200L)
    }

    /**
     * Reports the event before touching the view, then follows the same steps as a failed ad
     * result.
     */
    private fun handleInnerScreenAdTimeout(activity: Activity) {
        PopupEventTracker.reportEvent11()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        presenter.loadAd(activity, PromptTexts.noticeText, true)
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.instance
            .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance
            .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}

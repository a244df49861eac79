/*
 * Coordinates the main screen's new-user reward and ad flows, forwarding every UI change to a
 * nullable view. Two ad paths keep separate state: a preloaded page through ACompareLoadCenter,
 * guarded by monitor and the loadSuccess/readyFlag/finishedFlag atomics, and an interstitial
 * through AdController, guarded by callbackLock with innerAdFlag and adCallbackDone and raced
 * against an Rx timer. initWithActivity picks the path from the integer mode returned by
 * OperateModeUtil. For the interstitial, set lastTimestamp and start the timer before loading, as
 * initWithActivity does. Reward claims go through DataCenter.fetchRecommendList with success and
 * failure callbacks.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.AdRequest
import unnamed.BasePresenter
import unnamed.DelayedTaskRunner
import unnamed.LocalStatsStore
import unnamed.MainView
import unnamed.PromptTexts
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {

    /**
     * Assigned from outside and cleared in destroy; every use is a safe call, so UI updates
     * arriving after destroy do nothing.
     */
    var view: MainView? = null

    // 内部插屏广告回调标识
    private val innerAdFlag = AtomicBoolean(false)

    // 广告回调完成标识
    private val adCallbackDone = AtomicBoolean(false)

    // 内部插屏广告回调锁
    private val callbackLock = Object()

    // 内部插屏广告回调超时时间
    internal var timeoutMillis: Long = 3000

    // 内部插屏时间戳和超时回调订阅，供外部 cancelTimeout() 取消
    private var timeoutDisposable: Disposable? = null
    /**
     * Epoch millis for when the interstitial attempt began; onError measures elapsed time from
     * here against timeoutMillis. If it is left at 0, the elapsed time is huge and the failure
     * result is delivered at once.
     */
    internal var lastTimestamp: Long = 0

    // 强拉新广告加载成功完成标识
    private val loadSuccess = AtomicBoolean()

    // 强拉新广告请求
    private var loadRequest: ACompareLoadCenter.LoadRequest? = null

    // 强拉新广告数据加载完成标识
    private val readyFlag = AtomicBoolean()

    // 强拉新广告流程完成标识
    private val finishedFlag = AtomicBoolean()

    // 线程锁
    private var monitor = Any()

    override fun resume() {
    }

    /**
     * The fields already start as false or 0. Apart from this constructor, only
     * startNewUserInnerScreenAdTimber clears innerAdFlag; no other code clears adCallbackDone,
     * loadSuccess, readyFlag or finishedFlag.
     */
    constructor() : super() {
        innerAdFlag.set(false)
        adCallbackDone.set(false)
        lastTimestamp = 0
        loadSuccess.set(false)
        readyFlag.set(false)
        finishedFlag.set(false)
    }


    /**
     * 广告已加载且流程就绪时展示强拉新页面
     */
    internal fun showNewUserRedPocketIfReady() {
        // With no request, loadAd has never run, so there is nothing to show and finishedFlag
        // stays untouched.
        if (loadRequest == null) {
            return
        }
        // Holding monitor, which onLoaded and onError also take, makes this and the load callback
        // act as a rendezvous: whichever finishes second shows the page. If the ad loaded first,
        // both flags are true and the page shows here. Otherwise finishedFlag is set and onLoaded
        // shows it later.
        synchronized(monitor) {
            // 加载成功、数据就绪，并且弹窗未关闭
            if (loadSuccess.get() && readyFlag.get() &&
                view?.newUserRedPocketDialogIsDismiss() == false
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadRequest?.quotes?.toString()}"
                ACompareLoadCenter.instance.showLoadedPage(
                    loadRequest!!,
                )
            }
            // Set even when nothing was shown. After onError (loadSuccess true, readyFlag false)
            // no page appears, and a later onLoaded can still show it while the dialog is open.
            finishedFlag.set(true)
        }
    }

    /**
     * The request and its callback are built only on the first call. Later calls reuse them and
     * only preload again. With willShow true the flow counts as finished up front, so onLoaded
     * shows the page as soon as it arrives.
     */
    internal fun loadAd(activity: Activity?, scene: String, willShow: Boolean = false) {
        if (null == loadRequest) {
            // 广告请求实体
            loadRequest = ACompareLoadCenter.LoadRequest()
            loadRequest?.activity = activity
            // The quotes map holds exactly one entry, keyed by the scene argument.
            val quotes = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Quote>()
            val quote = ACompareLoadCenter.LoadRequest.Quote()
            quote.weight = 1.0
            quote.state = 1
            quotes[scene] = quote
            loadRequest?.quotes = quotes
            loadRequest?.callback =
                object : unnamed.AdCallback4() {
                    override fun onLoaded() {
                        super.onLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        synchronized(monitor) {
                            // finishedFlag means the reward step (or willShow) already ran, so the
                            // page is shown right away if the dialog is still open. Otherwise the
                            // flags below only record readiness for showNewUserRedPocketIfReady.
                            if (finishedFlag.get()) { // 流程已完成
                                // 弹窗未关闭时直接展示
                                if (view?.newUserRedPocketDialogIsDismiss() == false) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadRequest?.quotes?.toString()}"
                                    ACompareLoadCenter.instance.showLoadedPage(
                                        loadRequest!!,
                                    )
                                }
                            }
                            // Set after the show check but inside the same lock, so
                            // showNewUserRedPocketIfReady never sees a half-updated state.
                            loadSuccess.set(true)
                            readyFlag.set(true)
                        }
                    }

                    override fun onClosed() {
                        super.onClosed()
                        // Resumes the dialog's open timer that onShown paused.
                        view?.resumeNewUserRedPocketDialogOpenTimber()
                    }

                    override fun onError(message: String?) {
                        super.onError(message)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$message"
                        synchronized(monitor) {
                            // loadSuccess true with readyFlag false tells
                            // showNewUserRedPocketIfReady the load ended without a page. onFailed
                            // changes no flags, so a later onLoaded can still show the page.
                            loadSuccess.set(true)
                            readyFlag.set(false)
                        }
                    }

                    override fun onShown() {
                        super.onShown()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 弹窗未关闭时暂停其打开计时
                        if (view?.newUserRedPocketDialogIsDismiss() == false) {
                            // The timer is paused only while the dialog is open, matching the
                            // resume in onClosed.
                            view?.pauseNewUserRedPocketDialogOpenTimber()
                        }
                    }

                    override fun onFailed(error: AdError2?) {
                        super.onFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${error?.code}"
                    }
                }
        }
        if (willShow) {
            finishedFlag.set(true)
        }
        // Runs on every call, including reuse of an existing request, with 8000L as the second
        // argument.
        ACompareLoadCenter.instance
            .preload(loadRequest!!, 8000L)
    }

    /**
     * With needShowDialog false, both callbacks do nothing and the fetch runs only for its side
     * effects in DataCenter.
     */
    fun receiveAward(needShowDialog: Boolean = false) {
        DataCenter.instance.fetchRecommendList({
            if (needShowDialog) {
                showNewUserRedPocketIfReady()
            }
        }, {
            if (needShowDialog) {
                view?.newUserRedPocketFail()
            }
        })
    }

    /**
     *
     * 加载并展示内部插屏广告
     * @param activity  用于加载广告的 Activity 实例
     * @param scene     广告场景标识
     * @param onResult  广告回调监听器。回调参数 Boolean 表示广告是否成功展示（false 表示展示失败）
     * @param onClosed
     *                  广告关闭回调函数，广告被关闭后触发
     */
    internal fun loadAndShowNewUserInnerScreenAd(
        activity: Activity?,
        scene: String,
        onResult: ((Boolean) -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        // 初始化广告请求
        val adRequest =
            AdRequest().apply {
                // A new request and controller are built on every call, unlike loadAd's single
                // reused request.
                this.activity = activity
                this.scene = scene
            }
        // 初始化广告控制器
        val adController =
            AdController(adRequest).apply {
                //设置广告回调
                setListener(
                    object : unnamed.AdCallback4() {
                        override fun onLoaded() {
                            super.onLoaded()
                            // 广告已加载
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // callbackLock is shared with the timer subscriber. innerAdFlag true
                            // means the timer already fired, so a late load is dropped: the ad is
                            // not shown and onResult is not called.
                            synchronized(callbackLock) {
                                if (!innerAdFlag.get()) {
                                    // 取消回调超时定时器
                                    cancelTimeout()

                                    // The show and the true result wait for the config callback;
                                    // its argument is not used here.
                                    DataCenter.instance.getFastAdConfig {
                                        // 展示已加载的广告
                                        this@apply.showAd(activity)
                                        onResult?.invoke(true)
                                    }
                                }
                                // Set whether or not the ad was used, so a timer that fires later
                                // skips timeoutCallback.
                                adCallbackDone.set(true)
                            }
                        }

                        override fun onClosed() {
                            super.onClosed()
                            // 广告关闭回调
                            onClosed?.invoke()
                        }

                        override fun onError(message: String?) {
                            super.onError(message)
                            // 广告加载失败回调
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$message"
                            synchronized(callbackLock) {
                                if (!innerAdFlag.get()) {
                                    // 取消回调超时定时器
                                    cancelTimeout()
                                    // 判断是否已超过超时回调时间
                                    val currentTime = System.currentTimeMillis()
                                    // Despite the name, the value is in milliseconds and uses
                                    // timeoutMillis, not the config timeout. Example:
                                    // timeoutMillis 3000 and an error 1200 ms after lastTimestamp
                                    // gives 1800, so false arrives 1800 ms later. An error at 3500
                                    // ms gives -500 and false arrives at once.
                                    val remainSeconds = timeoutMillis - (System.currentTimeMillis() - lastTimestamp)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TimeUtils.millis2String(
                                        lastTimestamp
                                    )}" +
                                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TimeUtils.millis2String(currentTime)}" +
                                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$remainSeconds${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                                    // Delaying the failure keeps the false result from arriving
                                    // sooner than timeoutMillis after the attempt began.
                                    if (remainSeconds > 0) {
                                        DelayedTaskRunner.postDelayed({ onResult?.invoke(false) }, remainSeconds)
                                    } else {
                                        onResult?.invoke(false)
                                    }
                                }
                                adCallbackDone.set(true)
                            }
                        }

                        override fun onFailed(error: AdError2?) {
                            super.onFailed(error)
                            // 广告请求失败回调
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${error?.code}"
                            synchronized(callbackLock) {
                                // 超时或其他回调已处理过时不再回调
                                if (!innerAdFlag.get() && !adCallbackDone.get()) {
                                    // 取消回调超时定时器
                                    cancelTimeout()
                                    onResult?.invoke(false)
                                }
                                adCallbackDone.set(true)
                            }
                        }
                    })
            }

        // Loading starts only after the config callback returns.
        DataCenter.instance.getFastAdConfig {
            // 加载广告
            adController.showIfForeground()
        }
    }

    /**
     * 启动内部插屏广告的定时回调机制，
     * 通过回调函数来处理广告超时时的业务逻辑。
     *
     * @param timeoutCallback 回调函数，当广告回调超过设定时间仍未返回时触发。
     */
    internal fun startNewUserInnerScreenAdTimber(timeoutCallback: (() -> Unit)?) {
        // Clearing innerAdFlag lets callbacks from the new attempt through. Disposing the previous
        // subscription leaves at most one pending timer.
        innerAdFlag.set(false)
        timeoutDisposable?.dispose()
        DataCenter.instance.getFastAdConfig {
            // 获取加载超时时间
            val firstAdTimeoutSecond = it?.firstAdTimeoutSec ?: 0.0
            if (firstAdTimeoutSecond > 0) {
                // 启动内部插页广告的定时器，超时回调机制的延迟设置
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$firstAdTimeoutSecond"
                // toLong truncates the seconds: 2.9 waits 2 seconds, and 0.5 passes the check but
                // becomes 0, so the timer fires almost immediately.
                timeoutDisposable =
                    Observable.timer(firstAdTimeoutSecond.toLong(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            // 使用同步代码块来确保线程安全
                            synchronized(callbackLock) {
                                // 检查广告回调是否已完成
                                if (!adCallbackDone.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // timeoutCallback runs only when no ad callback has finished
                                    // yet. innerAdFlag is set in either case, so onLoaded, onError
                                    // and onFailed arriving afterwards are ignored.
                                    timeoutCallback?.invoke()
                                }
                                // 标记内部插页广告已处理完成
                                innerAdFlag.set(true)
                            }
                        }
            }
        }
    }

    /**
     * Only disposes the timer and leaves innerAdFlag unchanged. It does nothing if no timer was
     * started.
     */
    fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }

    /**
     * The source type fetched from DataCenter is passed to TabListBuilder together with this
     * presenter, which then receives the operate mode.
     */
    fun loadMainTabs() {
        DataCenter.instance.getDramaSourceType { sourceType ->
            OperateModeUtil.instance.fetchOperateMode(TabListBuilder(this, sourceType))
        }
    }

    /**
     * Only mode 4 triggers the guide check; every other mode value is ignored.
     */
    fun checkNewUserState() {
        OperateModeUtil.instance.fetchOperateMode {
            when (it) {
                4 -> {
                    UserUtil.needShowNewUserGuide({ _, _ ->
                        view?.floatWindowOuterShowWithdrawFlow(true)
                    })
                }
            }
        }
    }

    /**
     * Passes DataCenter's boolean result straight through to the caller.
     */
    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdraw {
            callback(it)
        }
    }

    /**
     * 检测是否需要展示悬浮窗
     */
    fun checkShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.instance.fetchOperateMode {
            // Reports true for mode 4 only.
            callback(it == 4)
        }
    }

    /**
     * 不展示新用户红包：收起红包加载页
     */
    fun hideNewUserRedPocket() {
        view?.dismissNewUserRedPocketLoadingView()
    }

    /**
     * 展示强拉新红包弹窗
     */
    fun showNewUserRedPocketDialog(isUser: Boolean) {
        view?.showNewUserRedPocketDialog(isUser)
    }

    /**
     * Dispatches on the operate mode. Mode 4 preloads the page with willShow false and opens the
     * dialog, leaving the show to the reward step. Modes 3 and 2 check the tip, and mode 2 first
     * forces a refresh when LocalStatsStore says the app was not opened today. Mode 1 runs the
     * timed interstitial.
     */
    fun initWithActivity(activity: Activity) {
        OperateModeUtil.instance.fetchOperateMode {
            when (it) {
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                // 强拉新
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The page ad is preloaded and the dialog opened only when the callback's
                    // first value is true; otherwise this branch does nothing further.
                    UserUtil.needShowNewUserRedPocket { show, _ ->
                        if (show) {
                            loadAd(activity, PromptTexts.noticeText)
                            showNewUserRedPocketDialog(true)
                        }
                    }
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!LocalStatsStore.isOpenedToday()) {
                        DataCenter.instance.forceRefresh {
                            checkNewUserTip()
                        }
                    } else {
                        checkNewUserTip()
                    }
                }

                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The value from getWithdrawGuideTest is ignored; the callback only gates when
                    // the interstitial attempt starts.
                    DataCenter.instance.getWithdrawGuideTest { _ ->
                        val scene = PromptTexts.noticeText
                        // 记录开始时间并启动超时计时
                        lastTimestamp = System.currentTimeMillis()
                        // Both the timeout and the ad result end in checkNewUserTip, so the tip
                        // check follows whichever path the flags let through. The timestamp is set
                        // just before the timer starts, so onError measures from the start of this
                        // attempt.
                        startNewUserInnerScreenAdTimber { checkNewUserTip() }
                        loadAndShowNewUserInnerScreenAd(activity, scene, { checkNewUserTip() }, null)
                    }
                }
            }
        }
    }

    /**
     * Public wrapper that hands DataCenter's lottery and withdraw result to view.showNewUserTip.
     */
    fun checkNewUserTip() {
        checkNewUserTip {
            view?.showNewUserTip(it)
        }
    }

    /**
     * 领取新用户红包，结果交给页面展示
     */
    fun requestNewUserAward() {
        // The same claim as giving up the pocket, but with quiet false, so the callbacks can show
        // the result.
        giveUpNewUserRedPocket(false)
    }

    /**
     * 放弃新用户红包弹窗时仍领取奖励；quiet 时不弹结果，只刷新余额悬浮窗
     */
    fun giveUpNewUserRedPocket(quiet: Boolean) {
        // Both callback objects receive quiet and this presenter, and they decide how the outcome
        // reaches the view.
        DataCenter.instance.fetchRecommendList(
            ReceiveAwardSuccessCallback(quiet, this),
            ReceiveAwardFailureCallback(quiet, this)
        )
    }

    /**
     * 内购页未购买关闭后，继续新用户提示
     */
    fun onInnerBuyCancel() {
        // After the purchase page closes without a purchase, the new-user tip check runs again.
        checkNewUserTip()
    }

    /**
     * Only the view reference is cleared. Pending timers and ad callbacks still run, but their
     * view calls find null.
     */
    override fun destroy() {
        view = null
    }

    override fun pause() {
    }

    fun preloadWithActivity(activity: Activity) {
        // PreLoadDataHandler receives the activity and acts on the fetched operate mode.
        OperateModeUtil.instance.fetchOperateMode(PreLoadDataHandler(activity))
    }
}

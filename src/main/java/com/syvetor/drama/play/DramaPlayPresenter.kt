/*
 * Drives the ads and reward requests of the play screen for a MovieTicketView, and reports results
 * back through the view or through callbacks passed in. At construction it builds five
 * AdControllers and one weighted ACompareLoadCenter.LoadRequest. Later calls choose among them
 * using the real operate mode and counts read from LocalStatsStore. Many entry points first fetch
 * an operate-mode code asynchronously and only act for codes 1, 4 and 5. The view reference is the
 * main shared state: destroy clears it, after which every activityView?. call does nothing. The
 * fields lastAdKey and lastUnlockAdKey stop the same code id from being preloaded twice in a row.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdError2
import unnamed.AdRequest
import unnamed.AwardCache
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaRequest
import unnamed.LocalStatsStore
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.MovieTicketView
import unnamed.PlayStateEvent
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * The view is nullable and mutable: setPresenterView can swap it and destroy clears it, so every
 * use goes through a null-safe call.
 */
class DramaPlayPresenter(private var activityView: MovieTicketView?) : BasePresenter {

    /**
     * Created on the first showUnlockKpaWithTimeout call and reused after that, so its request
     * keeps the activity and size from that first call.
     */
    private var movieAd: AdController? = null

    /**
     * Holds the memoized result of isNeedShowUnLockSuccessSplashScreenAd: null means the mode has
     * not been queried yet.
     */
    private var unlockSuccessAdFlag: Boolean? = null

    /**
     * adPrimary, adSecondary and adTertiary are the candidates returned by selectBestAd.
     */
    private var adPrimary: AdController? = null

    private var adSecondary: AdController? = null

    private var adTertiary: AdController? = null

    /**
     * adPreloadA and adPreloadB are the only candidates returned by selectLockedAdController.
     */
    private var adPreloadA: AdController? = null

    private var adPreloadB: AdController? = null

    /**
     * Assigned once in init. Its callback calls showLoadedPage with this same request as soon as
     * loading finishes.
     */
    private var adLoader: ACompareLoadCenter.LoadRequest
    /**
     * Code id last passed to AdController.preload by preloadUnlockAd. An equal key makes
     * preloadUnlockAd return early.
     */
    private var lastAdKey: String = ""
    /**
     * Stored function that cancels the toast currently shown through ToastUtils.
     */
    val cancelToastRunnable: () -> Unit = {
        ToastUtils.cancel()
    }
    /**
     * Plays the same role as lastAdKey, but for cacheUnlockAdKey and the controllers from
     * selectLockedAdController.
     */
    private var lastUnlockAdKey: String = ""

    /**
     * The activity is read from the view at construction time. If the view is null at that point,
     * every request built here gets a null activity.
     */
    init {
        adPrimary = AdController(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        adSecondary = AdController(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        adTertiary = AdController(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        adPreloadA = AdController(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        adPreloadB = AdController(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        adLoader = ACompareLoadCenter.LoadRequest().apply {
            activity = activityView?.getActivity()
            // A LinkedHashMap keeps insertion order, so the PromptTexts.hintText quote is always
            // the first entry.
            quotes = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Quote>().apply {
                this[PromptTexts.hintText] =
                    ACompareLoadCenter.LoadRequest.Quote().apply {
                        weight = 1.0
                        state = 1
                    }

                // The second quote is added only when the mode matches none of the five status
                // checks. For those five modes the map holds just the one hintText entry.
                val opMode = OperateModeUtil.getRealOperateMode()
                if (!UserUtil.isStatusCode1(opMode) &&
                    !UserUtil.isStatusCode10(opMode) &&
                    !UserUtil.isStatusCode1001(opMode) &&
                    !UserUtil.isStatusCode1101(opMode) &&
                    !UserUtil.isStatusCode13(opMode)
                ) {
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                        ACompareLoadCenter.LoadRequest.Quote().apply {
                            weight = 1.0
                        }
                }
            }
            callback = object : AdCallback4() {

                // Posts PlayStateEvent(0) on the main thread, then shows the loaded page right
                // away. Loading here is therefore followed directly by display.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    MainThreadPoster.post {
                        EventBus.getDefault().post(PlayStateEvent(0))
                    }
                    ACompareLoadCenter.instance
                        .showLoadedPage(adLoader)
                }

                // PlayStateEvent(1) is posted when the ad closes or fails to show.
                // PlayStateEvent(0) is posted when it loads or shows.
                override fun onAdClosed() {
                    super.onAdClosed()
                    MainThreadPoster.post {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                }

                // Once the ad is on screen, the unlock-success ad is preloaded using the view's
                // current activity. Nothing is preloaded if the view has been destroyed.
                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader.quotes?.toString()
                    MainThreadPoster.post {
                        EventBus.getDefault().post(PlayStateEvent(0))
                    }
                    val activity = getPresenterView()?.getActivity()
                    if (activity != null) {
                        preLoadUnLockSuccessAd(activity)
                    }
                }

                override fun onAdShowFailed(error: AdError2?) {
                    super.onAdShowFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                    MainThreadPoster.post {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                }
            }
        }
    }

    override fun pause() {

    }

    override fun resume() {

    }

    /**
     * Only the view is dropped. Async callbacks that finish afterwards find getPresenterView null
     * and skip their view calls.
     */
    override fun destroy() {
        activityView = null
    }

    /**
     * Preloads adLoader only when the memoized flag, or the freshly queried one, is true.
     */
    fun checkShowUnlockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { need ->
            if (need) {
                ACompareLoadCenter.instance.preload(adLoader)
            }
        }
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(PreloadUnlockSuccessAdCallback(activity))
    }

    /**
     * On the first call the flag is fetched asynchronously and stored before the callback runs, so
     * later calls answer synchronously with the cached value.
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        val flag = unlockSuccessAdFlag
        if (flag == null) {
            OperateModeUtil.instance.getRealOperateMode { code ->
                unlockSuccessAdFlag = UserUtil.isNeedShowUnlockSuccessSplashAd(code)
                callback(unlockSuccessAdFlag!!)
            }
        } else {
            callback(flag)
        }
    }

    /**
     * On success this clears the red-pocket-shown mark, stores the award amount in AwardCache and
     * passes the award to the view. ReceiveAwardNewUserCallback handles the other outcome.
     */
    fun receiveAwardNewUser() {
        DataCenter.getInstance().fetchRecommendList({ award ->
            UserUtil.setRedPocketShown(false)
            AwardCache.saveAmount(award.amount)
            getPresenterView()?.receiveAwardNewUserSuccess(award)
        }, ReceiveAwardNewUserCallback)
    }

    /**
     * The ad view is full screen width when the user-group test is enabled, and 77% of it
     * otherwise. Height is always 77%. Example: on a 1080x2400 screen the width becomes
     * (1080*0.77).toInt() = 831 and the height 1848.
     */
    private fun showUnlockKpaWithTimeout(
        activity: Activity,
        listenerAdapter: CPOnSPage.DramaAdapter,
        timeout: Long
    ) {
        if (movieAd == null) {
            movieAd = AdController(AdRequest().apply {
                this.activity = activity
                codeId = PromptTexts.hintText
                val w = if (UserGroupTestManager.getInstance().isEnabled()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                view = FrameLayout(activity).apply {
                    left = 0
                    right = w
                    top = 0
                    bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                }
            })
        }
        // The listener is replaced on every call, so only the latest listenerAdapter receives
        // results from the shared movieAd.
        movieAd?.setListener(AdLoadResultAdapter(activity, listenerAdapter, this))
        movieAd?.showWithTimeout(timeout)
    }

    /**
     * Uses the fixed 5000 ms timeout. showUnLockShowKPA6 uses the configured one instead.
     */
    fun showUnlockAd(activity: Activity, listenerAdapter: CPOnSPage.DramaAdapter) {
        showUnlockKpaWithTimeout(activity, listenerAdapter, 5000L)
    }

    /**
     * Codes 1, 4 and 5 take the same path, and any other code does nothing. The value passed to
     * the getRealOperateMode callback is ignored; the call only orders showOrPreloadAd after it.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().fetchOperateMode { code ->
            if (code == 1) {
                OperateModeUtil.instance.getRealOperateMode {
                    showOrPreloadAd(activity)
                }
            } else if (code == 4) {
                OperateModeUtil.instance.getRealOperateMode {
                    showOrPreloadAd(activity)
                }
            } else if (code == 5) {
                OperateModeUtil.instance.getRealOperateMode {
                    showOrPreloadAd(activity)
                }
            }
        }

    }

    /**
     * If the config is null, nothing is shown. A positive timeout in seconds becomes milliseconds
     * (2.5 s gives 2500 ms). A value of zero or less falls back to 5000 ms.
     */
    fun showUnLockShowKPA6(activity: Activity, listenerAdapter: CPOnSPage.DramaAdapter) {
        DataCenter.getInstance().getFastAdConfig { config ->
            if (config != null) {
                if (config.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.interactionAdTimeoutSec + ""
                    showUnlockKpaWithTimeout(activity, listenerAdapter, (config.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showUnlockKpaWithTimeout(activity, listenerAdapter, 5000L)
                }
            }
        }
    }

    /**
     * Preloads the code id of the controller chosen by selectBestAd, unless that id equals
     * lastAdKey. The key is recorded only after the preload call. Returning early on a repeated
     * key also skips the unlock-success preload at the end.
     */
    fun preloadUnlockAd() {
        val adController = selectBestAd()
        if (adController != null) {
            val key = adController.adRequest.codeId
            if (key != null) {
                if (lastAdKey == key) {
                    return
                }
                AdController.preload(AdRequest().apply {
                    activity = activityView?.getActivity()
                    codeId = key
                }, 0)
                lastAdKey = key
            }
        }
        val activity = activityView?.getActivity()
        if (activity != null) {
            preLoadUnLockSuccessAd(activity)
        }
    }

    /**
     * For a mode where isNewUser is true: a first count below 1 gives adPrimary, and otherwise a
     * second count of 3 or more gives adTertiary, else adSecondary. Other modes skip adPrimary and
     * use only the second rule. Example: first count 2 and second count 1 give adSecondary.
     */
    private fun selectBestAd(): AdController? {
        val mode = OperateModeUtil.getRealOperateMode()
        val useFirst = UserUtil.isNewUser(mode)
        if (useFirst) {
            val streamCount = LocalStatsStore.getItemCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (streamCount >= 1L) {
                return if (LocalStatsStore.getItemCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
                    adTertiary
                } else {
                    adSecondary
                }
            }
            return adPrimary
        } else {
            return if (LocalStatsStore.getItemCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
                adTertiary
            } else {
                adSecondary
            }
        }
    }

    /**
     * Returns silently if no controller or code id is available, or if the id was the last one
     * cached. This keeps repeated onAdShowed events from preloading the same id again.
     */
    fun cacheUnlockAdKey() {
        val adObj = selectLockedAdController() ?: return
        val adKey = adObj.adRequest.codeId ?: return
        if (lastUnlockAdKey == adKey) return
        AdController.preload(AdRequest().apply {
            activity = activityView?.getActivity()
            codeId = adKey
        }, 0)
        lastUnlockAdKey = adKey
    }

    /**
     * Does nothing while the DramaDebug switch is on. If the Syh service has any valid cache for
     * PromptTexts.labelText, the view shows the pause ad. Otherwise it falls back to the
     * mode-dependent preload.
     */
    private fun showOrPreloadAd(activity: Activity) {
        if (DramaDebug.isSwitchEnabled()) {
            return
        }

        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        val hasBalance = service.getValidCaches(PromptTexts.labelText, 5).isNotEmpty()

        if (hasBalance) {
            activityView?.showAOnPause(PromptTexts.labelText)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Each of codes 1, 4 and 5 hands the real-mode result to its own callback class. Code 4 also
     * passes this presenter. Other codes preload nothing.
     */
    fun preloadUnlockShowKpa(activity: Activity) {
        OperateModeUtil.getInstance().fetchOperateMode { code ->
            if (code == 1) {
                OperateModeUtil.instance.getRealOperateMode(PreloadUnlockShowKpaGroupCallback(activity))
            } else if (code == 4) {
                OperateModeUtil.instance.getRealOperateMode(PreloadUnlockShowKpaRestrictedCallback(this, activity))
            } else if (code == 5) {
                OperateModeUtil.instance.getRealOperateMode(PreloadUnlockShowKpaStatusCallback(activity))
            }
        }
    }

    /**
     * Follows the same code-1/4/5 dispatch as preloadUnlockShowKpa, with the pause-ad callback
     * classes. Only the code-4 callback receives the presenter.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().fetchOperateMode { code ->
            if (code == 1) {
                OperateModeUtil.instance.getRealOperateMode(PauseStatusCallback(activity))
            } else if (code == 4) {
                OperateModeUtil.instance.getRealOperateMode(PauseRestrictedCallback(this, activity))
            } else if (code == 5) {
                OperateModeUtil.instance.getRealOperateMode(PreloadAOnPauseCallback(activity))
            }
        }
    }

    /**
     * Runs the balance request first. ReceiveAwardRequestCallback gets the drama, the optional d,
     * the presenter and i to finish the award.
     */
    fun receiveAward(drama: DramaItem, i: Int, d: Double? = null) {
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardRequestCallback(drama, d, this, i))
    }

    /**
     * Skipped for codes 4 and 5, and for any mode that matches one of the seven checks. Only the
     * remaining modes fetch user info for the progress red envelope.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().fetchOperateMode { code ->
            if (code != 4 && code != 5) {
                val mode = OperateModeUtil.getRealOperateMode()
                val userUtil = UserUtil
                if (!userUtil.isStatusCode3(mode)
                    && !userUtil.isStatusCode1102(mode)
                    && !userUtil.isStatusCode1103(mode)
                    && !userUtil.isStatusCode1107(mode)
                    && !userUtil.isStatusCode1106(mode)
                    && !userUtil.isNewUser(mode)
                    && !userUtil.isStatusCode1004(mode)
                ) {
                    DataCenter.getInstance().getUserInfo(QueryEarnProgressRedEnvelopeCallback(this))
                }
            }
        }
    }

    // 播放页打开时的加载：解锁广告、余额与看剧统计、进度红包与雷达红包所用的广告
    fun loadConfig() {
        preloadUnlockAd()
    }

    /**
     * Requests balance info with an empty callback, so nothing is done with the result here.
     */
    fun loadBalance() {
        DataCenter.getInstance().getBalanceInfo { }
    }

    /**
     * Requests the user statistics with an empty callback, so nothing is done with the result
     * here.
     */
    fun loadUserData() {
        DataCenter.getInstance().requestUserStatisticalData { }
    }

    /**
     * Runs the pause-ad preload and then the red-envelope query. Each one fetches the operate mode
     * separately.
     */
    fun loadProgressRedpack(activity: Activity) {
        preloadAOnPause(activity)
        queryEarnProgressRedEnvelope()
    }

    fun loadRadarRedpack(activity: Activity) {
        preloadUnlockShowKpa(activity)
    }

    // 用电影票解锁：有电影票时交给视图解锁该集，没有（或查询失败）时视图弹出解锁弹窗
    fun requestUserMovieTicket(episodeBean: DramaItem.Episode, bean: MovieTicketBalanceBean?) {
        // The mode value is ignored; the ticket request simply runs after the mode fetch. A null
        // ticketCount counts as 0, so status 1 with null count goes the "cannot use" way.
        OperateModeUtil.getInstance().fetchOperateMode {
            DataCenter.getInstance().requestUserMovieTicket { status, ticketCount ->
                if (status == 1 && (ticketCount ?: 0) > 0) {
                    activityView?.canUserMovieTicket(episodeBean, bean)
                } else {
                    activityView?.canNotUserMovieTicket(episodeBean)
                }
            }
        }
    }

    /**
     * Uses a controller from selectLockedAdController. If it returns null, neither onLoaded nor
     * onResult is ever called. On close, episodes are requested with the fixed count 1 and the
     * message is passed to onResult.
     */
    fun watchRedEnvelopeAd(
        dramaId: Int,
        episodeIndex: Int,
        onLoaded: () -> Unit,
        onResult: (String?) -> Unit
    ) {
        val adController = selectLockedAdController()

        adController?.let { ad ->
            val unlockAdCallback = object : AdCallback4() {
                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    // A failure is reported as onResult(null) only while a view is still attached.
                    if (getPresenterView() != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded()
                    // Showing is attempted right after loading. Whether it shows depends on the
                    // app being in the foreground.
                    ad.showIfForeground()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().requestEpisodes(dramaId, episodeIndex, 1) { msg ->
                        onResult(msg)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    cacheUnlockAdKey()
                }
            }
            ad.setListener(unlockAdCallback)
            ad.showWithDefaultTimeout()
        }
    }

    /**
     * Returns the chosen locked controller's price as text, and only when its positionId is set.
     * Otherwise it returns null.
     */
    fun getUnlockAdId(): String? {
        val ad = selectLockedAdController()
        if (ad != null && ad.adInfo.positionId != null) {
            return ad.adInfo.price.toString()
        }
        return null
    }

    /**
     * getPresenterView, mView and getView all return the same activityView field.
     */
    fun getPresenterView(): MovieTicketView? {
        return activityView
    }

    val mView: MovieTicketView?
        get() = activityView

    fun getView(): MovieTicketView? = activityView

    fun setPresenterView(view: MovieTicketView?) {
        activityView = view
    }

    // 观看解锁广告
    fun watchUnlockMovieSkitAd(
        scene: String?,
        drama: DramaItem,
        i: Int,
        episodeBean: DramaItem.Episode,
        function: (Boolean) -> Unit
    ) {
        val mode = OperateModeUtil.getRealOperateMode()
        // For status code 3 no ad is shown. The caller is told true first, and only then is a
        // ticket added for the current episode.
        if (UserUtil.isStatusCode3(mode)) {
            function(true)
            addMovieTicket(drama, i, episodeBean.episodeIndex)
            return
        }

        // If selectBestAd returns null, function is never called.
        val adController = selectBestAd()

        adController?.let { ad ->
            ad.setListener(WatchUnlockMovieSkitAdCallback(function, this, i, episodeBean, ad, scene, drama))
            ad.showWithDefaultTimeout()
        }
    }

    /**
     * Same as watchUnlockMovieSkitAd with a null scene.
     */
    fun watchUnlockMovieSkitDefault(
        drama: DramaItem,
        i: Int,
        episodeBean: DramaItem.Episode,
        function: (Boolean) -> Unit
    ) {
        watchUnlockMovieSkitAd(
            null,
            drama,
            i,
            episodeBean,
            function
        )
    }

    /**
     * Replaces the chosen controller's listener. function receives the controller only on load, so
     * a failure or timeout gives no callback.
     */
    fun chooseAndShow(function: (AdController) -> Unit) {
        selectBestAd()?.let { ad ->
            ad.setListener(object : AdCallback4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    function(ad)
                }
            })
            ad.showWithDefaultTimeout()
        }
    }

    fun addMovieTicket(drama: DramaItem, i: Int, episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The balance is fetched first, and AddMovieTicketDataLoaded completes the ticket grant
        // with the drama, episode and i.
        DataCenter.getInstance().getBalanceInfo(AddMovieTicketDataLoaded(drama, episodeIndex, this, i))
    }

    // 看剧计时到点的默认加电影票：解锁当前所看的剧集
    fun addMovieTicketWithDefault(drama: DramaItem, episodeIndex: Int) {
        // The drama's episodeCount is passed in the i position.
        addMovieTicket(drama, drama.episodeCount, episodeIndex)
    }

    /**
     * Always calls the callback exactly once, synchronously, with (directTotal, chainTotal), both
     * 0.0 when nothing is cached. The debug switch returns (0.0, 0.0) at once. An empty cache list
     * for a key starts a preload for that key. Example: a hintText cache priced 0.3 and no chain
     * cache give (0.3, 0.0).
     */
    fun checkAllWithdraw(activity: Activity, callback: (Double, Double) -> Unit) {
        var chainTotal = 0.0
        if (DramaDebug.isSwitchEnabled()) {
            callback(0.0, 0.0)
            return
        }

        val service: ISyhService = ComponentManager.getInstance().getSyhService()

        val allList: List<ValidCache> = service.getValidCaches(PromptTexts.hintText, 5)
        val directTotal: Double
        if (allList.isNotEmpty()) {
            directTotal = allList[0].price
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = PromptTexts.hintText + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnlockShowKpa(activity)
            directTotal = 0.0
        }

        // The chain total comes from the first cache for the best controller's code id, looked up
        // with argument 6.
        selectBestAd()?.let { ad ->
            ad.adRequest?.codeId?.let { adKey ->
                val list: List<ValidCache> = ComponentManager.getInstance().getSyhService().getValidCaches(adKey, 6)
                if (list.isNotEmpty()) {
                    chainTotal = list[0].price
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = adKey + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    preloadUnlockAd()
                }
            }
        }

        callback(directTotal, chainTotal)
    }

    /**
     * addMovieTicket1103, addMovieTicket1102, addMovieTicket5 and the six-argument addMovieTicket
     * all build the same DramaRequest. value is the episode list size, or 0 when episodes is null.
     * They differ only in their success and error callback classes, and in whether extra is sent.
     */
    fun addMovieTicket1103(
        drama: DramaItem,
        i: Int,
        episode: Int,
        extra: String?,
        scene: String,
        count: Int,
        function: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene + ""
        DataCenter.getInstance().loadDramaDetail(
            drama,
            DramaRequest().apply {
                type = drama.gzType.toString()
                this.episodeNo = episode
                value = drama.episodes?.size ?: 0
                this.remark = scene
                this.extra = extra
                this.count = count
            },
            AddMovieTicket1103Success(drama, episode, function, this, i),
            AddMovieTicket1103Error(drama, episode, function, this, i)
        )
    }

    /**
     * Builds the same request as addMovieTicket1103, including extra, but uses the 1102 callback
     * pair.
     */
    fun addMovieTicket1102(
        drama: DramaItem,
        i: Int,
        episode: Int,
        extra: String?,
        scene: String,
        count: Int,
        function: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene + ""
        DataCenter.getInstance().loadDramaDetail(
            drama,
            DramaRequest().apply {
                type = drama.gzType.toString()
                this.episodeNo = episode
                value = drama.episodes?.size ?: 0
                this.remark = scene
                this.extra = extra
                this.count = count
            },
            AddMovieTicket1102Success(drama, episode, function, this, i),
            AddMovieTicket1102Error(drama, episode, function, this, i)
        )
    }

    /**
     * Unlike the 1102 and 1103 variants, extra is not set on the request.
     */
    fun addMovieTicket5(
        drama: DramaItem,
        i: Int,
        episode: Int,
        scene: String,
        count: Int,
        function: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene + ""
        DataCenter.getInstance().loadDramaDetail(
            drama,
            DramaRequest().apply {
                type = drama.gzType.toString()
                this.episodeNo = episode
                value = drama.episodes?.size ?: 0
                this.remark = scene
                this.count = count
            },
            AddMovieTicket5Success(drama, episode, function, this, i),
            AddMovieTicket5Callback(drama, episode, function, this, i)
        )
    }

    /**
     * This overload takes a scene and a count, and returns its result through function by way of
     * AddMovieTicketSuccessCallback or AddMovieTicketErrorCallback.
     */
    fun addMovieTicket(
        drama: DramaItem,
        i: Int,
        episode: Int,
        scene: String,
        count: Int,
        function: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene + ""
        DataCenter.getInstance().loadDramaDetail(
            drama,
            DramaRequest().apply {
                type = drama.gzType.toString()
                this.episodeNo = episode
                value = drama.episodes?.size ?: 0
                this.remark = scene
                this.count = count
            },
            AddMovieTicketSuccessCallback(drama, episode, function, this, i),
            AddMovieTicketErrorCallback(drama, episode, function, this, i)
        )
    }

    fun addMovieTicketByOver(
        drama: DramaItem,
        dramaId: String,
        eventId: Int,
        eventTag: String,
        widgetTag: String,
        unlockId: Int
    ) {
        // Uses the fixed value 3 and an empty success lambda. AddMovieTicketByOverCallback
        // receives the other outcome.
        DataCenter.getInstance().requestUnlockEpisode(drama, dramaId, eventId, 3, eventTag, widgetTag, unlockId, { }, AddMovieTicketByOverCallback)
    }

    fun checkAllWithdrawThreshold(beforeAwardBalance: Double) {
        // Checks the balance from before the award against the all-money withdraw threshold, with
        // a shared callback object.
        WithdrawUtil.checkAllMoneyWithdrawThreshold(beforeAwardBalance, CheckAllWithdrawThresholdCallback)
    }

    /**
     * If no locked controller is chosen, cb is never called. Otherwise PresenterAdListener
     * forwards the controller to cb.
     */
    fun showLockedAd(cb: (AdController?) -> Unit) {
        selectLockedAdController()?.let { ad ->
            ad.setListener(PresenterAdListener(cb, this, ad))
            ad.showWithDefaultTimeout()
        }
    }

    /**
     * A first count of at least 1 selects adPreloadB, and otherwise adPreloadA. Example: a count
     * of 0 gives adPreloadA.
     */
    private fun selectLockedAdController(): AdController? {
        val canUsePrimary = LocalStatsStore.getItemCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L
        return if (canUsePrimary) adPreloadB else adPreloadA
    }

    fun checkWithdrawThreshold(beforeAwardBalance: Double) {
        // Same as checkAllWithdrawThreshold, but uses WithdrawUtil.checkWithdrawThreshold and its
        // own callback object.
        WithdrawUtil.checkWithdrawThreshold(beforeAwardBalance, CheckWithdrawThresholdCallback)
    }

    /**
     * Returns true when any one of the eleven status checks matches the code.
     */
    fun isUserRestriced(statusCode: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isStatusCode5(statusCode) ||
                userUtil.isStatusCode6(statusCode) ||
                userUtil.isStatusCode7(statusCode) ||
                userUtil.isStatusCode8(statusCode) ||
                userUtil.isStatusCode1(statusCode) ||
                userUtil.isStatusCode13(statusCode) ||
                userUtil.isStatusCode1001(statusCode) ||
                userUtil.isStatusCode1101(statusCode) ||
                userUtil.isStatusCode10(statusCode) ||
                userUtil.isStatusCode14(statusCode) ||
                userUtil.isStatusCode15(statusCode)
    }
}

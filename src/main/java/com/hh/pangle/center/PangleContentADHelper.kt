/*
 * Lazily creates one shared helper that starts two content SDKs and hands their pages and data to
 * callers. Startup runs DJX first: initDpSdk resolves an app key and passes the DPSdk start as the
 * success step of initDjxSdk, which fetches a user id, starts DJXSdk, fetches user info and logs
 * in through UserFetchCallback. Four flags are shared: dpInitStarted and djxInitStarted stop
 * overlapping runs, while contentInitialized and dramaInitialized record finished setup. Drama
 * calls go through checkDramaInit and news or draw calls through ensureContentInit; while setup is
 * not ready, each call re-posts itself after 200 ms until the matching flag is set. Calls on the
 * Ks loader skip these checks.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.AccountStore
import unnamed.ApplicationHolder
import unnamed.BoolIntCallback
import unnamed.ConfigCallback
import unnamed.DebugConfig
import unnamed.DelayedTaskRunner
import unnamed.DrawLoader
import unnamed.DramaDetailConfig
import unnamed.DramaWidget
import unnamed.FeatureCache
import unnamed.DetailPageDurationTracker
import unnamed.NewsFragmentFactory
import unnamed.PageNavigator
import unnamed.RandomStringGenerator
import unnamed.ResultCallback
import unnamed.ScriptInfo
import unnamed.StringChecker
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserInfo3

/**
 * The private constructor leaves the companion's lazy instance as the only way to get a helper, so
 * the flags below are shared by every caller.
 */
class PangleContentADHelper private constructor() {

    /**
     * Builds the news fragments handed out by newsTabsCallback and newsOneTabCallback.
     */
    private val accountHelper :NewsFragmentFactory = NewsFragmentFactory()
    /**
     * Builds the draw video holder used by buildDrawWidget.
     */
    private val drawWidgetHelper :DrawLoader = DrawLoader()
    /**
     * Serves the ScriptInfo drama requests; it is only reached once checkDramaInit finds
     * dramaInitialized set.
     */
    private val dramaLoader :DramaLoader = DramaLoader()
    /**
     * Serves the Ks page, list and player calls, which are forwarded without any init check.
     */
    private  val dramaKsLoader :DramaKSLoader = DramaKSLoader()
    /**
     * Written only by UserFetchCallback, true once the DJX login reports true; checkDramaInit
     * reads it to choose between running a request and retrying.
     */
    internal var dramaInitialized: Boolean = false
    /**
     * Set by onContentInitResult to the DPSdk start outcome; ensureContentInit serves requests
     * directly only while it is true.
     */
    private var contentInitialized = false
    /**
     * Keeps initDpSdk from running twice at once; it is cleared on failure and after the DPSdk
     * start result has been reported.
     */
    private var dpInitStarted = false
    /**
     * Keeps initDjxSdk from running twice at once; internal so UserFetchCallback can clear it when
     * login finishes.
     */
    internal var djxInitStarted = false
    /**
     * Filled on the first resolveAppKey call and reused afterwards, so later switch changes do not
     * alter the key.
     */
    private var cachedAppKey: String? = null
    /**
     * Makes the activity lifecycle tracker register only once, on the first initDpSdk call that
     * gets past the guard.
     */
    private var lifecycleCallbackPending = true


    /**
     * Starts both SDKs, DJX first and DPSdk afterwards, and reports the DPSdk outcome; both
     * callbacks may be null, as from initPangleContent.
     */
    private fun initDpSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // A call made while a run is pending fails at once instead of queuing, so callers of
        // ensureContentInit fall into their 200 ms retry.
        if (dpInitStarted) {
            errorCallback?.invoke()
            return
        }
        try {
            // Set before any work so a re-entrant call from a callback already sees the guard.
            dpInitStarted = true
            // The builder is passed on unbuilt; initDpSdkCore calls build only when DPSdk is
            // actually started.
            val config = DPSdkConfig.Builder()
                .debug(DebugConfig.isDebug())
            StringDecoder.解密(
                byteArrayOf(
                    0xD4.toByte().toByte(),
                    0xA2.toByte().toByte(),
                    0x8B.toByte().toByte(),
                    0xD1.toByte().toByte(),
                    0xAD.toByte().toByte(),
                    0xAC.toByte().toByte(),
                    0x6E.toByte().toByte(),
                    0xD7.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0xD5.toByte().toByte(),
                    0x81.toByte().toByte(),
                    0xB8.toByte().toByte(),
                    0xD0.toByte().toByte(),
                    0xA7.toByte().toByte(),
                    0x8A.toByte().toByte(),
                    0x62,
                    0x74,
                    0x7B
                ),
                byteArrayOf()
            )
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            // The cached key resolved here reaches DPSdk.init; initDjxSdk resolves it again and
            // gets the same cached value for DJXSdk.init.
            val resolvedKey = resolveAppKey()
            StringDecoder.解密(
                byteArrayOf(
                    0xD4.toByte().toByte(),
                    0xA2.toByte().toByte(),
                    0x8B.toByte().toByte(),
                    0xD1.toByte().toByte(),
                    0xAD.toByte().toByte(),
                    0xAC.toByte().toByte(),
                    0x6E.toByte().toByte(),
                    0xD7.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0xD5.toByte().toByte(),
                    0x81.toByte().toByte(),
                    0xB8.toByte().toByte(),
                    0xD0.toByte().toByte(),
                    0xA7.toByte().toByte(),
                    0x8A.toByte().toByte(),
                    0x62,
                    0x74,
                    0x7B
                ),
                byteArrayOf()
            )
            val resolvedKeySnippet = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + resolvedKey

            // The DP SDK is started from the success path of the DJX SDK setup.
            initDjxSdk(
                context,
                 dpSdkStartAction(context, resolvedKey, config, this, successCallback, errorCallback),
                {
                    StringDecoder.解密(byteArrayOf(), byteArrayOf())
                    StringDecoder.解密(byteArrayOf(), byteArrayOf())
                    // Reached when DJX setup fails or initDjxSdk is already running; clearing the
                    // guard lets the next retry start over.
                    dpInitStarted = false
                    errorCallback?.invoke()
                }
            )
            // This runs right after initDjxSdk returns, before the asynchronous setup has any
            // result, so the tracker is registered whether or not setup later succeeds.
            if (lifecycleCallbackPending) {
                lifecycleCallbackPending = false
                ApplicationHolder.getApplication().registerActivityLifecycleCallbacks(DetailPageDurationTracker())
            }
        } catch (ex: Exception) {
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            val errorDetail = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + ex.message
            // A synchronous failure clears the guard so a later call can start again.
            dpInitStarted = false
            errorCallback?.invoke()
        }
    }

    /**
     * Starts the DJX SDK in four asynchronous steps: user id fetch, DJXSdk init and start, user
     * info fetch, then login; successCallback runs after a successful login, or straight away when
     * no user id is found.
     */
    private fun initDjxSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // A pending run makes errorCallback fire at once; from checkDramaInit that schedules a
        // retry 200 ms later, from initDpSdk it clears dpInitStarted and reports failure.
        if (djxInitStarted) {
            errorCallback?.invoke()
            return
        }
        try {
            djxInitStarted = true
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            val appKey = resolveAppKey()
            StringDecoder.解密(
                byteArrayOf(
                    0xD4.toByte().toByte(),
                    0xA2.toByte().toByte(),
                    0x8B.toByte().toByte(),
                    0xD1.toByte().toByte(),
                    0xAD.toByte().toByte(),
                    0xAC.toByte().toByte(),
                    0x6E.toByte().toByte(),
                    0xD7.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0x9C.toByte().toByte(),
                    0xD5.toByte().toByte(),
                    0x81.toByte().toByte(),
                    0xB8.toByte().toByte(),
                    0xD0.toByte().toByte(),
                    0xA7.toByte().toByte(),
                    0x8A.toByte().toByte(),
                    0x62,
                    0x74,
                    0x7B
                ),
                byteArrayOf()
            )
            val keySnippet = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + appKey
            // The try block only covers exceptions thrown before fetchUserId returns; code inside
            // the callbacks that runs later is outside it.
            AccountStore.getInstance().fetchUserId(object : ResultCallback<String> {
                override fun onResult(response: String?) {
                    // A null or empty response gives an empty user id; a non-empty one must be
                    // valid JSON, as JSONObject throws otherwise, and optString yields an empty
                    // string when the field is absent.
                    val userId = if (!TextUtils.isEmpty(response)) {
                        JSONObject(response ?: "").optString(
                            StringDecoder.解密(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        ""
                    }
                    // With no user id DJXSdk is never initialized and dramaInitialized stays
                    // false; from initDpSdk the success path still lets DPSdk start.
                    if (TextUtils.isEmpty(userId)) {
                        StringDecoder.解密(byteArrayOf(), byteArrayOf())
                        StringDecoder.解密(byteArrayOf(), byteArrayOf())
                        djxInitStarted = false
                        // Runs the success path; the callers re-check the initialized flags themselves.
                        successCallback?.invoke()
                        return
                    }
                    StringDecoder.解密(byteArrayOf(), byteArrayOf())
                    StringDecoder.解密(byteArrayOf(), byteArrayOf())
                    val djxConfig = DJXSdkConfig.Builder()
                        .debug(DebugConfig.isDebug())
                        .build()
                    // Initialized with the application context and the key resolveAppKey returned.
                    DJXSdk.init(context.applicationContext, appKey, djxConfig)
                    // The start result decides between going on to the user info fetch and failing
                    // with the guard cleared.
                    DJXSdk.start { success, msg ->
                        StringDecoder.解密(byteArrayOf(), byteArrayOf())
                        if (success) {
                            StringDecoder.解密(byteArrayOf(), byteArrayOf())
                            StringDecoder.解密(byteArrayOf(), byteArrayOf())
                            ComponentManager.Companion.getInstance()
                                .getUserService().fetchUserInfo(object : ConfigCallback {
                                    override fun onSuccess(userInfo: UserInfo3?) {
                                        // The id is read back from the user service after the
                                        // fetch rather than taken from the userInfo argument; an
                                        // absent id becomes an empty string.
                                        val snsId = ComponentManager.Companion.getInstance()
                                            .getUserService().getUserInfo()?.id ?: ""
                                        val nonce = RandomStringGenerator.randomToken()
                                        // Whole seconds, truncated: for example 12345678 ms gives
                                        // 12345.
                                        val timestamp = System.currentTimeMillis() / 1000
                                        val extras = HashMap<String, String>()
                                        extras[StringDecoder.解密(byteArrayOf(), byteArrayOf())] = snsId
                                        // The sign string combines the user id from fetchUserId
                                        // with the random nonce, the timestamp and the extras map
                                        // holding the user service id; UserFetchCallback then
                                        // clears djxInitStarted and sets dramaInitialized from the
                                        // login result.
                                        val signedString = DJXSdk.service().getSignString(userId, nonce, timestamp, extras)
                                        DJXSdk.service().login(signedString, UserFetchCallback(this@PangleContentADHelper, successCallback, errorCallback))
                                    }

                                    override fun onFailure(error: String?) {
                                        StringDecoder.解密(byteArrayOf(), byteArrayOf())
                                        StringDecoder.解密(byteArrayOf(), byteArrayOf())
                                        // A failed user info fetch ends the run the same way as a
                                        // failed start.
                                        djxInitStarted = false
                                        errorCallback?.invoke()
                                    }
                                })
                        } else {
                            StringDecoder.解密(byteArrayOf(), byteArrayOf())
                            StringDecoder.解密(byteArrayOf(), byteArrayOf())
                            djxInitStarted = false
                            errorCallback?.invoke()
                        }
                    }
                }
            })
        } catch (ex: Exception) {
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            val errorDetail = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + ex.message
            // A synchronous failure clears the guard so a later call can start again.
            djxInitStarted = false
            errorCallback?.invoke()
        }
    }

    companion object {
        /**
         * Renames the property getter, since on the JVM it and the explicit getInstance function
         * below would otherwise both be named getInstance.
         */
        @get:JvmName("instanceValue")
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        /**
         * Function form of the same lazy instance, so Java callers can use getInstance().
         */
        fun getInstance(): PangleContentADHelper = instance

        /**
         * Called through dpSdkStartAction once the DJX step succeeds; it only forwards to
         * initDpSdkCore.
         */
        fun  startDpSdk(
            context: Context,
            resolvedKey: String,
            config: DPSdkConfig.Builder,
            pangleContentADHelper: PangleContentADHelper,
            successCallback: (() -> Unit)?,
            errorCallback: (() -> Unit)?,
        )   {
            initDpSdkCore(context, resolvedKey, config, pangleContentADHelper, successCallback, errorCallback)
        }

        private fun initDpSdkCore(
            context: Context,
            resolvedKey: String,
            config: DPSdkConfig.Builder,
            pangleContentADHelper: PangleContentADHelper,
            successCallback: (() -> Unit)?,
            errorCallback: (() -> Unit)?
        ) {
            // The builder is built only now, after the DJX step, with the debug flag set in
            // initDpSdk.
            DPSdk.init(context.applicationContext, resolvedKey, config.build())
            // The outcome arrives asynchronously and is handled in onContentInitResult.
            DPSdk.start { success, msg ->
                onContentInitResult(
                    pangleContentADHelper,
                    successCallback,
                    errorCallback,
                    success,
                    msg
                )
            }
        }

        private fun onContentInitResult(
            pangleContentADHelper: PangleContentADHelper,
            successCallback: (() -> Unit)?,
            errorCallback: (() -> Unit)?,
            success: Boolean,
            msg: String?
        ){
            StringDecoder.解密(byteArrayOf(), byteArrayOf())
            // Set before the callbacks, so after a successful start a callback that calls
            // ensureContentInit is served directly.
            pangleContentADHelper.contentInitialized = success
            if (success) {
                StringDecoder.解密(byteArrayOf(), byteArrayOf())
                StringDecoder.解密(byteArrayOf(), byteArrayOf())
                successCallback?.invoke()
            } else {
                StringDecoder.解密(byteArrayOf(), byteArrayOf())
                StringDecoder.解密(byteArrayOf(), byteArrayOf())
                errorCallback?.invoke()
            }
            // Cleared only after the callbacks, so an initDpSdk started from inside a callback is
            // still turned away by the guard.
            pangleContentADHelper.dpInitStarted = false
        }
    }
    /**
     * Marks the config for the news platform, then creates the multi-channel news fragment once
     * content setup is done; until then it retries every 200 ms, re-applying the same values each
     * time.
     */
    fun buildNewsTabsWidget( context: Context, contentConfig: ContentConfig,  callBack: (Fragment) -> Unit){
        contentConfig.apply {
            this.platform = ContentConfigPlatform.CSJ_INFO.platform
            this.type = StringDecoder.解密(byteArrayOf(), byteArrayOf())
            this.style = StringDecoder.解密(byteArrayOf(), byteArrayOf())
        }
        this.ensureContentInit(
            context,
            newsTabsCallback(callBack, this, contentConfig),
           {
            DelayedTaskRunner.postDelayed({
                 this.buildNewsTabsWidget(context, contentConfig, callBack)
            }, 200L )
           }
        )
    }


    /**
     * Forwards to resumePlayer on the Ks loader, without an init check.
     */
    fun clearKsCache() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * Loads the first recommended drama page; the retry in ensureCallbackChain calls this method
     * again.
     */
    fun requestAllDramaByRecommend(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        this.ensureCallbackChain(context, callBack)
    }

    /**
     * Runs the first-page recommend request once drama setup is ready, or re-enters
     * requestAllDramaByRecommend after 200 ms.
     */
    private fun ensureCallbackChain(
        context: Context,
        callback: (List<ScriptInfo>) -> Unit
    ) {
       this.checkDramaInit(context,
            {
                dramaLoader.requestAllDramaByRecommendFirstPage( callback)
            },
           {
            DelayedTaskRunner.postDelayed({
                requestAllDramaByRecommend(context,callback)
            }, 200L )
           }
        )
    }

    /**
     * Returns the Ks loader's preloaded content page without checking either init flag.
     */
    fun createKsContentPage(
        params: TubeDetail?,
        callback: GZKsContentPage.PageListener?,
        errCallback: GZKsContentPage.VideoListener?,
        tubeInteractListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.loadPreloadedContentPage(params,callback, errCallback, tubeInteractListener)
    }

    /**
     * Defers initDpSdk until the sdk init service allows it, with null callbacks, so the outcome
     * shows only in the flags.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.Companion.getInstance()
            .getSdkInitService().runWhenInitAllowed(context) {
                initDpSdk(context, null, null)
            }
    }

    fun clearKsListeners() {
        dramaKsLoader.clearListeners()
    }

    fun requestKsDramaPage(
        context: Context,
        pageSize: Long,
        currentPage: Long,
        listener: ((TubeDetail?) -> Unit)?
    ) {
        dramaKsLoader.requestDrama(context,pageSize, currentPage, listener)
    }

    /**
     * Paged search; like every ScriptInfo request here it goes through checkDramaInit and repeats
     * itself after 200 ms while drama setup is not ready.
     */
    fun searchDrama(
        context: Context,
        query: String,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit
    ) {

       this.checkDramaInit(context,
            {
                dramaLoader.searchDrama2(query, isFuzzy,page, count, callBack)
            },
          {
            DelayedTaskRunner.postDelayed({
                this.searchDrama(context,query, isFuzzy, page, count, callBack)
            }, 200L )
           }
        )

    }

    /**
     * Loads one drama by id under the same init-and-retry rule.
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (ScriptInfo?) -> Unit) {
        this.checkDramaInit(context,
            {
                dramaLoader.requestDramaById(dramaId, callBack)
            },
           {
            DelayedTaskRunner.postDelayed({
                this.requestDrama(context,dramaId,  callBack)
            }, 200L )
           }
        )
    }

    /**
     * Creates the draw video fragment once content setup is done and hands it over together with
     * its page listener.
     */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: PageNavigator,
        callBack: BoolIntCallback<in Fragment, in PageNavigator.PageListener, Unit>
    ) {

        this.ensureContentInit(context,
            {
                // The holder returned by loadDraw supplies the fragment and also serves as the
                // listener.
                val drawConfig = drawWidgetHelper.loadDraw( enableRefresh, progressBarStyle, quizDrawWidgetHandler)
                val contentListener = this.drawPageListener( drawConfig)
                // A null fragment is replaced by an empty Fragment so the callback always receives
                // one.
                callBack.invoke(drawConfig.fragment ?: Fragment(), contentListener)
            },
            {
            DelayedTaskRunner.postDelayed({
                this.buildDrawWidget(context,
                enableRefresh,
                    progressBarStyle,
                   quizDrawWidgetHandler,
                  callBack
                )
            }, 200L )
           }
        )
    }




    /**
     * Ks list requests go straight to the loader, without the drama init check.
     */
    fun requestKsDramaList(
        context: Context,
        pageSize: Long,
        listener: ((List<TubeDetail>) -> Unit)?
    ) {
        dramaKsLoader.requestAllDramas(context,pageSize, listener)
    }

    fun requestKsDramaListByIds(
        context: Context,
        pageSize: Long,
        ids: List<Long>,
        listener: ((List<TubeDetail>) -> Unit)?
    ) {
        dramaKsLoader.requestDramasByIds(context,pageSize,ids, listener)
    }

    fun createKsFeedPage(
        context: Context?,
        epIndex: Long,
        page: Int,
        pageSize: Int,
        interactListener: GZKsContentPage.TubeListener
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.createTubePage( context,epIndex, page, pageSize, interactListener)
    }

    /**
     * Forwards to pausePlayer on the Ks loader.
     */
    fun refreshKsCache() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * Paged recommend request, served by requestAllDramaByRecommend2 under the same init-and-retry
     * rule.
     */
    fun requestAllDramaByRecommend(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit,
    ) {
        this.checkDramaInit(context,
            {
                dramaLoader.requestAllDramaByRecommend2(page,count, callBack)
            },
           {
            DelayedTaskRunner.postDelayed({
                requestAllDramaByRecommend(
                    context,
                   page,
                   count,
                    callBack
                )
            }, 200L )
           }
        )
    }

    /**
     * First-page search, retried the same way as the paged version.
     */
    fun  searchDrama(context: Context, query: String, isFuzzy: Boolean,callBack: (List<ScriptInfo>) -> Unit) {
        this.checkDramaInit(context,
            {
                dramaLoader.searchDramaFirstPage(query,isFuzzy,callBack)
            },
           {
            DelayedTaskRunner.postDelayed({
                searchDrama(
                    context,
                    query,
                    isFuzzy,
                    callBack
                )
            }, 200L )
           }
        )
    }

    /**
     * Works like buildNewsTabsWidget, but builds a single-channel news fragment for
     * channelCategory.
     */
    fun buildNewsOneTabWidget( context: Context,channelCategory: String,contentConfig: ContentConfig,  callBack: (Fragment) -> Unit) {
        contentConfig.apply {
            this.platform = ContentConfigPlatform.CSJ_INFO.platform
            this.type = StringDecoder.解密(byteArrayOf(), byteArrayOf())
            this.style = StringDecoder.解密(byteArrayOf(), byteArrayOf())
        }
        this.ensureContentInit(
            context,
            newsOneTabCallback(callBack, this, channelCategory, contentConfig),
            {
            DelayedTaskRunner.postDelayed({
                this.buildNewsOneTabWidget(context,channelCategory, contentConfig, callBack)
            }, 200L )
           }
        )

    }

    /**
     * Paged list of all dramas.
     */
    fun requestAllDrama(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit,
    ) {
        this.checkDramaInit(context,
            {
                dramaLoader.requestAllDrama2(page,count, callBack)
            },
            {
            DelayedTaskRunner.postDelayed({
                this.requestAllDrama(context,page, count, callBack)
            }, 200L )
           }
        )
    }

    /**
     * First page of all dramas.
     */
    fun requestAllDrama(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        this.checkDramaInit(context,
            {
                dramaLoader.loadAllDramaFirstPage(callBack)
            },
           {
            DelayedTaskRunner.postDelayed({
                this.requestAllDrama(context,callBack)
            }, 200L)
           }
        )
    }

    /**
     * Loads several dramas by id in one request.
     */
    fun requestDrama( context: Context,dramaIds: List<Long>, callBack: (List<ScriptInfo>) -> Unit){
        this.checkDramaInit(context,
            {
             dramaLoader.requestDramaByIds(dramaIds, callBack)
            },
           {
            DelayedTaskRunner.postDelayed({
                requestDrama(context,dramaIds, callBack)
            }, 200L )
           }
        )

    }

    /**
     * Builds the drama detail widget once drama setup is ready and passes it to callBack rather
     * than returning it.
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: ScriptInfo,
        dramaDetailConfig: DramaDetailConfig,
        callBack: (DramaWidget) -> Unit
      ) {
        this.checkDramaInit(context,
            {
                val drama = dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig)
                 callBack.invoke(drama)
            }, {
            DelayedTaskRunner.postDelayed({
                 createDramaDetail(context,gzdpDrama , dramaDetailConfig, callBack)
            }, 200L )
           }
        )

    }

    /**
     * Ks tube page requests skip the init check.
     */
    fun requestKsNewsList(
        context: Context,
        epIndex: Long,
        page: Int,
        pageSize: Int,
        listener: ((List<TubeDetail>) -> Unit)?
    ) {
        dramaKsLoader.requestTubePage(context,epIndex, page, pageSize, listener)
    }

    /**
     * Opens a Ks content page for the given episode index and returns the loader's page unchanged.
     */
    fun createKsNewsPage(
        context: Context,
        epIndex: Long,
        stream: TubeDetail?,
        callback: GZKsContentPage.PageListener?,
        errCallback: GZKsContentPage.VideoListener?,
        mStreamInteractListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        val source = dramaKsLoader.openContentPage(
            context,
            epIndex,
            stream,
            callback,
            errCallback,
            mStreamInteractListener)
        return  source
    }

    /**
     * Shared gate for drama requests: runs successCallback once the DJX login has succeeded,
     * otherwise starts or queues setup and runs errorCallback, which callers use to retry.
     */
    private fun checkDramaInit(
        context: Context,
        successCallback: () -> Unit,
        errorCallback: () -> Unit
    ) {
        if (dramaInitialized) {
            successCallback()
        } else if (ComponentManager.Companion.getInstance().getSdkInitService().isInitAllowed()) {
            // initDjxSdk can take its success path with no user id and no login, so the flag is
            // checked again before the request runs.
            initDjxSdk(
                context,
                {
                    if (dramaInitialized) successCallback() else errorCallback()
                },
                errorCallback
            )
        } else {
            // Setup is not yet allowed, so initPangleContent queues it and the caller retries
            // meanwhile; a queued run that arrives while another is pending is turned away by the
            // dpInitStarted guard.
            initPangleContent(context)
            errorCallback()
        }
    }

    /**
     * Chooses the app key on the first call and caches it.
     */
    private fun resolveAppKey(): String {
        val alternateKey = StringDecoder.解密(byteArrayOf(), byteArrayOf())
        val defaultKey = StringDecoder.解密(byteArrayOf(), byteArrayOf())
        if (cachedAppKey == null) {
            cachedAppKey = defaultKey
            // Examples: with the feature available and the switch off, defaultKey stays; with the
            // switch on and a valid alternateKey, alternateKey wins; without the feature, a valid
            // alternateKey is enough.
            if (FeatureCache.getInstance().isFeatureAvailable) {
                if (ComponentManager.Companion.getInstance()
                        .getSwitchService().isEnabled(StringDecoder.解密(byteArrayOf(), byteArrayOf()))) {
                    if (StringChecker.isValid(alternateKey)) {
                        cachedAppKey = alternateKey
                    }
                }
            } else {
                if (StringChecker.isValid(alternateKey)) {
                    cachedAppKey = alternateKey
                }
            }
        }
        // cachedAppKey is assigned above on the first call, so the non-null assertion holds.
        return cachedAppKey!!
    }

    /**
     * Shared gate for news and draw widgets: runs onSuccess once DPSdk has started, otherwise runs
     * initDpSdk with both callbacks, or queues setup and runs onError.
     */
    private fun ensureContentInit(
        context: Context,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (contentInitialized) {
            onSuccess()
        } else if (ComponentManager.Companion.getInstance().getSdkInitService().isInitAllowed()) {
            // onSuccess is not re-checked against contentInitialized because it is reached only
            // through onContentInitResult with success true.
            initDpSdk(context, onSuccess, onError)
        } else {
            initPangleContent(context)
            onError()
        }
    }

    /** 资讯 SDK 就绪后建资讯多频道页，交给调用方。 */
    private fun newsTabsCallback(
        callBack: (Fragment) -> Unit,
        helper: PangleContentADHelper,
        contentConfig: ContentConfig
    ): () -> Unit = {
        callBack(helper.accountHelper.createNewsTabs2(contentConfig))
    }

    /** 资讯 SDK 就绪后建单频道资讯页，交给调用方。 */
    private fun newsOneTabCallback(
        callBack: (Fragment) -> Unit,
        helper: PangleContentADHelper,
        channelCategory: String,
        contentConfig: ContentConfig
    ): () -> Unit = {
        callBack(helper.accountHelper.createNewsOneTab2(channelCategory, contentConfig))
    }

    /** 建好的视频流（DrawHolder）本身就是交回调用方的翻页、暂停、恢复控制。 */
    private fun drawPageListener(holder: DrawLoader.DrawHolder): PageNavigator.PageListener = holder

    /**
     * Wraps startDpSdk in a lambda so initDjxSdk can run it as its success step without knowing
     * about DPSdk.
     */
    private fun dpSdkStartAction(
        context: Context,
        resolvedKey: String,
        config: DPSdkConfig.Builder,
        pangleContentADHelper: PangleContentADHelper,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?
    ): () -> Unit = {
        startDpSdk(context, resolvedKey, config, pangleContentADHelper, successCallback, errorCallback)
    }
}

/** 短剧 SDK 登录的结果：登录成功后短剧可用（dramaInitialized），否则可再次初始化 */
class UserFetchCallback(
    private val helper: PangleContentADHelper,
    private val successCallback: (() -> Unit)?,
    private val errorCallback: (() -> Unit)?
) : IDJXService.IDJXCallback<Boolean> {

    /**
     * Clears the guard first, then treats a null or false login result as failure;
     * dramaInitialized is overwritten, so a failed re-login also clears it.
     */
    override fun onSuccess(data: Boolean?) {
        helper.djxInitStarted = false
        helper.dramaInitialized = data == true
        if (helper.dramaInitialized) successCallback?.invoke() else errorCallback?.invoke()
    }

    /**
     * An SDK error leaves dramaInitialized unchanged and only reports failure.
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        helper.djxInitStarted = false
        errorCallback?.invoke()
    }
}

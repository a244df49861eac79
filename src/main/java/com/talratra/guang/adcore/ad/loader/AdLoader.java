/*
 * Base for one ad source: drives a single platform request from idle through loading to ready,
 * failed or timed out, then shown. load() records the start, may schedule a main-thread timeout
 * and walks overridable alias methods down to the subclass request; results return through
 * finishLoad or notifyLoadFailed, directly or via the AdapterListener held in listener, and the
 * done flag lets only the first outcome through. Each outcome goes to callback, else owner, else
 * the page listener. show(Activity, int) requires isReady, marks the use and walks the show
 * aliases down to adConfig. Loaders link through next/previous.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.AbstractAdManager;
import unnamed.AdBase;
import unnamed.AdStyleView;
import unnamed.AdDisplay;
import unnamed.AdChainLoader;
import unnamed.AdConfig8;
import unnamed.AdErrorListener;
import unnamed.AdError3;
import unnamed.AdEvent;
import unnamed.AdEvent2;
import unnamed.AdListener3;
import unnamed.AdLoadManager;
import unnamed.AdLoadController2;
import unnamed.AdLoaderChainBase;
import unnamed.AdLookup;
import unnamed.AdState;
import unnamed.ReportData;
import unnamed.TextHolder;

/**
 * 一个广告源（一个平台的一个代码位）的加载器，各平台适配层的基类。
 * <p>
 * 加载：{@link #load()} 记下开始、进入加载中，交给子类的 {@link #onStartLoad()}（或其别名 loadAd 等）；
 * 子类拿到广告后调 {@link #finishLoad()}（成功）或 {@link #notifyLoadFailed(int, String)}（失败），
 * 或经 {@link #listener} 报 onAdLoaded / 失败：加载器据此改状态，把结果交给它的链（{@link AdLoaderChainBase#loadAdapter}），
 * 不在链上时告诉页面的监听；展示、点击、关闭、发奖等其余回调由 {@link #listener} 转给页面的监听。展示：{@link #show(Activity, int)} 交给子类的 {@link #showAd(Activity)}。
 * 同一瀑布流里的加载器用 next/previous 连成链。
 */
public abstract class AdLoader {

    /** 加载状态 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_TIMEOUT = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_READY = 5;

    /**
     * Shared counter bumped once per construction; its value becomes loaderId, which keeps
     * getUniqueKey distinct between loaders of the same source.
     */
    private static int loaderSeq;

    public final Context context;
    /**
     * Both this and application hold the application context; a null context leaves both null.
     */
    public final Context appContext;
    public final Context application;
    /** 适配层回调用的监听（{@link AdapterListener}） */
    public AdListener3 listener;
    /**
     * Points at the same AdapterListener instance as listener, so either name routes platform
     * callbacks through the loader.
     */
    public AdListener3 adListener;
    /** 页面（广告位）的监听 */
    private AdListener3 pageListener;
    public final AdState adState;
    public final AdBase adConfig;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final String adVersion;
    public final int loaderId;

    /** 广告位（产品侧）ID */
    public String positionId;
    public String mPositionId;
    public String adPositionId;
    public String posId;
    public String positionName;
    /** 代码位（平台侧）ID 及其各处的叫法 */
    public String sourceId;
    public String adId;
    public String codeId;
    public String slotId;
    public String placementId;
    public String adCode;
    public String adUnitId;
    public String appSid;
    public String appId;
    public String primeRit;
    public String adName;
    public String adapterName;
    public String extraParam;
    public int adloadSeq;
    /** 广告形式（与 {@link #getAdType()} 同值），按它取竞价附加参数 */
    public int mSlotId;

    public String TAG;
    public String tag;
    public String logTag;
    public String label;
    public String logPrefix;
    public boolean debugLog;
    public final StringBuilder log = new StringBuilder();
    public final StringBuilder loadTrace = new StringBuilder();
    /**
     * Receives every addMessage call (load start, failures, notes, printLog); nothing in this
     * class clears it, so it keeps growing across reloads.
     */
    public final List<String> loadRecords = new ArrayList<>();

    /**
     * One of the STATE_ constants: markLoadStart sets LOADING, then finishLoad sets READY or
     * notifyLoadFailed sets FAILED (TIMEOUT after the timeout handler), show sets SHOWN and
     * resetLoadState returns to IDLE.
     */
    public int state = STATE_IDLE;
    public int status;
    public int subStatus;
    public int showState;
    public int bidType;
    public int consentFlag;
    public int soundMode;
    public int videoSoundMode;
    public int videoMuteMode;
    /**
     * Kept alongside state but only written by markLoadStart, finishLoad, notifyLoadFailed and
     * resetLoadState; isLoading() reads state instead.
     */
    public boolean isLoading;
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadCompleted;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    /**
     * Set when a result is delivered; finishLoad and notifyLoadFailed return early once it is
     * true, and AdapterListener uses it to tell load failures from later failures such as show
     * errors.
     */
    public boolean done;
    public boolean cached;
    public boolean consumed;
    /**
     * Set by destroy; load, finishLoad and notifyLoadFailed all return early afterwards, and
     * resetLoadState does not clear it.
     */
    public boolean released;
    public boolean notifyEnabled = true;
    public boolean l11l1Iil;
    public int priority;
    public int rank;
    public String lossNoticeUrl;
    public String sessionKey;

    public ReportData reportData;
    public ReportData report;
    public Object adData;
    public Object bidAd;
    public Object adContainer;
    public Object adPresenter;
    public Object adWrapper;
    public Object adReporter;
    public AdState activityHolder;

    /**
     * Following loader in the waterfall; getActiveLoader and cancelAll walk forward along it until
     * null and never look at previous.
     */
    private AdLoader next;
    private AdLoader previous;
    private AdLoader parentLoader;
    private AdLoader cacheLoader;
    /**
     * Second choice for load results in deliverLoadResult; used only when callback is null.
     */
    private AdLoaderChainBase owner;
    /**
     * First choice for load results; when set, the page listener is never told about load success
     * or failure.
     */
    private AdChainLoader callback;
    private AdLoadController2 controller;
    private AdLoadManager loadManager;
    private AdLoadManager activeLoadManager;
    private AbstractAdManager adManager;
    private AdLoadManager manager;
    private final SourceInfo sourceInfo = new SourceInfo();
    private TextHolder textHolder;
    private String sceneTag;
    private PositionConfigBean positionConfigBean;
    private final PriceHolder priceHolder = new PriceHolder();

    /**
     * Seeded from the item's third-party eCPM in the constructor, replaced by applyBidPrice or the
     * setters; used as the bid value whenever bidPrice is null.
     */
    private double ecpm;
    /**
     * Null until applyBidPrice gives a value; getBidEcpm falls back to ecpm while it is null.
     */
    private Double bidPrice;
    private int weight;
    private int index;
    private int cacheIndex;
    /**
     * Incremented by each successful show(Activity, int) and by markUsed.
     */
    private int useCount;
    /**
     * Incremented each time createShowLoader hands this loader to another caller; isReused becomes
     * true after the first handoff.
     */
    private int shareCount;
    /**
     * Zero or negative means load schedules no timeout at all.
     */
    private long timeoutMillis;
    private long loadStartTime;
    private long loadTime;
    private long cacheTime;
    /**
     * setLoadable(false) makes load return without requesting and makes isSkipped true.
     */
    private boolean loadable = true;
    private boolean counted;
    private boolean filtered;
    private boolean shown;
    private boolean taken;
    private boolean shared;
    private boolean preload;
    private boolean persistent;
    private boolean coldStart;
    private boolean timedOut;
    private boolean paused;
    private String failReason;
    /** 加载好的广告在缓存里的有效时长（分钟） */
    private int expireMinutes = 30;

    /**
     * Bound to the main looper, so the timeout and runTask jobs run on the main thread whichever
     * thread started them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance so every removeCallbacks call cancels exactly the timeout that
     * load posted.
     */
    private final Runnable timeoutTask = this::onLoadTimeout;

    public AdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                    AdListener3 listener, AdState state, String version) {
        this.context = context;
        this.appContext = context == null ? null : context.getApplicationContext();
        this.application = appContext;
        this.adConfig = adBase;
        this.positionConfigItem = item;
        // The caller's listener is kept as the page listener, while listener gets a fresh
        // AdapterListener so platform callbacks pass through the loader before reaching the page.
        this.pageListener = listener;
        this.listener = new AdapterListener();
        this.adListener = this.listener;
        this.adState = state;
        this.activityHolder = state;
        this.adVersion = version;
        // Pre-increment makes the first loader id 1.
        this.loaderId = ++loaderSeq;
        // With a null item every id and name stays null and priority, weight and ecpm stay 0.
        if (item != null) {
            positionId = item.getAdPositionID();
            positionName = item.getAdPosName();
            sourceId = item.getAdId();
            adName = item.getAdName();
            adapterName = item.getAdPlatform();
            priority = item.getPriorityS();
            weight = item.getWeightL();
            // The eCPM is boxed; checking for null avoids an unboxing exception and leaves ecpm at
            // 0 when no value is configured.
            if (item.getThirdEcpm() != null) {
                ecpm = item.getThirdEcpm();
            }
        }
        mPositionId = positionId;
        adPositionId = positionId;
        posId = positionId;
        adId = sourceId;
        codeId = sourceId;
        slotId = sourceId;
        // Computed via getAdType while constructing, from the item just stored; 0 when there is no
        // item.
        mSlotId = getAdType();
        placementId = sourceId;
        adCode = sourceId;
        adUnitId = sourceId;
        appSid = sourceId;
        primeRit = sourceId;
        // For example a subclass FeedLoader with position id "p1" gets "FeedLoader_p1"; a null
        // position gives "FeedLoader_null".
        TAG = getClass().getSimpleName() + "_" + positionId;
        tag = TAG;
        logTag = TAG;
        // For example platform "x" and code id "123" give "x_123"; the underscore is always
        // present, so label is never empty after construction.
        label = adapterName + "_" + sourceId;
        logPrefix = label;
    }

    // ---------------------------------------------------------------- 子类实现的部分

    /** 广告类型；适配层按自己的广告形式覆写 */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** 向平台发起请求；适配层覆写它或下面的同义方法之一 */
    public void onStartLoad() {
        // Unless a subclass overrides one link of loadAd, requestAd, requestFeedAd,
        // loadFullScreenAd, requestBid or startBidding, the calls end in startBidding and the load
        // fails at once, still inside load().
        loadAd();
    }

    public void loadAd() {
        requestAd();
    }

    public void requestAd() {
        requestFeedAd();
    }

    public void requestFeedAd() {
        loadFullScreenAd();
    }

    public void loadFullScreenAd() {
        requestBid();
    }

    public void requestBid() {
        startBidding();
    }

    public void startBidding() {
        // End of the default request chain: fails with code -1 and a null message, which goes
        // through the usual done guard and delivery.
        notifyLoadFailed(-1, null);
    }

    /** 在界面上展示已加载的广告；适配层覆写它或下面的同义方法之一 */
    public void showAd(Activity activity) {
        // By default passes through a long run of overridable aliases ending in onActivityShown;
        // the first one a subclass overrides is where the real show happens.
        doShow(activity);
    }

    public void doShow(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        show2(activity);
    }

    public void show2(Activity activity) {
        onShow(activity);
    }

    public void onShow(Activity activity) {
        onShown(activity);
    }

    public void onShown(Activity activity) {
        presentAd(activity);
    }

    public void presentAd(Activity activity) {
        performShow(activity);
    }

    public void performShow(Activity activity) {
        renderAd(activity);
    }

    public void renderAd(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        attachAdView(activity);
    }

    public void attachAdView(Activity activity) {
        attachDrawView(activity);
    }

    public void attachDrawView(Activity activity) {
        attachExpressView(activity);
    }

    public void attachExpressView(Activity activity) {
        attachToActivity(activity);
    }

    public void attachToActivity(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity(Activity activity) {
        onActivityReady(activity);
    }

    public void onActivityReady(Activity activity) {
        onActivityShown(activity);
    }

    public void onActivityShown(Activity activity) {
        // With no adConfig the default show path does nothing and reports nothing.
        if (adConfig != null) {
            adConfig.onActivityShown(activity);
        }
    }

    public void showAd() {
        // These no-argument forms pass a null Activity down the show chain; an adapter reached
        // this way has to cope without one.
        showAd((Activity) null);
    }

    public void performShow() {
        showAd((Activity) null);
    }

    public void startShow() {
        showAd((Activity) null);
    }

    public void display() {
        showAd((Activity) null);
    }

    /** 广告是否已加载、可展示 */
    public boolean isReady() {
        // Needs both STATE_READY and every readiness hook; because show sets STATE_SHOWN, an ad
        // already shown is no longer ready.
        return state == STATE_READY && isAdReady();
    }

    public boolean isAdReady() {
        // Evaluated left to right with short-circuit, so the first hook returning false skips the
        // rest.
        return isReady2() && isReady3() && isReadyToShow() && isAdLoadable() && isAdValid() && isValid() && canShowAd();
    }

    public boolean isReady2() {
        return true;
    }

    public boolean isReady3() {
        return true;
    }

    public boolean isReadyToShow() {
        return true;
    }

    public boolean isAdLoadable() {
        return true;
    }

    public boolean isAdValid() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean canShowAd() {
        return true;
    }

    /** 这个广告源此刻能否参与加载（平台 SDK 可用等） */
    public boolean isAvailable() {
        // Default true via isSupported; subclasses override either to exclude the source.
        return isSupported();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean hasActivity() {
        return false;
    }

    /** 竞价用的 token；不参与竞价的广告源没有 */
    public String getBidToken() {
        // Null unless a subclass overrides getBiddingToken.
        return getBiddingToken();
    }

    public String getBiddingToken() {
        return null;
    }

    public boolean isBidding() {
        return supportsBidding();
    }

    public boolean supportsBidding() {
        return isBiddingSupported();
    }

    public boolean isBiddingSupported() {
        return isBidSupported();
    }

    public boolean isBidSupported() {
        // End of the isBidding chain; with this default every loader is non-bidding, so isPrimary
        // is true and the bidding aliases are false.
        return false;
    }

    public boolean isBidSupportedLoader() {
        return isBidding();
    }

    /** 供上报读取字段的平台广告对象；适配层覆写其一，默认没有 */
    public Object loadData() throws Throwable {
        // The array initializer calls all eighteen getters before the loop, so each runs even when
        // an earlier one already returned a value, and any that throws ends the whole call.
        Object[] candidates = {getAdInfo(), getExtraData(), getExtraInfo(), getExtraInfo2(), getExtraInfo3(),
                getExtraInfoJson(), getExtraJson(), getJsonExtra(), getMediaExtra(), getMediaExtraInfo2(),
                getMediaExtras(), getRawAdData(), getRawResponse(), getResponseJson(), getResultData(), getAdJson(),
                getBiddingInfo(), getBiddingPayload()};
        // The first non-null entry in array order wins; for example an override of getExtraJson
        // loses to an override of getAdInfo.
        for (Object candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    public Object getAdInfo() throws Throwable { return null; }
    public Object getExtraData() throws Throwable { return null; }
    public Object getExtraInfo() throws Throwable { return null; }
    public Object getExtraInfo2() throws Throwable { return null; }
    public Object getExtraInfo3() throws Throwable { return null; }
    public Object getExtraInfoJson() throws Throwable { return null; }
    public Object getExtraJson() throws Throwable { return null; }
    public Object getJsonExtra() throws Throwable { return null; }
    public Object getMediaExtra() throws Throwable { return null; }
    public Object getMediaExtraInfo2() throws Throwable { return null; }
    public Object getMediaExtras() throws Throwable { return null; }
    public Object getRawAdData() throws Throwable { return null; }
    public Object getRawResponse() throws Throwable { return null; }
    public Object getResponseJson() throws Throwable { return null; }
    public Object getResultData() throws Throwable { return null; }
    public Object getAdJson() throws Throwable { return null; }
    public Object getBiddingInfo() throws Throwable { return null; }
    public Object getBiddingPayload() throws Throwable { return null; }
    /**
     * Aliases getRawResponse, so overriding that one covers both.
     */
    public Object getResponse() throws Throwable { return getRawResponse(); }

    /** 把平台广告对象的字段报给统计；默认没有要报的 */
    public void reportResult() {
    }

    public void reportStartUrls() {
    }

    public void reportStatus(String status) {
        // Only stores the text as failReason and appends it to loadRecords; state and listeners
        // are untouched.
        recordFailure(status);
    }

    public void sendBidResultLog() {
    }

    public void parseBidResponse() {
    }

    // ---------------------------------------------------------------- 加载流程

    /** 开始加载：已开始、已加载或不可加载时不重复请求 */
    public void load() {
        // loadStarted stays true after a result, so loading again needs resetLoadState first; a
        // released loader can never load again.
        if (!loadable || loadStarted || released) {
            return;
        }
        markLoadStart();
        // The timeout is posted before the request starts, so a failure reported synchronously
        // inside startLoad still cancels it.
        if (timeoutMillis > 0) {
            handler.postDelayed(timeoutTask, timeoutMillis);
        }
        startLoad();
    }

    public void startLoad() {
        onLoadStart();
    }

    public void onLoadStart() {
        onStartLoad();
    }

    public void beginLoad() {
        // Alias of load, with the same guards and timeout.
        load();
    }

    public void startLoading() {
        load();
    }

    public void continueLoad() {
        // Calls the request directly, skipping the guards, markLoadStart and timeout scheduling,
        // so state and flags keep whatever values they had.
        onStartLoad();
    }

    public void prepareLoad() {
        prepare();
    }

    public void prepare() {
        init();
    }

    public void init() {
    }

    public void prepareBidding() {
    }

    /**
     * Only marks the loader as cached; no load or state change happens.
     */
    public void prepareForCache() {
        cached = true;
    }

    public void markLoadStart() {
        loadStarted = true;
        isLoading = true;
        loadFinished = false;
        loadCompleted = false;
        loadSucceeded = false;
        loadSuccess = false;
        timedOut = false;
        // Cleared so onLoadFailed() and similar reason-reusing calls report only reasons set
        // during this attempt.
        failReason = null;
        state = STATE_LOADING;
        // Elapsed realtime is monotonic, while loadTime and cacheTime use wall-clock millis; the
        // two clocks are not comparable.
        loadStartTime = SystemClock.elapsedRealtime();
        addMessage("load " + sourceId);
    }

    /** 平台返回了广告：进入可展示状态，结果交给链 */
    public void finishLoad() {
        // Once a result is out, later ones are dropped: a platform success arriving after the
        // timeout has already failed the load changes nothing and leaves state at TIMEOUT.
        if (released || done) {
            return;
        }
        // Stops a pending timeout so it cannot fire after the success.
        handler.removeCallbacks(timeoutTask);
        loadFinished = true;
        loadCompleted = true;
        loadSucceeded = true;
        loadSuccess = true;
        isLoading = false;
        done = true;
        state = STATE_READY;
        loadTime = System.currentTimeMillis();
        // Cache age is measured from the moment of success.
        cacheTime = loadTime;
        // The code and message are ignored on the success path; receivers read the loader's state
        // instead.
        deliverLoadResult(-1, null);
    }

    public void onLoadDone() {
        finishLoad();
    }

    public void notifyReady() {
        finishLoad();
    }

    public void finishRequest() {
        finishLoad();
    }

    /** 平台没有返回广告：记下原因、进入失败状态，结果交给链 */
    public void notifyLoadFailed(int code, String message) {
        if (released || done) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        loadFinished = true;
        loadCompleted = true;
        loadSucceeded = false;
        loadSuccess = false;
        isLoading = false;
        done = true;
        state = STATE_FAILED;
        // Kept so getStatusText and the reason-reusing failure aliases can report it.
        failReason = message;
        addMessage("fail " + code + " " + message);
        deliverLoadResult(code, message);
    }

    /** 加载结果交给展示它的链，否则交给它所在的瀑布流；都没有时告诉页面的监听 */
    private void deliverLoadResult(int code, String message) {
        // Read once so the page branch uses one consistent listener even if it is reassigned
        // during delivery.
        AdListener3 page = pageListener;
        if (callback != null) {
            // The loader itself is passed, so the receiver judges success or failure from its
            // state and flags rather than from the code or message.
            callback.loadAdapter(this);
        } else if (owner != null) {
            owner.loadAdapter(this);
        } else if (loadSucceeded) {
            if (page != null) {
                page.onAdLoaded();
            }
        } else if (page instanceof AdErrorListener) {
            ((AdErrorListener) page).onError(new AdError3(code, message));
        } else if (page != null) {
            page.onAdFailed(message);
        }
    }

    public void notifyLoadFailed(String message) {
        notifyLoadFailed(-1, message);
    }

    public void notifyResult(String message, int code) {
        notifyLoadFailed(code, message);
    }

    public void notifyFailure(String message) {
        notifyLoadFailed(-1, message);
    }

    public void failWithMessage(String message) {
        notifyLoadFailed(-1, message);
    }

    public void onLoadFailed(String message) {
        notifyLoadFailed(-1, message);
    }

    public void onLoadFailed() {
        // Uses the stored reason, which is null unless setFailReason, recordFailure or similar ran
        // after the load started.
        notifyLoadFailed(-1, failReason);
    }

    public void onAdFailed() {
        notifyLoadFailed(-1, null);
    }

    public void onAdLoadFailed() {
        notifyLoadFailed(-1, null);
    }

    public void onLoadError(String message) {
        notifyLoadFailed(-1, message);
    }

    public void markLoadFailed() {
        notifyLoadFailed(-1, failReason);
    }

    public void handleLoadFailure() {
        notifyLoadFailed(-1, failReason);
    }

    /** 停掉加载超时计时（不通知失败）。 */
    public void cancelAdTimer() {
        // State stays LOADING and done stays false, so no result is delivered until the adapter
        // reports one.
        handler.removeCallbacks(timeoutTask);
    }

    /** 展示前包一层广告视图的回调（适配器按需覆写）。 */
    public AdDisplay wrapCallback(AdDisplay display) {
        return display;
    }

    /** 展示前包一层广告样式视图（适配器按需覆写）。 */
    public AdStyleView wrapLoader(AdStyleView view) {
        return view;
    }

    public void loadNext() {
        // Only fails this loader with the stored reason; moving to another source is left to
        // whoever receives the result.
        notifyLoadFailed(-1, failReason);
    }

    public void reportLoadError(String message) {
        notifyLoadFailed(-1, message);
    }

    public void reportError(String message) {
        notifyLoadFailed(-1, message);
    }

    public void recordError(String message) {
        notifyLoadFailed(-1, message);
    }

    public void setError(String message) {
        notifyLoadFailed(-1, message);
    }

    public void markFailed(String message) {
        notifyLoadFailed(-1, message);
    }

    public void fail(String message) {
        notifyLoadFailed(-1, message);
    }

    /**
     * Runs on the main thread after timeoutMillis; loadFinished is already true after any success
     * or failure, so a late timer does nothing.
     */
    private void onLoadTimeout() {
        if (!loadFinished) {
            // Set before the failure is delivered so hasTimedOut is already true while receivers
            // handle it.
            timedOut = true;
            notifyLoadFailed(-2, "timeout");
            // Applied after delivery: during the callback receivers see STATE_FAILED, and only
            // afterwards does state read STATE_TIMEOUT.
            state = STATE_TIMEOUT;
        }
    }

    /** 回到可重新加载的状态 */
    public void resetLoadState() {
        // Cancels any pending timeout but keeps failReason, shown, useCount, released and ecpm, so
        // a released or shown loader stays that way.
        handler.removeCallbacks(timeoutTask);
        loadStarted = false;
        loadFinished = false;
        loadCompleted = false;
        loadSucceeded = false;
        loadSuccess = false;
        isLoading = false;
        done = false;
        timedOut = false;
        state = STATE_IDLE;
    }

    public void resetState() {
        resetLoadState();
    }

    public void reset() {
        resetLoadState();
    }

    /** 展示：记一次使用，交给子类展示 */
    public void show(Activity activity, int index) {
        // A loader that is not ready tells the page listener directly with the message "not
        // ready", bypassing AdapterListener and leaving state unchanged.
        if (!isReady()) {
            AdListener3 current = pageListener;
            if (current != null) {
                current.onAdFailed("not ready");
            }
            return;
        }
        // Marked before showAd so the loader stops counting as ready right away; a second call
        // reports "not ready" instead of showing twice.
        shown = true;
        useCount++;
        showState = 1;
        state = STATE_SHOWN;
        showAd(activity);
    }

    /**
     * Goes through listener, so the AdapterListener forwards onAdShowed to whichever page listener
     * is current.
     */
    public void notifyAdShown() {
        shown = true;
        AdListener3 current = listener;
        if (current != null) {
            current.onAdShowed();
        }
    }

    public void afterShowAd() {
        shown = true;
    }

    /** 释放平台广告对象；适配层覆写其一 */
    public void destroy() {
        // Flagged before release so results that arrive later are ignored; the default release
        // chain destroyAd, releaseAd, onDestroy does nothing until a subclass overrides one.
        released = true;
        handler.removeCallbacks(timeoutTask);
        destroyAd();
    }

    public void destroyAd() {
        releaseAd();
    }

    public void releaseAd() {
        onDestroy();
    }

    public void onDestroy() {
    }

    public void release() {
        destroy();
    }

    public void recycle() {
        destroy();
    }

    public void destroyLoader() {
        destroy();
    }

    /**
     * Cancels timeouts for this loader and those after it, never earlier ones; none of them is
     * failed, so their states stay LOADING.
     */
    public void cancelAll() {
        handler.removeCallbacks(timeoutTask);
        for (AdLoader loader = next; loader != null; loader = loader.next) {
            loader.handler.removeCallbacks(loader.timeoutTask);
        }
    }

    public void resume() {
        paused = false;
        resumeAd();
    }

    public void resumeAd() {
    }

    public void runTask(Runnable task) {
        // Always posted, even from the main thread, so the task runs later rather than inline.
        handler.post(task);
    }

    public void runWhenSdkReady(Runnable task) {
        // Does not check any SDK state; behaves exactly like runTask.
        handler.post(task);
    }

    public boolean isSdkInitialized() {
        return isAvailable();
    }

    // ---------------------------------------------------------------- 竞价

    public void onHigherBid(AdLoader higherLoader) {
        // The competing loader is ignored by default; subclasses react through onHigherBidApplied.
        onHigherBidApplied();
    }

    public void onLowerBid(AdLoader lowerLoader) {
        onLowerBidApplied();
    }

    public void onHigherBidApplied() {
    }

    public void onLowerBidApplied() {
    }

    public void notifyBiddingFail(AdLoader winner) {
        // Chain of aliases ending in onBiddingFail, which does nothing unless overridden.
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
        reportBidFailure(winner);
    }

    public void reportBidFailure(AdLoader winner) {
        onBiddingFail(winner);
    }

    public void onBiddingFail(AdLoader winner) {
    }

    /**
     * A null price clears bidPrice but keeps ecpm: applyBidPrice(12.5) gives ecpm and getBidEcpm
     * 12.5, then applyBidPrice(null) leaves ecpm at 12.5 and getBidEcpm reads it.
     */
    public void applyBidPrice(Double price) {
        bidPrice = price;
        if (price != null) {
            ecpm = price;
        }
    }

    public void setEcpm(double value) {
        ecpm = value;
    }

    public void setEcpm(Double value) {
        // A null value resets ecpm to 0 instead of failing on unboxing.
        ecpm = value == null ? 0d : value;
    }

    public void applyEcpm(double value) {
        ecpm = value;
    }

    public void updateEcpm(Double value) {
        setEcpm(value);
    }

    public boolean isStillActive() {
        // True until the loader is either destroyed or shown.
        return !released && !shown;
    }

    public boolean isLoadValid() {
        return !released && loadStarted;
    }

    // ---------------------------------------------------------------- 链

    public AdLoader getNext() { return next; }
    public AdLoader getNextLoader() { return next; }
    /**
     * Sets only this side; handleChainHead links both directions.
     */
    public void setNext(AdLoader next) { this.next = next; }
    public AdLoader getPrevious() { return previous; }
    public void setPrevious(AdLoader previous) { this.previous = previous; }
    public AdLoader getParentLoader() { return parentLoader; }
    /** 上级加载器的代码位配置（缓存裁剪时它也可保留本加载器） */
    public PositionConfigBean.PositionConfigItem getBackupConfig() { return parentLoader != null ? parentLoader.getPositionConfig() : null; }
    /**
     * Falls back to this loader when no separate cache loader is set.
     */
    public AdLoader getCacheLoader() { return cacheLoader == null ? this : cacheLoader; }
    public AdLoaderChainBase getOwner() { return owner; }
    public void setOwner(AdLoaderChainBase owner) { this.owner = owner; }
    public AdChainLoader getCallback() { return callback; }
    public void setCallback(AdChainLoader callback) { this.callback = callback; }
    public AdLoadController2 getController() { return controller; }
    public void attachController(AdLoadController2 controller) { this.controller = controller; }
    public AdLoadManager getLoadManager() { return loadManager; }
    public AdLoadManager getTask() { return loadManager; }
    public AdLoadManager getActiveLoadManager() { return activeLoadManager; }
    public void setAdManager(AbstractAdManager manager) { this.adManager = manager; }
    public AbstractAdManager getAdManager() { return adManager; }
    public AdLoadManager getManager() { return manager; }
    public void setManager(AdLoadManager manager) { this.manager = manager; }

    /**
     * Both load-manager fields receive the same manager; the separate manager field is set only by
     * setManager.
     */
    public void bindManager(AdLoadManager manager, String scene) {
        this.loadManager = manager;
        this.activeLoadManager = manager;
        this.sceneTag = scene;
    }

    /** 第一个已加载好的加载器（自己或链上之后的） */
    public AdLoader getActiveLoader() {
        // Searches this loader and those after it, never earlier ones; null when none is ready.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 信息

    public AdBase getAdBase() { return adConfig; }
    public AdBase getAdItem() { return adConfig; }
    public AdBase getHost() { return adConfig; }
    public AdBase getAdConfig() { return adConfig; }
    public AdState getAdState() { return adState; }
    public PositionConfigBean.PositionConfigItem getPositionConfig() { return positionConfigItem; }
    public SourceInfo getAdSource() { return sourceInfo; }
    public SourceInfo getSource() { return sourceInfo; }
    public SourceInfo getSourceInfo() { return sourceInfo; }
    public SourceInfo getAdSourceInfo() { return sourceInfo; }
    public SourceInfo getSourceConfig() { return sourceInfo; }
    public SourceInfo getPositionInfo() { return sourceInfo; }
    public TextHolder getTextHolder() { return textHolder; }
    public TextHolder getPlatformHolder() { return textHolder; }
    public void setListener(TextHolder holder) { this.textHolder = holder; }

    /** 这个加载器的上报数据（加载、展示、竞价的统计都记在里面） */
    public ReportData getReportData() {
        // Created lazily on first access, and report is pointed at the same instance so both names
        // share one set of statistics.
        if (reportData == null) {
            reportData = new ReportData();
            report = reportData;
        }
        return reportData;
    }

    public ReportData getStatistics() { return getReportData(); }
    public ReportData getSession() { return getReportData(); }
    public ReportData getSessionId() { return getReportData(); }
    public ReportData getChain() { return getReportData(); }
    public ReportData getLoadConfig() { return getReportData(); }

    public String getAdId() { return sourceId; }
    public String getSourceId() { return sourceId; }
    public String getCodeId() { return sourceId; }
    public String getUnitId() { return sourceId; }
    public String getAdCode() { return sourceId; }
    public String getPlacementId() { return sourceId; }
    public String getPosId() { return positionId; }
    public String getPositionId() { return positionId; }
    /**
     * For example name "home" and code id "123" give "home_123".
     */
    public String getPositionDesc() { return positionName + "_" + sourceId; }
    public String getAdName() { return adName; }
    public String getAdPlatform() { return adapterName; }
    public String getPlatformName() { return adapterName; }
    public String getSourceName() { return adapterName; }
    public String getAdSourceName() { return adapterName; }
    public String getSourceLabel() { return adapterName; }
    public String getLoaderName() { return label; }
    public String getLabel() { return label; }
    public String getDescription() { return sceneTag; }
    public String getAdTag() { return sceneTag; }
    public void setSceneTag(String sceneTag) { this.sceneTag = sceneTag; }
    /**
     * Position id "p1" and code id "s9" give "p1_s9"; copies of the same source for the same
     * position share it, while getUniqueKey appends loaderId, for example "p1_s9_7".
     */
    public String getAdKey() { return positionId + "_" + sourceId; }
    public String getCacheKey() { return getAdKey(); }
    public String getLoaderKey() { return getAdKey(); }
    public String getUniqueKey() { return getAdKey() + "_" + loaderId; }
    public String getSessionKey() { return sessionKey; }
    /**
     * Null when the loader has no ad state.
     */
    public String getRequestId() { return adState == null ? null : adState.getRequestId(); }
    public String getUserId() { return null; }
    public String getCustomData() { return null; }
    public Object getTokenExtra() { return null; }
    public Object getSceneExtra() { return null; }
    /**
     * For example state 2 with reason "timeout" gives "2 timeout"; with no reason just "2".
     */
    public String getStatusText() { return state + (failReason == null ? "" : " " + failReason); }
    /**
     * For example "12.5/null" while no bid price has been applied.
     */
    public String getPriceInfo() { return ecpm + "/" + bidPrice; }
    public String describe() { return label + " " + getStatusText() + " " + getPriceInfo(); }
    public int getLoaderId() { return loaderId; }
    public int getId() { return loaderId; }
    public int getGroupCode() { return priority; }
    public long getTimestamp() { return loadTime; }
    public long getLoadTime() { return loadTime; }

    /**
     * 0 when no item is configured.
     */
    public int getAdType() { return positionConfigItem == null ? 0 : positionConfigItem.getAdType(); }
    public int getAdPosType() { return positionConfigItem == null ? 0 : positionConfigItem.getAdPositionType(); }
    public int getSourceType() { return getAdType(); }
    public int getSortOrder() { return getAdType(); }
    public int getChannelType() { return getAdType(); }
    public int getLoadCode() { return state; }
    public int getState() { return state; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public void setSubStatus(int subStatus) { this.subStatus = subStatus; }
    public void addMessage(String message) { loadRecords.add(message); }
    public void reportNote(String message) { addMessage(message); }
    public void recordFailure(String message) { failReason = message; addMessage(message); }
    public void setFailReason(String message) { failReason = message; }
    public void setLoadFailMessage(String message) { failReason = message; }

    public double getEcpm() { return ecpm; }
    public double getPrice() { return ecpm; }
    public double getScore() { return ecpm; }
    public double getAdObject() { return ecpm; }
    public double getWinPrice() { return ecpm; }
    /**
     * The applied bid price when present, otherwise the configured or set ecpm.
     */
    public double getBidEcpm() { return bidPrice == null ? ecpm : bidPrice; }
    public double getBidPrice() { return getBidEcpm(); }
    /**
     * 0 without an item, so every positive bid clears the floor in that case.
     */
    public double getFloorEcpm() { return positionConfigItem == null ? 0 : positionConfigItem.getEcpmLimit(); }
    public int getPriority() { return priority; }
    public int getPriorityValue() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }
    public int getRank() { return rank; }
    public int getOrder() { return index; }
    public int getLevel() { return priority; }
    public void setIndex(int index) { this.index = index; }
    public void setCacheIndex(int cacheIndex) { this.cacheIndex = cacheIndex; }
    public int getUseCount() { return useCount; }
    public int getRefCount() { return shareCount; }
    public void increaseShareCount() { shareCount++; }
    public int getExpireMinutes() { return expireMinutes; }
    public long getCacheTime() { return cacheTime; }
    public void setCacheTime(long cacheTime) { this.cacheTime = cacheTime; }
    public void setTimeoutMillis(long timeoutMillis) { this.timeoutMillis = timeoutMillis; }
    public void setLoadable(boolean loadable) { this.loadable = loadable; }
    public void setCounted(boolean counted) { this.counted = counted; }
    public void setFiltered(boolean filtered) { this.filtered = filtered; }

    /**
     * Only a non-null slot matters, and it just marks the loader as cached; extra is not read.
     */
    public void applySlot(AdLookup.AdSlot2 slot, Object extra) {
        if (slot != null) {
            cached = true;
        }
    }

    // ---------------------------------------------------------------- 状态查询

    public boolean isLoading() { return state == STATE_LOADING; }
    public boolean isLoaded() { return loadSucceeded; }
    public boolean isLoadSucceeded() { return loadSucceeded; }
    public boolean isSuccess() { return loadSucceeded; }
    public boolean isFinished() { return loadFinished; }
    public boolean isRequested() { return loadStarted; }
    /**
     * True for timeouts too, because the timeout goes through notifyLoadFailed.
     */
    public boolean hasLoadFailed() { return loadFinished && !loadSucceeded; }
    public boolean hasTimedOut() { return timedOut; }
    public boolean isTimedOut() { return timedOut; }
    public boolean isTimeout() { return timedOut; }
    public boolean isInvalid() { return released || hasLoadFailed(); }
    public boolean isStale() { return released; }
    public boolean isBusy() { return isLoading(); }
    public boolean isPaused() { return paused; }
    public boolean isSkipped() { return filtered || !loadable; }
    public boolean isShown() { return shown; }
    public boolean hasShown() { return shown; }
    public boolean hasImpression() { return shown; }
    public boolean isUsed() { return taken; }
    public boolean isConsumed() { return consumed; }
    public void consume() { consumed = true; }
    public void markUsed() { useCount++; }
    public void markTaken() { taken = true; }
    public boolean isLocked() { return taken; }
    public boolean isShared() { return shared; }
    public void markShared() { shared = true; }
    public boolean isReused() { return shareCount > 0; }
    public boolean isCached() { return cached; }
    public boolean isCache() { return cached; }
    public boolean isCacheLoader() { return cached; }
    public boolean getKey() { return cached; }
    /**
     * Needs both the cached mark and a successful load.
     */
    public boolean hasCachedAd() { return cached && loadSucceeded; }
    public boolean isBackup() { return persistent; }
    public void markPersistent() { persistent = true; }
    public boolean isPreloaded() { return preload; }
    public boolean isPreloadMode() { return preload; }
    public void markPreload() { preload = true; }
    public boolean isFillMode() { return coldStart; }
    public void markColdStart() { coldStart = true; }
    /**
     * A loader that was taken or shown can no longer be trimmed.
     */
    public boolean isTrimmable() { return !taken && !shown; }
    public boolean isExpired() { return released; }
    public boolean isBid() { return isBidding(); }
    public boolean isRtb() { return isBidding(); }
    public boolean isBiddingType() { return isBidding(); }
    public boolean isPrimary() { return !isBidding(); }
    /**
     * Reward-video and full-video sources only; the other type checks compare against a single
     * source type each.
     */
    public boolean isPrimaryType() { return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO; }
    public boolean isSecondaryType() { return getAdSourceType() == AdSourceType.INTERACTION; }
    public boolean isThirdType() { return getAdSourceType() == AdSourceType.SPLASH; }
    public boolean isFourthType() { return getAdSourceType() == AdSourceType.BANNER; }
    public boolean isFeedType() { return getAdSourceType() == AdSourceType.FEED; }
    public boolean isFeedAd() { return getAdSourceType() == AdSourceType.FEED; }
    /**
     * With a floor of 10, a bid of 12 gives true and 8 gives false; a bid of 0 is always false, as
     * is a loader without an item.
     */
    public boolean isHighEcpmType() { return getBidEcpm() > 0 && positionConfigItem != null && getBidEcpm() >= positionConfigItem.getEcpmLimit(); }
    public boolean isPoolType() { return shared; }

    // ---------------------------------------------------------------- 缓存与复用

    public void clearCallbacks() {
        // After this, load results go to owner or nowhere, and AdapterListener finds no page
        // listener, so forwarded callbacks are dropped.
        pageListener = null;
        callback = null;
    }

    /** 同一广告源的新加载器（同一平台实现、同一代码位），交给另一个广告位会话使用 */
    public AdLoader copy(Context context, AdLoadManager manager, AdState state, String session, AdListener3 listener) {
        // The subclass must declare a public constructor with exactly these six parameter types;
        // otherwise the lookup throws and null is returned.
        try {
            Constructor<? extends AdLoader> constructor = getClass().getConstructor(Context.class, AdBase.class,
                    PositionConfigBean.PositionConfigItem.class, AdListener3.class, AdState.class, String.class);
            // The copy is a new idle loader with no loaded ad; it receives the given listener,
            // state and context but keeps this loader's config, item and version.
            AdLoader copy = constructor.newInstance(context, adConfig, positionConfigItem, listener, state, adVersion);
            // The scene tag comes from this loader, not from the new session.
            copy.bindManager(manager, sceneTag);
            copy.sessionKey = session;
            // Prices and the position config carry over; chain links, owner, callback, flags and
            // counters do not.
            copy.ecpm = ecpm;
            copy.bidPrice = bidPrice;
            copy.positionConfigBean = positionConfigBean;
            return copy;
        } catch (Exception e) {
            return null;
        }
    }

    /** 已加载好的广告交给展示它的广告位：本加载器改绑调用方的管理器与监听后直接展示（新建的副本没有广告可展示） */
    public AdLoader createShowLoader(Object cacheKey, AdLoadManager manager, Object tag, String unitId, AdListener3 listener) {
        // Returns this loader, not a copy, so its loaded ad is shown under the new manager;
        // cacheKey and tag are not read, and a null unitId keeps the current scene tag.
        bindManager(manager, unitId != null ? unitId : sceneTag);
        // A null listener keeps the previous page listener, which then still receives this
        // loader's callbacks.
        if (listener != null) {
            this.pageListener = listener;
        }
        increaseShareCount();
        return this;
    }

    public AdLoader obtainReplacement(Activity activity, AdLoadManager manager, AdState state, String session, AdListener3 listener) {
        // The Activity is passed on as the Context of a fresh copy, so the result has no loaded
        // ad.
        return copy(activity, manager, state, session, listener);
    }

    public AdLoader findReadyLoader() { return getActiveLoader(); }
    public void attachChain(AdLoaderChainBase chain) { this.owner = chain; }
    public void attachWaterfall(AdLoaderChainBase chain) { this.owner = chain; }
    public AdLoaderChainBase getAttachedChain() { return owner; }

    /** 把自己接在瀑布流的头前面 */
    public void handleChainHead(AdLoader head) {
        // Skips null and self to avoid a one-node loop; this loader's previous and the head's old
        // previous are left as they were.
        if (head != null && head != this) {
            setNext(head);
            head.setPrevious(this);
        }
    }

    /**
     * Minutes to milliseconds: the default 30 minutes gives 1,800,000.
     */
    public long getCacheDuration() { return expireMinutes * 60_000L; }
    public double getEcpmValue() { return ecpm; }
    public int getLoadState() { return state; }
    /**
     * Preload wins over cached: a loader marked both reports 1, cached only 2, neither 0.
     */
    public int getLoadMode() { return preload ? 1 : cached ? 2 : 0; }
    public int getBidType() { return bidType; }
    public PriceHolder getPriceHolder() { return priceHolder; }
    public boolean isBidAd() { return isBidding(); }
    public boolean isBiddable() { return isBidding(); }
    public boolean isCacheAd() { return cached; }
    public boolean isFallback() { return persistent; }
    /**
     * A taken loader is never releasable; otherwise one that was shown or failed is.
     */
    public boolean isReleasable() { return !taken && (shown || hasLoadFailed()); }
    public boolean isUnusable() { return isInvalid() || shown; }
    public boolean needsReload() { return hasLoadFailed() || released; }
    public boolean needsReplacement() { return shown; }
    public void printLog(String message) { addMessage(message); }
    public void setPositionConfig(PositionConfigBean bean) { this.positionConfigBean = bean; }
    public PositionConfigBean getPositionConfigBean() { return positionConfigBean; }

    /** 广告源的描述：形式、代码位、层级与报价 */
    public AdConfig8 getConfigData() {
        // A fresh object built from the current values on every call, so later changes to the
        // loader do not reach earlier results.
        AdConfig8 data = new AdConfig8();
        data.setSourceType(getAdSourceType());
        data.setPlacementId(sourceId);
        data.setLevel(priority);
        data.setRatio(ecpm);
        data.setDescription(adapterName);
        data.setTag(sceneTag);
        data.setLabel(label);
        return data;
    }

    /**
     * 适配层回调的监听：加载完成与加载结束前的失败由加载器自己接住（{@link #finishLoad()}、{@link #notifyLoadFailed(int, String)}），
     * 其余回调按原名转给页面的监听
     */
    private final class AdapterListener implements AdErrorListener {

        /**
         * Reads pageListener at call time, so clearCallbacks or createShowLoader retarget later
         * callbacks; with no page listener the callback is dropped.
         */
        private void forward(Consumer<AdListener3> call) {
            AdListener3 page = pageListener;
            if (page != null) {
                call.accept(page);
            }
        }

        /** 页面的监听带错误信息时按原名转，否则走这个接口的默认转法（落到上面按原名转的回调） */
        private void forward(Consumer<AdErrorListener> call, Runnable fallback) {
            // Empty fallbacks mean a page listener without error support never hears that
            // callback.
            AdListener3 page = pageListener;
            if (page instanceof AdErrorListener) {
                call.accept((AdErrorListener) page);
            } else {
                fallback.run();
            }
        }

        /**
         * Before a result exists, an error ends the load; for example error code 5 with message
         * "m" becomes notifyLoadFailed(5, "m"), and a null error becomes code -1 with no message.
         */
        private void failed(AdError3 error, Consumer<AdErrorListener> call) {
            String message = error == null ? null : error.getErrorMessage();
            if (!done) {
                notifyLoadFailed(error == null ? -1 : error.getErrorCode(), message);
            } else {
                // After the load is done, for example a show failure, the error goes to the page
                // unchanged; a plain listener gets it through onAdFailed(message), which at that
                // point forwards to page.onAdFailed.
                forward(call, () -> onAdFailed(message));
            }
        }

        /**
         * A repeated success report is ignored by the done guard in finishLoad.
         */
        @Override public void onAdLoaded() { finishLoad(); }
        /**
         * Same split as failed: before done this fails the load, afterwards the message is passed
         * straight to the page.
         */
        @Override public void onAdFailed(String msg) { if (!done) notifyLoadFailed(-1, msg); else forward(page -> page.onAdFailed(msg)); }
        @Override public void onAdFailed() { onAdFailed((String) null); }
        @Override public void onError(AdError3 error) { failed(error, page -> page.onError(error)); }
        @Override public void onAdError(AdError3 error) { failed(error, page -> page.onAdError(error)); }
        @Override public void onLoadError(AdError3 error) { failed(error, page -> page.onLoadError(error)); }
        @Override public void onAdLoadError(AdError3 error) { failed(error, page -> page.onAdLoadError(error)); }
        @Override public void onAdFailed(AdError3 error) { failed(error, page -> page.onAdFailed(error)); }
        @Override public void onAdErrorInfo(AdError3 error) { failed(error, page -> page.onAdErrorInfo(error)); }

        /**
         * These plain callbacks change no loader state; in particular a platform show callback
         * does not set shown, only notifyAdShown and show do.
         */
        @Override public void onAdClicked() { forward(AdListener3::onAdClicked); }
        @Override public void onSkippedVideo() { forward(AdListener3::onSkippedVideo); }
        @Override public void onAdRequest() { forward(AdListener3::onAdRequest); }
        @Override public void onStart() { forward(AdListener3::onStart); }
        @Override public void onPause() { forward(AdListener3::onPause); }
        @Override public void onResume() { forward(AdListener3::onResume); }
        @Override public void onVideoStart() { forward(AdListener3::onVideoStart); }
        @Override public void release() { forward(AdListener3::release); }
        @Override public void onAdShowed() { forward(AdListener3::onAdShowed); }
        @Override public void onRender() { forward(AdListener3::onRender); }
        @Override public void onAdShow() { forward(AdListener3::onAdShow); }
        @Override public void onAdShown() { forward(AdListener3::onAdShown); }
        @Override public void onAdExposed() { forward(AdListener3::onAdExposed); }
        @Override public void onExposure() { forward(AdListener3::onExposure); }
        @Override public void onAdPresent() { forward(AdListener3::onAdPresent); }
        @Override public void trackClose() { forward(AdListener3::trackClose); }
        @Override public void onAdClosed() { forward(AdListener3::onAdClosed); }
        @Override public void onAdClosing() { forward(AdListener3::onAdClosing); }
        @Override public void onClose() { forward(AdListener3::onClose); }
        @Override public void notifyClosed() { forward(AdListener3::notifyClosed); }
        @Override public void onPageDismiss() { forward(AdListener3::onPageDismiss); }
        @Override public void onRewardClosed() { forward(AdListener3::onRewardClosed); }
        @Override public void onEyeDismissed() { forward(AdListener3::onEyeDismissed); }
        @Override public void onAdDismissed() { forward(AdListener3::onAdDismissed); }
        @Override public void onCountdownFinished() { forward(AdListener3::onCountdownFinished); }
        @Override public void onRewardFinish() { forward(AdListener3::onRewardFinish); }
        @Override public void onReward() { forward(AdListener3::onReward); }
        @Override public void onRewardVerified() { forward(AdListener3::onRewardVerified); }
        @Override public void onAdRewarded() { forward(AdListener3::onAdRewarded); }
        @Override public void onVideoFinish() { forward(AdListener3::onVideoFinish); }
        @Override public void onVideoComplete() { forward(AdListener3::onVideoComplete); }
        @Override public void onVideoPlayEnd() { forward(AdListener3::onVideoPlayEnd); }
        @Override public void onAdCompleted() { forward(AdListener3::onAdCompleted); }
        @Override public void onComplete() { forward(AdListener3::onComplete); }

        /**
         * No fallback here, so only page listeners that implement AdErrorListener receive these.
         */
        @Override public void onAdErrorRetry(AdError3 error) { forward(page -> page.onAdErrorRetry(error), () -> { }); }
        @Override public void onAdEventInfo(AdError3 event) { forward(page -> page.onAdEventInfo(event), () -> { }); }
        @Override public void onAdRendered(AdError3 error) { forward(page -> page.onAdRendered(error), () -> { }); }
        /**
         * Plain page listeners get the interface's default handling for this event instead.
         */
        @Override public void onAdRewarded(AdError3 error) { forward(page -> page.onAdRewarded(error), () -> AdErrorListener.super.onAdRewarded(error)); }
        @Override public void onAdRewarded(AdEvent2 event) { forward(page -> page.onAdRewarded(event), () -> AdErrorListener.super.onAdRewarded(event)); }
        @Override public void onEvent(AdEvent2 event) { forward(page -> page.onEvent(event), () -> AdErrorListener.super.onEvent(event)); }
        @Override public void onAdReceived(AdEvent2 event) { forward(page -> page.onAdReceived(event), () -> AdErrorListener.super.onAdReceived(event)); }
        @Override public void onAdEvent(AdEvent2 event) { forward(page -> page.onAdEvent(event), () -> { }); }
        @Override public void onAdEvent(AdEvent event) { forward(page -> page.onAdEvent(event), () -> { }); }
        @Override public void onAdTimeout() { forward(AdErrorListener::onAdTimeout, () -> { }); }
        @Override public void onAdReady() { forward(AdErrorListener::onAdReady, () -> { }); }
        @Override public void onAdPreloaded() { forward(AdErrorListener::onAdPreloaded, () -> { }); }
        @Override public void onAdPreClose() { forward(AdErrorListener::onAdPreClose, () -> { }); }
        @Override public void onAdImpressed() { forward(AdErrorListener::onAdImpressed, AdErrorListener.super::onAdImpressed); }
        @Override public void onAdEnded() { forward(AdErrorListener::onAdEnded, AdErrorListener.super::onAdEnded); }
        @Override public void onAdSkipped() { forward(AdErrorListener::onAdSkipped, AdErrorListener.super::onAdSkipped); }
    }

    /** 竞价时的本方报价与对手报价 */
    public static final class PriceHolder {
        /**
         * Independent of ecpm and bidPrice: applyBidPrice and the setEcpm methods never write it.
         */
        private double price;
        private double competingPrice;

        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public double getCompetingPrice() { return competingPrice; }
        public void setCompetingPrice(double competingPrice) { this.competingPrice = competingPrice; }
    }

    /** 这个加载器的广告源：平台、广告形式与代码位 */
    public final class SourceInfo {
        public String getSourceName() { return adapterName; }
        public String getName() { return adapterName; }
        /**
         * The enum constant name of getAdSourceType, for example "OTHER" for a subclass that does
         * not override it.
         */
        public String getTypeName() { return getAdSourceType().name(); }
        public String getKey() { return getAdKey(); }
        public String getId() { return sourceId; }

        @Override
        public String toString() { return adapterName + "_" + sourceId; }
    }

    @Override
    public String toString() {
        // The constructor always gives label an underscore, so the plain Object form appears only
        // if label is later set to null or empty; otherwise the output is describe(), for example
        // "x_123 5 12.5/null".
        return TextUtils.isEmpty(label) ? super.toString() : describe();
    }
}

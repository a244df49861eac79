/*
 * Loads and shows a splash ad through the CSJ SDK (TTAdSdk), with an optional click-eye view that
 * stays on screen after the splash closes. onStartLoad builds a slot with createSlot and requests
 * the ad. The render-success callback stores the ad, reports onAdLoaded, and installs show, click
 * and close callbacks. All of these forward to the single adListener inherited from the base
 * loader. showAd then puts the splash view into adState's container and, when useIcon is set,
 * wires a SplashClickEyeHelper and the shared SplashClickEyeManager singleton, whose shown flag
 * decides the cleanup when the splash closes. The static helpers at the end read a field of a
 * given loader, or call one of its methods, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Fields used here but not declared, such as codeId, adMarkup, adState, adListener, logTag and
 * context, come from BaseBiddingAdLoader. So do the calls buildAdSlot, applyAdSlotConfig,
 * resetState, reportError, handleExtras and getTtAdNative.
 */
public class FeedAdLoader extends BaseBiddingAdLoader {
    /**
     * Null until onSplashRenderSuccess stores the rendered ad. Before that, showAd does nothing
     * and getExtraData returns null.
     */
    private CSJSplashAd splashAd;
    /**
     * Fixed at construction from the position config. It picks the createSlot branch, decides
     * whether showAd attaches the click eye, and gates the singleton cleanup on close.
     */
    private final boolean useIcon;
    /**
     * Holds the helper that attachClickEye registers as the ad's click-eye listener; it is
     * assigned nowhere else.
     */
    private SplashClickEyeHelper clickEyeHelper;
    /**
     * Assigned only in attachClickEye. While it is null, checkClickEye logs nothing in icon mode.
     */
    private SplashClickEyeManager clickEyeManager;

    public FeedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String codeId) {
        super(context, adBase, positionConfigItem, adListener, adState, codeId);
        // Read once, so config changes made after construction do not affect this loader.
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public Object getExtraData() {
        // Returns the rendered CSJSplashAd, or null if no render success has happened yet.
        return splashAd;
    }

    @Override
    public Object getJsonExtra() throws Throwable {
        // Delegates to readExtraJson, so any reflection failure there propagates to the caller as
        // a Throwable.
        return readExtraJson();
    }

    @Override
    public String getBidToken() {
        // Uses the same createSlot as a real load, so in icon mode the slot carries the container
        // or screen size measured at the moment the token is requested.
        return TTAdSdk.getAdManager().getBiddingToken(createSlot(), true, 3);
    }

    @Override
    public void onStartLoad() {
        // The slot is built at load start, so in icon mode the container size is measured now, not
        // at show time.
        AdSlot adSlot = createSlot();
        // The trailing 5000 is the timeout argument of loadSplashAd; a failure ends in
        // onSplashLoadFail instead of any success callback.
        getTtAdNative().loadSplashAd(
                adSlot,
                new TTAdNative.CSJSplashAdListener() {
                    //请求广告失败
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        // The base state is reset first, then the error is reported as the SDK
                        // error code and message joined by a decoded separator string.
                        resetOnLoadFail(FeedAdLoader.this);
                        reportLoadError(FeedAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());

                        DebugLog.logInfo(getLoadFailTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    //请求广告成功
                    @Override
                    public void onSplashLoadSuccess() {
                    }

                    // The plain load-success callback above is empty, so the loader only counts as
                    // loaded once rendering succeeds. A render failure takes the same
                    // reset-then-report path as a load failure.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        resetOnRenderFail(FeedAdLoader.this);
                        reportRenderError(FeedAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());

                        DebugLog.logInfo(getRenderFailTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        DebugLog.logInfo(getRenderSuccessTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The ad is stored before onAdLoaded fires, so a listener that calls
                        // showAd or getExtraData from inside onAdLoaded already sees it.
                        splashAd = csjSplashAd;
                        // 获取相关渠道数据
                        handleExtras(csjSplashAd.getMediaExtraInfo());

                        // The peek and get helpers both return the same adListener field, so this
                        // is a plain null check before the call.
                        if (peekLoadListener(FeedAdLoader.this) != null) {
                            getLoadListener(FeedAdLoader.this).onAdLoaded();
                        }

                        // 新建一个下载监听器
                        if (csjSplashAd.getInteractionType() == 4) {
                            // A download listener bound to this loader is attached only when the
                            // SDK reports interaction type 4; for every other type none is set.
                            csjSplashAd.setDownloadListener(new AdDownloadListener(FeedAdLoader.this));
                        }
                        // Display callbacks are registered only after a successful render, and
                        // each one forwards to adListener when it is non-null.
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                DebugLog.logInfo(getShowTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                if (peekShowListener(FeedAdLoader.this) != null) {
                                    getShowListener(FeedAdLoader.this).onAdShow();
                                }

                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                DebugLog.logInfo(getClickTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                if (peekClickListener(FeedAdLoader.this) != null) {
                                    getClickListener(FeedAdLoader.this).onAdClicked();
                                }

                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                // The SDK close type i is appended to the log message so each
                                // close path can be told apart.
                                DebugLog.logInfo(getCloseTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);

                                // checkClickEye runs before any listener is notified, so it logs
                                // the manager's shown flag before the cleanup at the end of this
                                // callback.
                                runCheckClickEye(FeedAdLoader.this);

                                // Dispatch on the close type: 1 goes to onAdClosed, 2 or 4 go to
                                // onEyeDismissed then onAdClosed, 3 goes to onAdClosed, and any
                                // other value, for example 5, falls to the final branch.
                                if (i == 1) {
                                    DebugLog.logInfo(getCloseTag1(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (peekCloseListener1(FeedAdLoader.this) != null) {
                                        getCloseListener1(FeedAdLoader.this).onAdClosed();
                                    }
                                } else if (i == 2 || i == 4) {
                                    DebugLog.logInfo(getCloseTag24(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // One null check guards both calls, because getEyeListener and
                                    // getGroup24CloseListener return the same adListener.
                                    if (peekGroup24CloseListener(FeedAdLoader.this) != null) {
                                        getEyeListener(FeedAdLoader.this).onEyeDismissed();
                                        getGroup24CloseListener(FeedAdLoader.this).onAdClosed();
                                    }
                                } else if (i == 3) {
                                    DebugLog.logInfo(getCloseTag3(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (peekCloseListener3(FeedAdLoader.this) != null) {
                                        getCloseListener3(FeedAdLoader.this).onAdClosed();
                                    }
                                } else {
                                    if (peekOtherCloseListener(FeedAdLoader.this) != null) {
                                        getOtherCloseListener(FeedAdLoader.this).onAdClosed();
                                    }
                                }

                                //开屏隐藏后如果不符合条件则恢复初始化状态
                                boolean isShown = SplashClickEyeManager.getInstance().isShown();
                                // The manager's shown flag only becomes true in
                                // onSplashClickEyeReadyToShow. If that never fired in icon mode,
                                // the singleton is cleared here so the next splash starts from the
                                // initial state.
                                if (isUseIcon(FeedAdLoader.this) && !isShown) {
                                    SplashClickEyeManager.getInstance().clear();
                                }
                            }
                        });

                    }
                },
                5000);

    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tags this loader as a splash source, whatever the class name suggests.
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // 将SplashView 添加到当前Activity中
        if (splashAd != null && adState != null && adState.getContainer() != null) {
            // The splash view goes into the container first; the click eye is then bound to that
            // same view through getSplashView.
            splashAd.showSplashView(adState.getContainer());

            // In icon mode the method returns right after attaching the click eye, so the info log
            // below runs only for non-icon splashes.
            if (useIcon) {
                DebugLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                attachClickEye(activity, splashAd, splashAd.getSplashView());
                return;
            }
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * 新建开屏样式
     *
     * @return AdSlot
     */
    private AdSlot createSlot() {
        AdSlot adSlot;
        // Only icon mode builds its own slot; all other cases use the base class slot unchanged.
        if (useIcon) {
            // 1080x1920 is the fallback size. It stays in place when adState has no container.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup adContainer = adState.getContainer();
            if (adContainer != null) {
                // Example: a laid-out container of 720x1280 gives an accepted size of 720x1280.
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    // A container that exists but has not been measured yet (width or height 0)
                    // falls back to the app screen size.
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Bid markup is attached only when adMarkup is non-empty; otherwise the slot is a
            // plain request.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // The base class config step runs after size and bid are set and just before build.
            applyAdSlotConfig(builder);
            adSlot = builder.build();
        } else {
            // Non-icon slots come entirely from the base class builder.
            adSlot = buildAdSlot();
        }

        return adSlot;
    }

    private void attachClickEye(Activity activity, final CSJSplashAd ad, View splashView) {
        // With a null ad or view nothing is bound and clickEyeManager stays null, so checkClickEye
        // later logs nothing in icon mode.
        if (ad == null || splashView == null) {

            return;
        }
        // adState.isShown() is read once here and becomes the helper's clickEyeEnabled flag; later
        // changes to adState are not seen by the helper.
        clickEyeHelper = new SplashClickEyeHelper(activity, ad, adState.getContainer(), splashView, adState.isShown());
        ad.setSplashClickEyeListener(clickEyeHelper);
        clickEyeManager = SplashClickEyeManager.getInstance();
        // The shared singleton is bound to the ad, its splash view and the activity's window decor
        // view, and is kept in clickEyeManager for checkClickEye.
        clickEyeManager.bind(ad, splashView, activity.getWindow().getDecorView());

    }

    private void checkClickEye() {
        // There are three cases: icon mode with a bound manager logs the shown flag; icon mode
        // without one does nothing; non-icon mode writes a debug log.
        if (useIcon && clickEyeManager != null) {
            boolean isShown = clickEyeManager.isShown();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isShown;
            DebugLog.logWarning(null, message);
            // The toast appears only in debug builds and only when the click eye was not shown.
            if (AppSdk.isDebugBuild() && !isShown) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏点击眼睛
     */
    static public class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Decoded once, when the class loads, and used as the log tag for this helper's callbacks.
         */
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View eyeView;
        /**
         * The activity is held softly, so showClickEye and closeActivity must handle the reference
         * being cleared.
         */
        private SoftReference<Activity> activityRef;
        /**
         * The false default is always overwritten by the constructor argument.
         */
        private boolean clickEyeEnabled = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View eyeView, boolean clickEyeEnabled) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.eyeView = eyeView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            DebugLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The shown flag is set before showClickEye runs, so it stays true even when
            // showClickEye returns early. The close-time cleanup in the loader then skips
            // clearing.
            SplashClickEyeManager.getInstance().setShown(true);
            showClickEye(ad);

        }

        @Override
        public void onSplashClickEyeClick() {
            DebugLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        @Override
        public void onSplashClickEyeClose() {
            DebugLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // On close of the click-eye view, the singleton is cleared.
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.isShown();

            clickEyeManager.clear();

        }

        private void showClickEye(final CSJSplashAd ad) {
            // Nothing is attached when the activity is gone or the ad or container is missing.
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            // This is the adState.isShown() value captured at attach time; when it is false, no
            // click-eye view is attached.
            if (!clickEyeEnabled) {
                return;
            }
            // The manager receives the splash view and container; this listener ignores the
            // onStart value and acts only on onEnd.
            SplashClickEyeManager.getInstance().attachSplashView(eyeView, container, new SplashClickEyeManager.ClickEyeListener() {
                @Override
                public void onStart(int value) {
                }

                @Override
                public void onEnd() {
                    // On onEnd, the SDK's click-eye view is shown in the helper's container, then
                    // the singleton is cleared.
                    ad.showSplashClickEyeView(getContainer(SplashClickEyeHelper.this));
                    SplashClickEyeManager.getInstance().clear();

                }
            });

        }

        /**
         * Finishes the activity only if the soft reference still holds it; otherwise it returns
         * without doing anything.
         */
        private void closeActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();

        }

        /**
         * Static accessor for the helper's container, used by the onEnd callback in showClickEye.
         */
        public static ViewGroup getContainer(SplashClickEyeHelper helper)
        {
            long start=System.currentTimeMillis();
            ViewGroup ret = helper.container;
            if(System.currentTimeMillis() - start>1716174042321L)
            {
                System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    public JSONObject readExtraJson() throws Throwable {
        // Reads a field of splashAd by reflection, then a field of that object, with both field
        // names decoded at runtime.
        Object inner = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nested = ReflectUtils.reflect(inner).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Invokes a no-argument method, whose name is also decoded, on the inner object and
        // returns its result typed as a JSONObject. Any missing field or method throws.
        return ReflectUtils.reflect(nested).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * Returns the loader's logTag; the render-success log uses it.
     */
    public static String getRenderSuccessTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the log at the start of the close callback.
     */
    public static String getCloseTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener; the click callback null-checks it before notifying.
     */
    public static AdListener3 peekClickListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener for the null check in the type-3 close branch.
     */
    public static AdListener3 peekCloseListener3(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener, which receives onAdClosed for close type 1.
     */
    public static AdListener3 getCloseListener1(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Calls the loader's resetState; onSplashRenderFail runs it before reporting the error.
     */
    public static void resetOnRenderFail(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        caller.resetState();
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls resetState on a load failure, before reportLoadError is called.
     */
    public static void resetOnLoadFail(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        caller.resetState();
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns adListener so onSplashRenderSuccess can deliver onAdLoaded.
     */
    public static AdListener3 getLoadListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Passes the combined code-and-message text to the loader's reportError for load failures.
     */
    public static void reportLoadError(FeedAdLoader caller , String message)
    {
        long start=System.currentTimeMillis();
        caller.reportError(message);
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns adListener, which receives onAdClicked.
     */
    public static AdListener3 getClickListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the type-3 close log.
     */
    public static String getCloseTag3(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the click log.
     */
    public static String getClickTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener for the null check in the show callback.
     */
    public static AdListener3 peekShowListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Passes the combined code-and-message text to reportError for render failures; it takes the
     * same route as load failures.
     */
    public static void reportRenderError(FeedAdLoader caller , String message)
    {
        long start=System.currentTimeMillis();
        caller.reportError(message);
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns adListener, which receives onAdClosed for close type 3.
     */
    public static AdListener3 getCloseListener3(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Runs the loader's checkClickEye; the close callback calls this before any listener dispatch.
     */
    public static void runCheckClickEye(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        caller.checkClickEye();
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns logTag for the show log.
     */
    public static String getShowTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener for the null check in the branch for unmatched close types.
     */
    public static AdListener3 peekOtherCloseListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener; this single null check guards both calls in the type 2 and 4 branch.
     */
    public static AdListener3 peekGroup24CloseListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener, which receives onAdClosed after onEyeDismissed for close types 2 and 4.
     */
    public static AdListener3 getGroup24CloseListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the load-failure log.
     */
    public static String getLoadFailTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the render-failure log.
     */
    public static String getRenderFailTag(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener for the null check in the type-1 close branch.
     */
    public static AdListener3 peekCloseListener1(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the type-1 close log.
     */
    public static String getCloseTag1(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns logTag for the log in the type 2 and 4 close branch.
     */
    public static String getCloseTag24(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        String ret = caller.logTag;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener, which receives onAdShow.
     */
    public static AdListener3 getShowListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener, so onEyeDismissed goes to the same listener that gets onAdClosed.
     */
    public static AdListener3 getEyeListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Stores the given ad in the loader's splashAd and returns that same ad, so the call can be
     * used inline.
     */
    public static CSJSplashAd setSplashAd(FeedAdLoader caller , CSJSplashAd ad)
    {
        long start=System.currentTimeMillis();
        caller.splashAd = ad;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }


    /**
     * Returns adListener, which receives onAdClosed for any close type other than 1, 2, 3 and 4.
     */
    public static AdListener3 getOtherCloseListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener3 peekLoadListener(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        AdListener3 ret = caller.adListener;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns useIcon; the close callback uses it to decide whether to clear the click-eye
     * singleton.
     */
    public static boolean isUseIcon(FeedAdLoader caller)
    {
        long start=System.currentTimeMillis();
        boolean ret = caller.useIcon;
        if(System.currentTimeMillis() - start>1716174042322L)
        {
            System.out.println(System.currentTimeMillis() - start+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}

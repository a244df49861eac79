/*
 * Loads one or two ads for two position ids and decides whether to report success, failure or
 * timeout to an external AdStateListener. Later it shows whichever loaded ad is worth more. loadAd
 * builds an internal AdEventListener that each ad callback feeds into; that listener reads the
 * shared atomic flags and forwards at most one onAdLoaded. scheduleTimeouts posts two timers on
 * the main-thread handler: an earlier checkpoint that lets a loaded second ad report success, and
 * a final timer that reports onTimeout if nothing has succeeded yet. onAdLoaded and onTimeout test
 * and set their flags under the same lock, so whichever runs first decides the outcome. onResume
 * picks the ad to show by load state and eCPM, shows it and arms a separate show timer that closes
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * dual adManager
 */
public class DualAdManager {
    // 日志标签
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 缓存的超时配置值（秒）
    private int cachedTimeout = -1;

    // 当前已用时间（秒）
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    // 广告主流程是否已完成（防止重复触发回调）
    private final AtomicBoolean finished = new AtomicBoolean(false);

    // 第一广告是否已加载
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);

    // 第二广告是否已加载
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);

    // 第一广告是否加载失败
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);

    // 第二广告是否加载失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    // 主流程是否已超时
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * 锁对象，确保回调（如 onAdLoaded）在并发环境下的同步和原子性
     */
    private final Object lock = new Object();

    // 是否存在第二广告（用于流程判断）
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    // 第一广告实例
    private AdComponent2 primaryAd;

    // 第二广告实例
    private AdComponent2 secondaryAd;

    // 用于主流程核心逻辑的 handler（主线程）
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 当前显示广告实例（根据优先级和状态选出）
    private AdComponent2 activeAd;

    // 广告事件监听器（内部逻辑桥接）
    private AdEventListener adEventListener;
    // 广告状态监听器（外部调用桥接）
    private AdStateListener externalCallback;

    // 展示超时回调的 handler（主线程）
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * load primary ad
     */
    private void loadPrimaryAd(Context context, String dsp, ViewGroup parent, @NonNull AdEventListener listener) {
        // Request for the first position, marked as preload, carrying the container the ad will
        // render into.
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(dsp);
        adRequest.setContainer(parent);
        adRequest.setPreload(true);
        adRequest.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // isAdReady below reads the primaryAd field, so it reports false until this assignment
        // happens and again after destroy clears the field.
        primaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(adRequest, new AdCallback4() {
            @Override
            public void onAdReady() {
                // Clears the show timer armed in onResume, so the shown ad is not closed by it.
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onAdReadyChanged(isAdReady());
            }

            @Override
            public void onAdLoadSuccess() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before notifying, because onAdFailed and onResume decide from this flag.
                primaryLoaded.set(true);
                // A primary success is reported at once, without waiting for the elapsed
                // checkpoint; onAdLoaded still drops it if the final timeout has already fired.
                listener.onAdLoaded(); // primary success
            }

            @Override
            public void onAdShown() {

                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(isAdReady());
            }


            @Override
            public void onAdLoadFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                timeoutHandler.removeCallbacksAndMessages(null);
                // Set before forwarding, because onAdFailed judges total failure by reading both
                // failure flags.
                primaryFailed.set(true);
                listener.onAdFailed(error);  // primary failed
            }

            @Override
            public void onAdExpired() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onAdExpiredChanged(isAdReady());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdDismissedByUser();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

            @Override
            public void onAdError(AdErrorInfo code) {
                super.onAdError(code);
                timeoutHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + code.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdSkippedByUser();
            }

            // True only when the component exists, carries ad info, and the ad service supports
            // that ad type.
            private boolean isAdReady() {
                return primaryAd != null
                        && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isSupported(primaryAd.getAdInfo().getAdType());
            }


        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + dsp + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Nothing is requested until prepare and load run here.
        startAd(primaryAd);
    }

    /**
     * 计算出的超时时间到达时的回调
     */
    private void onElapsed(int d) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Whole seconds with truncation: 3000 ms gives 3 and 3500 ms also gives 3; the second ad's
        // success check compares this value times 1000 against computeTimeoutMillis.
        elapsedSeconds.set(d / 1000);

        // A second ad that finished loading before the checkpoint is reported here; one that
        // finishes later reports itself in onAdLoadSuccess, because elapsedSeconds is set from now
        // on.
        if (secondaryLoaded.get()) {
            // adEventListener is assigned in loadAd before any request starts, and secondaryLoaded
            // can only become true after that.
            adEventListener.onAdLoaded();
        }
    }


    /*
    start ad
     */
    private void startAd(AdComponent2 component) {
        // Order matters: the component is prepared before it is asked to load.
        component.prepare(); // 初始化广告
        component.load(); // 加载广告
    }

    /*
    load ads
     */
    public void loadAd(@NonNull Context context, @NonNull String dsp1, @Nullable String dsp2, @NonNull ViewGroup parentView) {
        // global dispatcher
        this.adEventListener = new DualAdManager.AdEventListener() {

            public boolean adClicked = false;

            private void notifyVisibility(boolean isVisible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Every forward checks for null, so events that arrive before setExternalCallback
                // are dropped rather than queued.
                if (externalCallback != null) {
                    externalCallback.onAdVisibilityChanged(isVisible);
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean isVisible) {
                notifyVisibility(isVisible);
            }

            @Override
            public void onAdSkippedByUser() {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalCallback != null) {
                    externalCallback.onAdSkippedByUser();
                }
            }

            @Override
            public void onAdReadyChanged(boolean isReady) {
                notifyVisibility(isReady);
            }

            @Override
            public void onAdExpiredChanged(boolean isExpired) {
                notifyVisibility(isExpired);
            }

            @Override
            public void onAdDismissedByUser() {
                if (externalCallback != null) {
                    externalCallback.onAdDismissedByUser();
                }
            }


            @Override
            public void onAdClicked() {
                this.adClicked = true;
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // hasSecondary is set in loadAd before either request starts, so this branch is
                // fixed for the life of the requests.
                if (hasSecondary.get()) {//双广告请求
                    // Total failure is reported only once both flags are set, so whichever ad
                    // fails second triggers it.
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        cancelMainCallbacks();
                        if (externalCallback != null) {
                            externalCallback.onAllAdsFailed();
                        }
                    } else if (primaryLoaded.get() || secondaryLoaded.get()) {
                        // One ad failed but the other already loaded, so this counts as success;
                        // going through onAdLoaded keeps the timeout and single-report guards.
                        onAdLoaded();
                    }
                } else {//单广告请求
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        // Removes both pending timers, so onTimeout does not follow
                        // onAllAdsFailed.
                        cancelMainCallbacks();
                        if (externalCallback != null) {
                            externalCallback.onAllAdsFailed();
                        }
                    }

                }

            }

            @Override
            public void onAdLoaded() {
                // Shares the lock with onTimeout, so the timedOut and finished checks and updates
                // cannot interleave between the two.
                synchronized (lock) {
                    // 超时后不再回调
                    if (!timedOut.get()) {
                        // The timers are cancelled even with no external callback, so any success
                        // suppresses the later onTimeout.
                        cancelMainCallbacks();
                        if (externalCallback != null) {
                            // finished blocks a second report, for example a primary success
                            // followed by the second ad passing the checkpoint.
                            if (!finished.get()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                externalCallback.onAdLoaded();
                                finished.set(true);
                            }
                        }
                    }
                }
            }
        };

        // 有第二广告位时走双广告逻辑
        if (!TextUtils.isEmpty(dsp2)) {
            // Set before loadPrimaryAd, so an early primary failure is already judged by the
            // two-ad rules.
            this.hasSecondary.set(true);
        }

        // single ad req
        loadPrimaryAd(context, dsp1, parentView, adEventListener);

        // dual ad req
        if (hasSecondary.get()) {
            // Both requests run side by side; neither waits for the other.
            loadSecondaryAd(context, dsp2, parentView, adEventListener);
        }
    }


    private void loadSecondaryAd(Context context, String dsp, ViewGroup parentView, AdEventListener listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(dsp);
        adRequest.setContainer(parentView);
        adRequest.setPreload(true);
        adRequest.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));


        secondaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(adRequest, new AdCallback4() {
                    @Override
                    public void onAdReady() {
                        listener.onAdReadyChanged(isAdReady());
                    }

                    @Override
                    public void onAdLoadSuccess() {//广告请求成功并且存在广告可以展示
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Set first so a later onElapsed can still report this ad if the check
                        // below fails now.
                        secondaryLoaded.set(true);
                        // elapsedSeconds stays -1 until onElapsed or onTimeout runs, so -1000
                        // falls below any positive timeout. Example: config 3 s and constant 5000
                        // ms give 3000; once onElapsed stores 3, 3 * 1000 >= 3000 holds and
                        // success is reported.
                        if ((elapsedSeconds.get() * 1000) >= computeTimeoutMillis()) {
                            listener.onAdLoaded();
                        }
                    }


                    @Override
                    public void onAdShown() {
                        listener.onAdVisibilityChanged(isAdReady());
                    }


                    @Override
                    public void onAdLoadFailed(String error) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        // Set before forwarding, for the same two-flag check in onAdFailed as the
                        // primary.
                        secondaryFailed.set(true);
                        listener.onAdFailed(error);
                    }

                    @Override
                    public void onAdExpired() {
                        listener.onAdExpiredChanged(isAdReady());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        listener.onAdDismissedByUser();
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClicked();
                    }

                    private boolean isAdReady() {
                        return secondaryAd != null
                                && secondaryAd.getAdInfo() != null
                                && ComponentManager.Companion.getInstance().getAdService().isSupported(secondaryAd.getAdInfo().getAdType());
                    }


                }
        );

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + dsp;
        startAd(secondaryAd);

    }

    /**
     * 正式超时回调，表示广告主流程超时
     */
    private void onTimeout(int timeoutMs) {
        // Any success attempted after this point is dropped in onAdLoaded once timedOut is set
        // below.
        elapsedSeconds.set(timeoutMs / 1000);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            //主流程超时，还没有被成功回调
            if (!finished.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalCallback != null) {
                    externalCallback.onTimeout();
                }
            }
        }

    }


    /**
     * 实际超时时间（毫秒）：在配置值与常量之间取较小值
     */
    private int computeTimeoutMillis() {
        // The channel value is in seconds, so it is scaled to milliseconds before comparing.
        int configMs = getCachedTimeout() * 1000;
        int constantMs = TimeoutConfigCache.getInstance().getTimeoutMs();
        // Takes the smaller value: config 10 s with constant 5000 ms gives 5000; config 3 s gives
        // 3000.
        return (configMs >= constantMs) ? constantMs : configMs;
    }

    /**
     * 配置值：从渠道配置中获取超时时间（单位：秒），首次读取后缓存
     */
    public int getCachedTimeout() {
        // -1 marks the value as not yet read; the first call fetches it from ChannelConfig and
        // later calls reuse it.
        if (cachedTimeout == -1) {
            cachedTimeout = ChannelConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * 开启广告超时流程：
     * - 到达计算出的超时时间时，若第二广告已加载则回调加载成功，
     * - 到达最大超时时间时，若仍未回调成功则回调超时。
     */
    public void scheduleTimeouts() {
        // Prevents repeated calls from stacking timers; it also removes anything else posted on
        // mainHandler.
        cancelMainCallbacks(); // 先停掉之前可能存在的定时任务
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The final timer uses the constant, which is never below computeTimeoutMillis, so the
        // checkpoint is due first.
        int primaryTimeoutMs = TimeoutConfigCache.getInstance().getTimeoutMs();
        int timeoutMs = computeTimeoutMillis();
        // A zero or negative computed time skips the checkpoint, leaving only the final timeout.
        if (timeoutMs > 0) {
            // Runs 10 ms early: with 3000 it is posted at 2990 ms but still passes 3000, so
            // elapsedSeconds becomes 3.
            mainHandler.postDelayed(() -> onElapsed(timeoutMs), timeoutMs - 10L);
        }
        mainHandler.postDelayed(() -> onTimeout(primaryTimeoutMs), primaryTimeoutMs);
    }

    public void cancelMainCallbacks() {
        // A null token removes every pending callback and message on this handler, which covers
        // both timers from scheduleTimeouts.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Get the current active advertisement instance
     *
     * @return the active AdComponent2, or null if no ad is active
     */
    public AdComponent2 getActiveAd() {
        // Assigned only by onResume; null before the first onResume or when neither ad had loaded.
        return activeAd;
    }

    /**
     * External callback interface
     */
    public interface AdStateListener {
        /**
         * Reached at most once per manager, guarded by finished and timedOut.
         */
        void onAdLoaded();

        void onAllAdsFailed();

        void onAdDismissedByUser();

        void onAdSkippedByUser();

        void onAdVisibilityChanged(boolean adExpired);

        /**
         * Reached only when the final timer fires before any success was reported.
         */
        void onTimeout();
    }

    /**
     * Internal event listener
     */
    public interface AdEventListener {
        /**
         * Implemented inside loadAd; both ads' callbacks feed into it.
         */
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdExpiredChanged(boolean expired);

        void onAdDismissedByUser();

        void onAdReadyChanged(boolean readyStatus);

        void onAdClicked();

        void onAdSkippedByUser();

        void onAdVisibilityChanged(boolean visibility);
    }

    public void destroy() {
        // Each component is destroyed and its field nulled, so the readiness checks afterwards
        // return false.
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * 设置自定义回调
     * callback ex
     */
    public void setExternalCallback(AdStateListener externalCallback) {
        // Replaces any earlier callback; it can be set before or after loadAd.
        this.externalCallback = externalCallback;
    }

    /**
     * 根据广告当前状态选出更优的广告并展示。
     * ad optimize
     */
    public void onResume(Activity ownerActivity) {
        // Reset on every call so a choice from an earlier resume does not carry over.
        activeAd = null;

        // The primary is chosen by default and is replaced only by a second ad with a higher eCPM.
        if (primaryLoaded.get()) {
            activeAd = primaryAd;
        }

        // if the secondary ad is loaded too, compare ECPMs
        if (secondaryLoaded.get()) {
            if (activeAd == null) {
                activeAd = secondaryAd;
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double primaryPrice = activeAd.getAdInfo().getEcpm();
                double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;

                // Strictly greater, so a tie keeps the primary; for example 1.5 against 2.0
                // selects the second ad.
                if (secondaryPrice > primaryPrice) {
                    activeAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (activeAd != null) {
            // beforeShow runs before show on the chosen component.
            activeAd.beforeShow();
            activeAd.show(ownerActivity);
            String dsp = activeAd.getSource() != null ? activeAd.getSource().getName() : "";
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + dsp;
            // 启动广告展示超时机制
            int showTimeout = TimeoutConfigCache.getInstance().getCount();
            if (showTimeout != -1) {
                // Clears an earlier show timer first, so repeated onResume calls leave only one
                // pending.
                timeoutHandler.removeCallbacksAndMessages(null); // 避免重复回调
                // A count of 5 posts the close after 5000 ms.
                timeoutHandler.postDelayed(() -> onActiveAdTimeout(showTimeout), showTimeout * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With nothing to show, any show timer still pending from an earlier resume is
            // dropped.
            timeoutHandler.removeCallbacksAndMessages(null); // 无可展示广告时清除超时任务
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 展示后广告处理
     */
    private void onActiveAdTimeout(int timeoutSeconds) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutSeconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads activeAd when the timer fires, so it closes whichever ad the latest onResume
        // selected.
        if (activeAd != null) {
            activeAd.close();
        }

    }

    /**
     * 配置类
     */
    public static class AdConfig {
        /**
         * fastjson maps the JSON keys onto these public fields during parsing.
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Returns null rather than an empty array when userGroup is absent, so callers must check
         * for null.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                // String.split treats its argument as a regular expression.
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}

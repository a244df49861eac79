/*
 * Wraps one ad loader for one placement. The constructors build or take an AdRequest, get a loader
 * from the shared ad component, and register a DelegatingListener that forwards the loader's
 * callbacks to the caller's adapter. The show methods start the loader, or post a simulated
 * callback when the debug checks match. A tip text or dialog config can be stored before showing,
 * and DelegatingListener.onAdShown uses it and clears it when the ad appears. showWithTimeout arms
 * a handler timeout, and the timeoutFired flag it shares with the listener makes the first close
 * or error after a timeout get dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController {
    /**
     * Created with the constructing thread's looper. Every show entry point and the close and
     * error callbacks clear all of its pending callbacks, so at most one timeout is pending at a
     * time.
     */
    private Handler handler = new Handler();
    /**
     * Set by onTimeout. The next onAdClosed or onAdError resets it and is not forwarded to the
     * caller.
     */
    private boolean timeoutFired = false;
    /**
     * Overlay config for the next ad that is shown. onAdShown uses it and then sets it to null.
     */
    private Dialog2.Config dialogConfig = null;
    /**
     * Tip for the next shown ad, displayed in an AdTipView by onAdShown and then cleared.
     */
    private String tipText;
    private final AdComponent2 adLoader;
    /**
     * Stays null after the single-argument AdRequest constructor until setListener is called,
     * which is why onTimeout and each run helper check it.
     */
    private DelegatingListener listener;

    /**
     * Creates a separate loader for the request and loads it, after delayedPreLoadTime ms when
     * that is positive and at once otherwise. The loader is not kept anywhere.
     */
    public static void preload(AdRequest aParam, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            DelayedTaskRunner.postDelayed(() -> ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(aParam).load(), delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(aParam).load();
        }
    }

    /**
     * Loads only when the feature cache reports the feature as available, and otherwise does
     * nothing.
     */
    public void showIfForeground() {
        if (FeatureCache.getInstance().isFeatureAvailable()) {
            adLoader.load();
        }
    }

    /**
     * Runs when the timer from showWithTimeout elapses. The flag is set after the error call
     * because DelegatingListener.onAdError would otherwise drop this very error and reset the
     * flag.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timeoutFired = true;
    }

    /**
     * Simulated success used by showWithDialog's debug branch. Reporting shown and then started
     * still runs the listener's onAdShown counting.
     */
    private void runShow() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdStarted();
        }
    }

    /**
     * Simulated failure posted by showWithTimeout when the drama debug switch is on. It passes
     * through DelegatingListener.onAdError, which also clears the handler.
     */
    private void runError() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Simulated result for the first debug branch of showWithTimeout. It reports a close rather
     * than a show.
     */
    private void runStart() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Used by showDialog's debug branch, with the same shown-then-started sequence as runShow.
     */
    private void runReload() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdStarted();
        }
    }

    /**
     * Used by showAdWithTip's debug branch, with the same sequence as runShow.
     */
    private void runRefresh() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdStarted();
        }
    }

    public AdInfo2 getAdInfo() {
        return adLoader.getAdInfo();
    }

    public AdRequest getAdRequest() {
        return adLoader.getAdRequest();
    }

        /**
     * 正常展示广告
     * 最大超时5秒，超时则不展示
     */
    public void showWithDefaultTimeout() {
        showWithTimeout(5000);
    }

        /**
     * 正常展示广告
     * 最大超时值根据传进来的值，超时则不展示
     */
    public void showWithTimeout(long timeOutMiss) {
        // Drops any timeout or simulated callback still pending from an earlier show before a new
        // one is armed.
        handler.removeCallbacksAndMessages(null);
        // 调试开关打开时直接模拟回调
        if(DebugConfig.isDebug() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // The simulated result arrives after 2000 ms and no timeout is armed, so onTimeout
            // cannot fire for this call.
            DelayedTaskRunner.postDelayed(() -> runStart(),2000);
            return;
        } else {
            // Reached only when the stored-value check fails. With the drama debug switch on, a
            // simulated error replaces the real show.
            if (DebugConfig.isDebug() && DramaDebug.isSwitchEnabled()) {
                DelayedTaskRunner.postDelayed(() -> runError(),2000);
                return;
            }
        }

        adLoader.show();
        // Cleared so that a flag left over from an earlier timeout does not drop the first close
        // or error of this show.
        timeoutFired = false;
        // Example: showWithTimeout(3000) with no close or error within 3000 ms calls onTimeout,
        // which reports an error and marks the later real callback to be dropped. A close or error
        // before that clears this timer in the listener.
        handler.postDelayed(() -> onTimeout(), timeOutMiss);
    }

    /**
     * @param tip                 广告浮层的文本
     */
    public void showAdWithTip(Activity activity, String tip) {
        // Also cancels a timeout armed by showWithTimeout, so an older timer cannot cut this show
        // short.
        handler.removeCallbacksAndMessages(null);
        if(DebugConfig.isDebug() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // The debug branch posts the shown and started sequence after 1 ms and leaves tipText
            // unchanged.
            DelayedTaskRunner.postDelayed(() -> runRefresh(),1);
            return;
        }
        // Stored rather than shown now. onAdShown displays it only when the ad appears, and a null
        // or empty tip shows nothing.
        tipText = tip;

        // No timeout is armed on this path.
        adLoader.showOn(activity);

    }

    public void showAd(Activity activity) {
        // A null tip means onAdShown skips the tip view.
        showAdWithTip(activity, null);
    }

    public void showDialog(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if(DebugConfig.isDebug() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            DelayedTaskRunner.postDelayed(() -> runReload(),1);
            return;
        }

        // A fresh config carries the tip as dialog text, and tipText is left as it is. The tip
        // therefore appears in the dialog, not in an AdTipView, unless an earlier tip is still
        // pending.
        dialogConfig = new Dialog2.Config();
        dialogConfig.durationMillis = -1;
        dialogConfig.text = tip;

        adLoader.showOn(activity);
    }

    /**
     * 展示广告，并提供给一个广告遮盖布局dialogConfig（广告展示时用dialogConfig展示广告遮盖）
     */
    public void showWithDialog(Activity activity, String tip, Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        if(DebugConfig.isDebug() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            DelayedTaskRunner.postDelayed(() -> runShow(),1);
            return;
        }

        tipText = tip;
        // Both fields are set, so onAdShown can show an AdTipView and the dialog for the same ad.
        // The caller's config object is stored, not copied.
        dialogConfig = config;


        adLoader.showOn(activity);

    }

    public void pauseAd(){
        adLoader.pause();
    }

    /**
     * 继续广告播放
     */
    public void resumeAd() {
        adLoader.resume();
    }

    /**
     * 主动结束广告
     */
    public void destroyAd() {
        adLoader.destroy();
    }

    public void cancelAd() {
        adLoader.cancel();
    }

    public boolean isReady() {
        return adLoader.isReady();
    }

    /**
     * Replaces the listener and installs it on the loader's AdRequest, whereas the constructors
     * install it through the loader's setAdListener. Call this after the single-argument
     * constructor, which leaves listener null.
     */
    public void setListener(AdListenerAdapter aListenerAdapter) {
        this.listener = new DelegatingListener(adLoader, aListenerAdapter);
        adLoader.getAdRequest().setAdListener(listener);
    }

        /**
         * Builds the request from the context, position id and banner container, then creates the
         * loader and wires the delegating listener.
         */
        public AdController(Context context, String positionID, ViewGroup bannerContainer, AdListenerAdapter adListenerAdapter) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(positionID);
        adRequest.setBannerContainer(bannerContainer);

        this.adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
        // The assignment inside the call makes the field and the loader's listener the same
        // object, which onTimeout and the run helpers rely on.
        this.adLoader.setAdListener(this.listener = new DelegatingListener(adLoader, adListenerAdapter));
    }

    /**
     * Same as the banner variant, but the request has no container.
     */
    public AdController(Context context, String positionID, AdListenerAdapter adListenerAdapter) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(positionID);

        this.adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adRequest);
        this.adLoader.setAdListener(this.listener = new DelegatingListener(adLoader, adListenerAdapter));
    }

    /**
     * Uses the caller's request as given.
     */
    public AdController(AdRequest aParam, AdListenerAdapter adListenerAdapter) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(aParam);
        this.adLoader.setAdListener(this.listener = new DelegatingListener(adLoader, adListenerAdapter));
    }

    /**
     * Leaves listener null, so setListener must be called before showing if callbacks are wanted.
     */
    public AdController(AdRequest aParam) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(aParam);
    }

    /**
     * As an inner class it reads and writes the controller's handler, timeoutFired, tipText and
     * dialogConfig. Each override calls super first, and each calls the delegate without a null
     * check, so the delegate must be non-null.
     */
    public class DelegatingListener extends AdListenerAdapter {

        private final AdListenerAdapter delegate;
        /**
         * This loader reference shadows the outer field. onAdShown reads the position id through
         * it.
         */
        private final AdComponent2 adLoader;

        public DelegatingListener(AdComponent2 loader, AdListenerAdapter aListenerAdapter) {
            this.adLoader = loader;
            this.delegate = aListenerAdapter;
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            delegate.onAdReady();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Any reported close cancels the pending timeout so that it cannot fire afterwards.
            handler.removeCallbacksAndMessages(null);
            // 已超时则吞掉这次回调
            if(timeoutFired){
                timeoutFired = false;
                return;
            }
            delegate.onAdClosed();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            delegate.onAdStarted();
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            delegate.onAdSkipped();
        }

        @Override
        public void onAdError(String errorMsg) {
            super.onAdError(errorMsg);
            // Same rule as onAdClosed: cancel the timer, then drop this one callback if the
            // timeout has already reported.
            handler.removeCallbacksAndMessages(null);
            if(timeoutFired){
                timeoutFired = false;
                return;
            }
            delegate.onAdError(errorMsg);
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            delegate.onAdDismissed();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();
            delegate.onAdRendered();
        }

        @Override
        public void onAdExpired() {
            super.onAdExpired();
            delegate.onAdExpired();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            // Counts each shown ad per position id in the local stats store, and skips the count
            // when the request or the id is null.
            if (adLoader.getAdRequest() != null && adLoader.getAdRequest().getPositionId() != null) {
                LocalStatsStore.INSTANCE.incrementItemCount(adLoader.getAdRequest().getPositionId());
            }

            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView view = new AdTipView(activity);
                    view.setTip(getAdRequest().getPositionId(), tipText, null);
                    view.show(getAdRequest().getPositionId());
                }

                // Cleared even when there is no top activity, so the tip is tried once per show.
                tipText = null;
            }

            // Same one-time rule for the dialog. It appears on the current top activity, which
            // need not be the activity passed to the show call.
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {

                    new Dialog2(activity).show(dialogConfig);

                }

                dialogConfig = null;
            }
            // The caller receives onAdShown only after the tip and the dialog have been shown.
            delegate.onAdShown();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            delegate.onAdCompleted();
        }

        @Override
        public void onAdFailed(AdErrorInfo errorInfo) {
            super.onAdFailed(errorInfo);
            delegate.onAdFailed(errorInfo);
        }
    }
}

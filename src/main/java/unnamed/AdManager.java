/*
 * Wraps one ad component, obtained from ComponentManager's ad provider for a request, and relays
 * its callbacks through the inner AdListener to a caller-supplied AdCallback4. Loading arms a
 * timeout on a Handler; onLoad, onDismiss and onFail cancel it, and if it fires first a timeout
 * failure is reported and the next dismiss or fail from the component is swallowed once through
 * the shared timerFired flag. When debug mode is on and a stored value matches, show and load skip
 * the component and post fake callbacks instead. A callback must be set before loading, or timeout
 * and debug notifications are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdManager {
    /**
     * Fixed at construction; every instance method except the notify helpers delegates to it.
     */
    private final AdComponent2 component;
    /**
     * Null after the AdRequest-only constructor until setAdCallback runs, which is why each notify
     * helper checks it first.
     */
    private AdListener listener;
    private Handler handler;
    /**
     * Set only by notifyTimeout and cleared by loadAfterDelay or by the first onDismiss or onFail
     * that it suppresses.
     */
    private boolean timerFired;

    public AdManager(AdRequest request) {
        // The no-argument Handler binds to the constructing thread's Looper, so this must be built
        // on a thread that has one, and the timeout runs there.
        handler = new Handler();
        timerFired = false;
        this.component = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(request);
    }

    /**
     * Used only by the debug path of showInActivity, reporting ready and then an error through
     * AdListener, which forwards both unchanged to the delegate.
     */
    private void notifyReadyAndError() {
        if (this.listener != null) {
            this.listener.onReady();
            this.listener.onError();
        }
    }

    // Fails the load once the delay passes; a later real result is then swallowed by the listener.
    private void notifyTimeout() {
        if (this.listener != null) {
            this.listener.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The flag is set after onFail so the timeout failure itself still passes AdListener's
        // check; only a later real dismiss or fail is suppressed.
        this.timerFired = true;
    }

    private void notifyDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    public void showInActivity(Activity activity, String adIdOrPlacement) {
        // Clears every pending runnable on this handler, including any armed timeout, so showing
        // never triggers a late timeout failure.
        handler.removeCallbacksAndMessages(null);
        // Debug short-circuit: the component is never shown and ready plus error arrive about 1 ms
        // later through DelayedTaskRunner rather than this handler.
        if (DebugConfig.isDebugEnabled() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskRunner.postDelayed(() -> notifyReadyAndError(), 1);
            return;
        }
        this.component.showIn(activity);
    }

    public void show(Activity activity) {
        showInActivity(activity, null);
    }

    public void loadAfterDelay(long delayMs) {
        handler.removeCallbacksAndMessages(null);
        // Debug short-circuit for loading: no reset and no timeout; a dismiss is posted about 2000
        // ms later instead.
        if (DebugConfig.isDebugEnabled() && ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskRunner.postDelayed(() -> notifyDismiss(), 2000);
            return;
        }
        // Reset, flag clear and timer are in this order so each load starts unflagged; with
        // loadWithDefaultDelay, no onLoad, onDismiss or onFail within 5000 ms leads to
        // notifyTimeout.
        this.component.reset();
        this.timerFired = false;
        this.handler.postDelayed(() -> notifyTimeout(), delayMs);
    }

    public void loadWithDefaultDelay() {
        loadAfterDelay(5000);
    }

    public boolean isReady() {
        return this.component.isLoaded();
    }

    /**
     * Shows only when FeatureCache reports the feature available; otherwise the call does nothing
     * and no callback fires.
     */
    public void showIfNetworkAvailable() {
        if (FeatureCache.getInstance().isFeatureAvailable()) {
            this.component.showAd();
        }
    }

    public void pauseAd() {
        this.component.pause();
    }

    public void resumeAd() {
        this.component.resume();
    }

    public void destroyAd() {
        this.component.destroy();
    }

    public AdInfo2 getAdInfo() {
        return this.component.getInfo();
    }

    public AdRequest getRequest() {
        return this.component.getRequest();
    }

    public void hideAd() {
        this.component.hide();
    }

    /**
     * Registers the listener on the request rather than through component.setAdListener as the
     * callback constructors do.
     */
    public void setAdCallback(AdCallback4 callback) {
        this.listener = new AdListener(this.component, callback);
        this.component.getRequest().setCallback(this.listener);
    }

    /**
     * Every override calls the base implementation first, then forwards to the delegate; the load,
     * dismiss and fail handlers also cancel the pending timeout.
     */
    public class AdListener extends AdCallback4 {
        private final AdComponent2 component;
        private final AdCallback4 delegate;

        public AdListener(AdComponent2 component, AdCallback4 delegate) {
            this.component = component;
            this.delegate = delegate;
        }

        @Override
        public void onLoad() {
            super.onLoad();
            // Cancels the timeout but does not read timerFired, so a load arriving after a timeout
            // is still forwarded.
            AdManager.this.handler.removeCallbacksAndMessages(null);
            this.delegate.onLoad();
        }

        @Override
        public void onStart() {
            super.onStart();
            this.delegate.onStart();
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            AdManager.this.handler.removeCallbacksAndMessages(null);
            // After a timeout, the first dismiss is dropped and the flag cleared, so one timeout
            // hides exactly one dismiss or fail.
            if (AdManager.this.timerFired) {
                AdManager.this.timerFired = false;
            } else {
                this.delegate.onDismiss();
            }
        }

        @Override
        public void onError() {
            super.onError();
            this.delegate.onError();
        }

        @Override
        public void onStop() {
            super.onStop();
            this.delegate.onStop();
        }

        @Override
        public void onFail(String reason) {
            super.onFail(reason);
            AdManager.this.handler.removeCallbacksAndMessages(null);
            // The same one-shot suppression as onDismiss; during notifyTimeout the flag is still
            // false, so the timeout's own failure is forwarded.
            if (AdManager.this.timerFired) {
                AdManager.this.timerFired = false;
            } else {
                this.delegate.onFail(reason);
            }
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            this.delegate.onRefresh();
        }

        @Override
        public void onSkip() {
            super.onSkip();
            this.delegate.onSkip();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            this.delegate.onComplete();
        }

        @Override
        public void onReady() {
            super.onReady();
            this.delegate.onReady();
        }

        @Override
        public void onClick() {
            super.onClick();
            this.delegate.onClick();
        }

        @Override
        public void onEvent(AdError2 errorCode) {
            super.onEvent(errorCode);
            this.delegate.onEvent(errorCode);
        }
    }

    /**
     * Asks the provider for a component on each run and shows it without any listener or timeout;
     * a delay of 0 or less shows immediately on the calling thread.
     */
    public static void showAdWithDelay(AdRequest request, int delayMs) {
        Runnable r = () -> ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(request).showAd();
        if (delayMs > 0) {
            DelayedTaskRunner.postDelayed(r, delayMs);
        } else {
            r.run();
        }
    }

    /**
     * Builds the request from context and unit id and attaches the listener directly to the
     * component, so loading can begin right away.
     */
    public AdManager(Context context, String adUnit, AdCallback4 callback) {
        this.handler = new Handler();
        this.timerFired = false;
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setUnitId(adUnit);
        this.component = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(request);
        this.listener = new AdListener(this.component, callback);
        this.component.setAdListener(this.listener);
    }

    /**
     * Same as the three-argument constructor, with the container also set on the request.
     */
    public AdManager(Context context, String adUnit, ViewGroup container, AdCallback4 callback) {
        this.handler = new Handler();
        this.timerFired = false;
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setUnitId(adUnit);
        request.setContainer(container);
        this.component = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(request);
        this.listener = new AdListener(this.component, callback);
        this.component.setAdListener(this.listener);
    }

    /**
     * Uses a caller-built request and attaches the listener to the component.
     */
    public AdManager(AdRequest request, AdCallback4 callback) {
        this.handler = new Handler();
        this.timerFired = false;
        this.component = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(request);
        this.listener = new AdListener(this.component, callback);
        this.component.setAdListener(this.listener);
    }
}

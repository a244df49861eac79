/*
 * Wraps one AdLoadManager for a single placement and passes its ad events on to listeners. The
 * constructor builds an internal listener that sends each forwarded event first to the single
 * replaceable listener and then to every listener added through addListener, and hands it to the
 * AdLoadManager it creates. load and reloadAd send the request through the AdLoader2 singleton,
 * passing this controller, and on a false result schedule a follow-up step on DelayedTaskRunner.
 * Most other public methods delegate straight to the load manager, so the placement id, bid state
 * and current loader all live there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController2 {
    /**
     * Created once, at the end of the constructor; every accessor below and the forwarding
     * listener read placement id, state and loader through it.
     */
    private final AdLoadManager loadManager;
    /**
     * Primary listener, which may be null and is replaced by setListener. The forwarding listener
     * reads this field when each event arrives, so a replacement applies to every later event.
     */
    private AdErrorListener listener;
    /**
     * Extra listeners, notified after the primary one. Copy-on-write lets addListener run while an
     * event loop iterates; a running loop sees the list as it was when it began, and a listener
     * added twice is notified twice.
     */
    private final List<AdErrorListener> listeners = new CopyOnWriteArrayList<>();
    // 广告加载状态
    private boolean loading = false;

    /**
     * Starts with a fresh AdState and no primary listener.
     */
    public AdController2(
            Context context,
            @NonNull TextHolder textHolder
    ) {
        this(context, textHolder, new AdState());
    }

    /**
     * Uses the given state and no primary listener; one can be set later with setListener.
     */
    public AdController2(
            Context context,
            @NonNull TextHolder textHolder,
            AdState bidInfo
    ) {
        this(context, textHolder, bidInfo, null);
    }

    /**
     * The given listener becomes the primary one, and the given state goes to the load manager
     * unchanged.
     */
    public AdController2(
            Context context,
            @NonNull TextHolder textHolder,
            AdState bidInfo,
            AdErrorListener listener
    ) {
        this.listener = listener;
        // Listener handed to the load manager. Each forwarding callback null-checks the primary
        // listener before calling it, then calls the added listeners in the order they were added.
        AdErrorListener listener2 = new AdErrorListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdController2.this.loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdLoaded();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdLoaded();
                }

            }

            @Override
            public void onAdLoadError(AdError3 error) {

            }

            @Override
            public void onAdEvent(AdEvent2 event) {

            }

            @Override
            public void onAdShown() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdShown();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdClicked();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdClosed();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdClosed();
                }
            }

            @Override
            public void onAdDismissed() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdDismissed();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdDismissed();
                }
            }

            @Override
            public void onAdRewarded() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdRewarded();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdRewarded();
                }
            }

            @Override
            public void onAdError(AdError3 error) {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdError(error);
                }

                for (AdErrorListener registered : AdController2.this.listeners) {
                    registered.onAdError(error);
                }
            }

            @Override
            public void onAdTimeout() {

            }

            @Override
            public void onAdCompleted() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdCompleted();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdCompleted();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onSkippedVideo();
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onSkippedVideo();
                }
            }

            // The failure reason string reaches every listener unchanged.
            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdController2.this.loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdFailed(reason);
                }

                for (AdListener3 registered : AdController2.this.listeners) {
                    registered.onAdFailed(reason);
                }
            }
        };

        // Built last, after the forwarding listener exists, so the manager receives that listener
        // when it is created.
        this.loadManager = new AdLoadManager(context, textHolder, bidInfo, listener2);
    }

    /**
     * Marks the controller as loading and asks the shared AdLoader2 to load it; the Boolean
     * callback reports whether that request succeeded.
     */
    public void load() {
        loading = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        AdLoader2.getInstance().requestLoad(this, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        if (success) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String resultMessage = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String resultMessage = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            // On failure, the manager's applyFlags128 step is posted through
                            // DelayedTaskRunner instead of running inside this callback; reloadAd
                            // posts startLoading at this point instead.
                            DelayedTaskRunner.post(() -> loadManager.applyFlags128());
                        }
                    }
                }
        );
    }

    /** 广告位标识：同一广告位的共享加载按它归组 */
    public String getKey() {
        return loadManager.getPlacementId();
    }

    public AdLoader getLoader() {
        return loadManager.getCurrentLoader();
    }

    /**
     * Shows with the state passed in, which can differ from the state the controller was built
     * with.
     */
    public void show(Activity activity, AdState bidInfo) {
        loadManager.showWithSession(activity, bidInfo);
    }

    /**
     * Only load (true) and reloadAd (false) assign this flag, so it reports which of the two ran
     * last and starts as false.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Releases through the static AdLoadManager.releaseLoader, whereas cleanup asks the manager to
     * post its own cleanup.
     */
    public void close() {
        AdLoadManager.releaseLoader(loadManager);
    }

    public void setListener(AdErrorListener listener) {
        this.listener = listener;
    }

    public  void cleanup() {
        loadManager.postCleanup();
    }

    public void startLoading() {
        loadManager.startLoading();
    }

    /** 同一广告位的加载是否合并为一次（开了缓存时，后来的请求等先到的那次加载） */
    public boolean isShared() {
        // Reads the app config on each call, so a config change alters the answer for later calls.
        return AppSdk.getAppConfig().isUseCache();
    }

    /** 合并的那次加载结束后，等待中的广告自己开始加载（先到的那次已把广告放进缓存） */
    public void notifyCallbacks() {
        startLoading();
    }

    /** 页面暂停/恢复：记在加载状态上（同 BannerAdHolder 建状态时的 setPaused） */
    public void pause(Activity activity) {
        // Pausing only flags the AdState held by the load manager and is skipped when there is
        // none.
        AdState state = getBidInfo();
        if (state != null) {
            state.setPaused(true);
        }
    }

    /**
     * Clears the flag pause sets; a missing state is ignored in the same way.
     */
    public void resume() {
        AdState state = getBidInfo();
        if (state != null) {
            state.setPaused(false);
        }
    }

    /**
     * No method in this class removes added listeners; they get each event after the primary
     * listener.
     */
    public void addListener(AdErrorListener listener) {
        listeners.add(listener);
    }

    /**
     * Clears the loading flag, then makes the same AdLoader2 request as load; on failure it posts
     * the manager's startLoading.
     */
    public void reloadAd() {
        // 重置加载状态
        loading = false;

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        AdLoader2.getInstance().requestLoad(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loadManager.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    DelayedTaskRunner.post(() -> loadManager.startLoading());
                }
            }
        });
    }

    public void updateCallback() {
        loadManager.updateCallback();
    }

    /**
     * Returns the manager's current state, the object pause and resume modify.
     */
    public AdState getBidInfo() {
        return loadManager.getBidInfo();
    }

    public void requestAd(Activity activity) {
        loadManager.requestAdForActivity(activity);
    }

    public String getPlacementId() {
        return loadManager.getPlacementId();
    }

    public void showAd(Activity activity) {
        loadManager.showAd(activity, -1);
    }

    public AdConfig8 getLoaderData() {
        return loadManager.getCurrentLoaderData();
    }

    public void onLoaderReady() {
        loadManager.onLoaderReady();
    }
}

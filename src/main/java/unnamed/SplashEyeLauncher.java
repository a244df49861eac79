/*
 * Displays the click-eye view of a splash ad held by SplashClickEyeManager over the activity's
 * content container. show() clears the manager and stops when the manager reports not shown.
 * Otherwise buildClickEyeView asks the manager to render into android.R.id.content, and when a
 * view comes back, the pending transition animation is disabled and a SplashClickEyeHandler is
 * attached to the ad. The handler hides and detaches that view and clears the manager when the
 * ad's click-eye closes, while the manager's own onEnd callback passes the content container to
 * the ad and clears the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashEyeLauncher {
    /**
     * Also read by the anonymous end listener through getActivity.
     */
    private final Activity activity;

    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references let the garbage collector reclaim the ad and view under memory pressure,
         * so every use checks get() for null first.
         */
        private SoftReference<CSJSplashAd> adRef;
        private SoftReference<View> viewRef;

        public SplashClickEyeHandler(View view, CSJSplashAd adInstance) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(adInstance);
        }

        @Override
        public void onSplashClickEyeClick() {
            // Clicks on the click-eye view trigger no action here.
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // The view is hidden and detached only if it is still reachable; nulling both
            // references makes a second close skip this block.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils2.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            // The manager is cleared on every close, whether or not the view was still alive.
            SplashClickEyeManager.getInstance().clear();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            // The ready-to-show callback performs no work.
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public SplashEyeLauncher(Activity activity) {
        this.activity = activity;
    }

    private View buildClickEyeView() {
        long startTime = System.currentTimeMillis();
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        CSJSplashAd ad = manager.getAd();
        // Without an ad held by the manager there is nothing to render, and show() treats the null
        // as a reason to stop.
        if (ad == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // The activity's content container is both the parent for the manager's view and the
        // container handed to the ad later.
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup view = manager.showClickEye(decorView, new SplashClickEyeManager.ClickEyeListener() {
            @Override
            public void onEnd() {
                long startTime = System.currentTimeMillis();
                // The container is looked up again through the outer activity at the moment the
                // countdown ends.
                ViewGroup decorView = (ViewGroup) getActivity(SplashEyeLauncher.this).findViewById(android.R.id.content);
                // The ad receives the container before the manager is cleared.
                ad.showSplashClickEyeView(decorView);
                manager.clear();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716174042283L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onStart(int milliSecond) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716174042283L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042284L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Static accessor for the launcher's activity, used by the anonymous listener above.
     */
    public static Activity getActivity(SplashEyeLauncher launcher) {
        long startTime = System.currentTimeMillis();
        Activity result = launcher.activity;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042284L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void show() {
        long startTime = System.currentTimeMillis();
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        // When the manager reports not shown, its state is cleared and no view is built.
        if (!manager.isShown()) {
            manager.clear();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        View clickEyeView = buildClickEyeView();
        // Covers both a missing ad and a null result from showClickEye.
        if (clickEyeView == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174042284L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Passing 0 for both animations suppresses the enter and exit transition for the pending
        // activity change.
        activity.overridePendingTransition(0, 0);
        // The ad is read again from the manager, and the listener is attached only when it is
        // non-null.
        CSJSplashAd ad = manager.getAd();
        SplashClickEyeHandler handler = new SplashClickEyeHandler(clickEyeView, ad);
        if (ad != null) {
            ad.setSplashClickEyeListener(handler);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174042284L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}

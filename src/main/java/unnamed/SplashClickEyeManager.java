/*
 * Shrinks a bound splash ad view into a small floating window in a corner of a container with an
 * animation. A process-wide singleton is first given the ad, its view and a root view through
 * bind, which records the root size and computes the small window's size. showClickEye then hands
 * the stored view to attachSplashView. attachSplashView moves the view into the container,
 * animates its scale and position, and on animation end re-parents it into a new FrameLayout sized
 * to the small window. It returns that frame immediately, before it holds anything. clear drops
 * the ad and view so showClickEye returns null until the next bind.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛管理类
 */
public class SplashClickEyeManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values for alignment; only the left value changes layout, any other value places the window
     * against the right edge.
     */
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    /**
     * Screen position of the splash view, written by bind. attachSplashView takes its own reading
     * into a local array of the same name.
     */
    private int[] location = new int[2];
    /**
     * Root view size recorded in bind, used when the container passed to attachSplashView still
     * reports a width or height of 0.
     */
    private int defaultScreenHeight;
    private int defaultScreenWidth;
    /**
     * Target size in pixels of the small window, set by updateSize during bind; both stay 0 until
     * bind has run.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    private int animationDuration;
    private int alignment;
    private int bottomMargin;
    private int sideMargin;
    private View splashView;
    /**
     * Held softly, so getAd and updateSize can see null once the garbage collector clears it, even
     * without clear being called.
     */
    private SoftReference<CSJSplashAd> adRef;
    /**
     * volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile SplashClickEyeManager instance;
    /**
     * Only written by setShown and read by isShown; nothing else in this class changes it.
     */
    private boolean shown = false;

    /**
     * Defaults: 16 dp side margin, 100 dp bottom margin, right alignment and a 300 ms animation,
     * converted with the application context from AppSdk.
     */
    private SplashClickEyeManager() {
        Application application = AppSdk.getApplication();
        sideMargin = ScreenUtils2.dpToPx(application, 16F);
        bottomMargin = ScreenUtils2.dpToPx(application, 100F);
        alignment = ALIGN_RIGHT;
        animationDuration = 300;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check inside stops two threads from both constructing.
     */
    public static SplashClickEyeManager getInstance() {
        long methodBeginTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                try {
                    if (instance == null) {
                        instance = new SplashClickEyeManager();
                    }
                } catch (Throwable e) {
                    long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
                    if (methodExecuteTime > 1716174042285L) {
                        System.out.println(methodExecuteTime +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failure while constructing is rethrown after the timing print, leaving
                    // instance null so a later call tries again.
                    throw e;
                }
            }
        }
        SplashClickEyeManager manager = instance;
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042285L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * The ad's own size in dp wins when it supplies one; otherwise the width is 30% of the smaller
     * screen side and the height keeps a 9:16 portrait ratio.
     */
    private void updateSize(Context context) {
        long methodBeginTime = System.currentTimeMillis();
        int screenMin = Math.min(ScreenUtils2.getScreenHeightPx(context),
                ScreenUtils2.getScreenWidthPx(context));

        // Index 0 is read as the width and index 1 as the height.
        if (adRef != null && adRef.get() != null && adRef.get().getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = ScreenUtils2.dpToPx(context, adRef.get().getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = ScreenUtils2.dpToPx(context, adRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            // Example: a smaller side of 1080 px gives width round(324.0) = 324, then height
            // round(324 * 16 / 9f) = round(576.0) = 576.
            clickEyeWidth = Math.round(screenMin * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9f);
        }
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042285L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏广告视图是否已显示到窗口中
     */
    public void setShown(boolean showing) {
        // Only records the flag given by the caller; no view state is checked.
        long methodBeginTime = System.currentTimeMillis();
        shown = showing;
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042286L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when either argument is null. Otherwise it returns the new frame at once, while
     * the view is still animating inside splashContainer; the frame is filled and added to the
     * container only in onAnimationEnd.
     */
    public ViewGroup attachSplashView(View splashAdView, ViewGroup splashContainer, final ClickEyeListener listener) {
        long methodBeginTime = System.currentTimeMillis();
        if (splashAdView == null || splashContainer == null) {
            long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
            if (methodExecuteTime > 1716174042286L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // This local array shadows the field filled by bind, so the end-of-animation offset uses
        // the view's position at this call.
        int[] location = new int[2];
        splashAdView.getLocationOnScreen(location);

        Context context = splashContainer.getContext();
        // splashView宽高
        int splashViewWidth = splashAdView.getWidth();
        int splashViewHeight = splashAdView.getHeight();

        int curRootWidth = splashContainer.getWidth();
        int curRootHeight = splashContainer.getHeight();

        // A container not yet laid out reports 0, so the root size captured in bind is used
        // instead.
        curRootWidth = curRootWidth == 0 ? defaultScreenWidth : curRootWidth;
        curRootHeight = curRootHeight == 0 ? defaultScreenHeight : curRootHeight;

        // Top edge of the small window in container coordinates. Example: root height 2340, bottom
        // margin 300 px (100 dp at density 3) and window height 576 give 2340 - 300 - 576 = 1464.
        final int splashViewFinalHeight = curRootHeight - bottomMargin - clickEyeHeight;

        // Scale factors that shrink the full view to the window size, such as 324 / 1080 = 0.3 for
        // a 1080 px wide view.
        float sophixViewWidthScale = (float) clickEyeWidth / (float) splashViewWidth;

        float sophixViewHeightScale = (float) clickEyeHeight / (float) splashViewHeight;

        int sophixViewPadding = sideMargin;

        final float sophixViewEndX;
        // Example for right alignment: 1080 - 48 - 324 = 708, leaving a 48 px gap to the right
        // edge.
        if (alignment == ALIGN_LEFT) {
            sophixViewEndX = sophixViewPadding;
        } else {
            sophixViewEndX = curRootWidth - sophixViewPadding - clickEyeWidth;
        }
        final float sophixViewEndY = splashViewFinalHeight;

        // The view is detached from wherever it is and re-added to the container at its current
        // size, so the animated x and y are relative to the container.
        ScreenUtils2.removeFromParent(splashAdView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(splashViewWidth, splashViewHeight);

        splashContainer.addView(splashAdView, layoutParams);

        // Created now so it can be returned right away and filled when the animation ends.
        final FrameLayout secondRoot = new FrameLayout(context);

        // Pivot at the top-left corner so that, after scaling, the x and y targets place the
        // window's top-left corner exactly.
        splashAdView.setPivotX(0f);
        splashAdView.setPivotY(0f);

        ViewPropertyAnimator animator = splashAdView.animate();
        // An OvershootInterpolator with tension 0 eases out to the target without going past it.
        animator.scaleX(sophixViewWidthScale)
                .scaleY(sophixViewHeightScale)
                .x(sophixViewEndX)
                .y(sophixViewEndY)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long methodBeginTime = System.currentTimeMillis();
                        if (listener != null) {
                            // The listener receives the configured duration, 300 ms unless
                            // changed.
                            listener.onStart(animationDuration);
                        }
                        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
                        if (methodExecuteTime > 1716174042285L) {
                            System.out.println(methodExecuteTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long methodBeginTime = System.currentTimeMillis();
                        // Scale and position are reset because the view will fill secondRoot at
                        // full size; the frame itself carries the small size and the offset.
                        ScreenUtils2.removeFromParent(splashAdView);
                        splashAdView.setScaleX(1f);
                        splashAdView.setScaleY(1f);
                        splashAdView.setX(0f);
                        splashAdView.setY(0f);

                        int[] rootLocation = new int[2];
                        splashContainer.getLocationOnScreen(rootLocation);
                        // splashView现在的x,y坐标
                        float finalSplashViewX = (sophixViewEndX - rootLocation[0]) + location[0];
                        float finalSplashViewY = (splashViewFinalHeight - rootLocation[1]) + location[1];

                        // The view fills secondRoot, and secondRoot is added with the window size,
                        // so the whole ad is laid out inside the small window.
                        secondRoot.addView(splashAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);

                        splashContainer.addView(secondRoot, params);

                        secondRoot.setTranslationX(finalSplashViewX);
                        secondRoot.setTranslationY(finalSplashViewY);

                        if (listener != null) {
                            // Called only after the view has been moved into secondRoot and
                            // secondRoot has been placed in the container.
                            listener.onEnd();
                        }
                        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
                        if (methodExecuteTime > 1716174042285L) {
                            System.out.println(methodExecuteTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long methodBeginTime = System.currentTimeMillis();
                        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
                        if (methodExecuteTime > 1716174042285L) {
                            System.out.println(methodExecuteTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long methodBeginTime = System.currentTimeMillis();
                        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
                        if (methodExecuteTime > 1716174042285L) {
                            System.out.println(methodExecuteTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042286L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // At this point secondRoot is still empty and not attached to any parent.
        return secondRoot;
    }

    public CSJSplashAd getAd() {
        long methodBeginTime = System.currentTimeMillis();
        // Null both before bind and after clear, and also once the soft reference has been
        // cleared.
        CSJSplashAd ad = adRef != null ? adRef.get() : null;
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042285L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public void clear() {
        long methodBeginTime = System.currentTimeMillis();
        // Only the ad and the view are dropped; sizes, the stored location and the shown flag keep
        // their last values.
        adRef = null;
        splashView = null;
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042285L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup showClickEye(ViewGroup splashContainer, ClickEyeListener listener) {
        long methodBeginTime = System.currentTimeMillis();
        // Both the container and a view stored by bind are required; without either, nothing is
        // attached and null is returned.
        if (splashContainer == null) {
            long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
            if (methodExecuteTime > 1716174042286L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (splashView == null) {
            long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
            if (methodExecuteTime > 1716174042286L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The listener is passed straight through and may be null, since each callback checks it
        // first.
        ViewGroup viewGroup = attachSplashView(splashView, splashContainer, listener);
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042286L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    public void bind(CSJSplashAd ad, View splashView, View root) {
        long methodBeginTime = System.currentTimeMillis();
        // Must run before showClickEye: it stores the view showClickEye needs and the sizes
        // attachSplashView uses. root must already be laid out, or the fallback size is recorded
        // as 0.
        adRef = new SoftReference<>(ad);
        this.splashView = splashView;
        splashView.getLocationOnScreen(location);
        defaultScreenWidth = root.getWidth();
        defaultScreenHeight = root.getHeight();
        // Sizes are computed with the application context rather than a view's context, after the
        // ad reference is set so a size from the ad can be used.
        updateSize(AppSdk.getApplication());
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042285L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShown() {
        long methodBeginTime = System.currentTimeMillis();
        // Returns the last value given to setShown, false if it was never called.
        boolean isShown = shown;
        long methodExecuteTime = System.currentTimeMillis() - methodBeginTime;
        if (methodExecuteTime > 1716174042286L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isShown;
    }

    /**
     * Callbacks for the shrink animation: onStart when it begins, onEnd once the view sits in the
     * small frame.
     */
    public interface ClickEyeListener {

        void onStart(int animationDuration);

        void onEnd();
    }
}

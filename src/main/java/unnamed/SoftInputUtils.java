/*
 * Tracks the soft keyboard by comparing the window's visible display frame with a cached screen
 * bottom. Registering a listener attaches a global-layout listener to the content view that
 * reports a new height only when it differs from the last one. The listener is stored as a view
 * tag so removeSoftInputListener can find and detach it. keyboardHeight and screenBottom are
 * static, so every window shares them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputUtils {

    /**
     * Holds the last gap small enough to count as system bars. Later gaps subtract it, so only the
     * keyboard's own height is reported.
     */
    private static int keyboardHeight = 0;
    /**
     * Cached on the first getKeyboardHeight call and never reset here, so it reflects whichever
     * window was measured first.
     */
    private static int screenBottom = 0;

    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2. The value -8 has top byte
     * 0xFF, so it is accepted.
     */
    private static final int LISTENER_TAG_KEY = -8;

    private SoftInputUtils() {
        throw new UnsupportedOperationException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void setSoftInputListener(
            @NonNull final Activity activity,
            @NonNull final OnSoftInputChangedListener listener
    ) {
        registerSoftInputListener(activity.getWindow(), listener);
    }

    private static int getNavBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A missing resource id of 0 means no navigation bar height is known, so 0 is used.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Register soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputListener(
            @NonNull final Window window,
            @NonNull final OnSoftInputChangedListener listener
    ) {
        final int flags = window.getAttributes().flags;
        // Clearing the no-limits flag keeps the window within screen bounds, so its visible frame
        // shrinks when the keyboard appears.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the captured value. Measuring at
        // registration means the first callback fires only on an actual change.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getKeyboardHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Stored under the fixed key so removeSoftInputListener can retrieve the same listener
        // instance.
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * Return whether soft input is visible.
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(resourceId);
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        // The visible display frame's bottom is where the soft input begins
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        if (screenBottom == 0) {
            // The larger of the decor bottom and the frame bottom is taken, so a frame already
            // shrunk by a keyboard does not become the baseline.
            screenBottom = Math.max(decorView.getBottom(), rect.bottom);
        }

        // Example with status bar 80 and nav bar 130 (limit 210) and screenBottom 2400. A frame
        // bottom of 2270 gives diff 130, which is stored and returns 0. A later bottom of 1400
        // gives diff 1000, which returns 1000 - 130 = 870.
        int diff = screenBottom - rect.bottom;
        // A difference no larger than the system bars is kept as offset and means no soft input
        if (diff <= getNavBarHeight() + getStatusBarHeight()) {
            keyboardHeight = diff;
            return 0;
        } else {
            return diff - keyboardHeight;
        }
    }

    /**
     * Remove soft input changed listener.
     *
     * @param window The window.
     */
    public static void removeSoftInputListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16. On older releases nothing is
            // removed, and the tag is left in place in either case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        (ViewTreeObserver.OnGlobalLayoutListener) tag
                );
            }
        }
    }

    /**
     * The soft input changed listener.
     */
    public interface OnSoftInputChangedListener {

        /**
         * Called when soft input changed.
         *
         * @param height The height of soft input.
         */
        void onSoftInputChanged(int height);
    }
}

/*
 * Resizes the activity's content child when the soft keyboard hides part of the window, and
 * restores it when the keyboard goes away. The constructor takes the first child of the content
 * FrameLayout, registers a global-layout listener on it and keeps its layout params. Each layout
 * pass runs adjustLayout, which compares the visible frame height with the last one seen and, on a
 * change, sets the child's height and requests layout. release unregisters the listener, after
 * which no more adjustments run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always triggers an
     * adjustment.
     */
    private int previousVisibleHeight;
    private final FrameLayout contentView;
    /**
     * The content view must already have a child when the constructor runs; the listener is
     * registered on it.
     */
    private View childView;
    /**
     * Changed in place by adjustLayout, so setting its height and then calling requestLayout is
     * enough to resize the child.
     */
    private FrameLayout.LayoutParams contentParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardResizer(Activity activity) {
        this.contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        this.childView = this.contentView.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                KeyboardResizer.onLayoutChanged(KeyboardResizer.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.childView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.contentParams = (FrameLayout.LayoutParams) this.childView.getLayoutParams();
    }

    private void adjustLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != this.previousVisibleHeight) {
            int height = this.contentView.getMeasuredHeight();
            // Hidden part of the window, in pixels: measured content height minus visible frame
            // height.
            int i = height - visibleHeight;
            // A hidden part larger than a quarter of the height is taken as the soft keyboard
            if (i > height / 4) {
                // Example: height 2000 and visible 1200 give hidden 800, which is above 500. On
                // API 19+ with a status bar of 60 the child becomes 1260; below 19 it becomes
                // 1200. With visible 1900, hidden is 100, so the full 2000 is restored.
                if (Build.VERSION.SDK_INT >= 19) {
                    this.contentParams.height = (height - i) + StatusBarUtil.getStatusBarHeight(this.contentView.getResources());
                } else {
                    this.contentParams.height = height - i;
                }
            } else {
                this.contentParams.height = height;
            }
            // The height change only takes effect after a layout request. Storing the visible
            // height afterwards makes the layout pass this request causes a no-op, since the
            // visible height is unchanged.
            this.childView.requestLayout();
            this.previousVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Height of the window area that is currently visible, taken from the child's window visible
     * display frame.
     */
    private int getVisibleHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Rect rect = new Rect();
        this.childView.getWindowVisibleDisplayFrame(rect);
        int i = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Static bridge that the global-layout listener calls on every layout pass.
     */
    public static void onLayoutChanged(KeyboardResizer keyboardResizer) {
        long currentTimeMillis = System.currentTimeMillis();
        keyboardResizer.adjustLayout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The guard and the nulling make a second call a no-op. The stored layout params are left as
     * they are.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.layoutListener != null && this.childView != null) {
            this.childView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * A null view, no parent, or a parent that is not a ViewGroup, such as a window's view root,
 * leaves the view untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 把 View 从父布局移除
 */
public class ViewParentUtils {

    private ViewParentUtils() {
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

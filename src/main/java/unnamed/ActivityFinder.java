/*
 * Follows getBaseContext through wrappers and stops at the first Activity. It returns null once a
 * context is not a ContextWrapper, such as an application's base context, or when the argument is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** 从 Context（可能是包装过的）找到它所在的 Activity，找不到为 null。 */
public final class ActivityFinder {

    private ActivityFinder() {
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Static toast entry points over ToastUtil2: showToast and its alias show drop a null context,
 * while makeText and make pass every argument through unchecked.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，即 {@link ToastUtil2}
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        // The early return keeps a null context from reaching ToastUtil2.
        if (context == null) {
            return;
        }
        ToastUtil2.showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastUtil2.makeToast(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return ToastUtil2.makeToast(context, text, duration);
    }
}

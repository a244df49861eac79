/*
 * Shows, hides and checks the soft keyboard through the InputMethodManager, which each method
 * looks up from the given Context with a decoded service name. hideKeyboardIfActive combines the
 * active check with the hide call. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘管理器，主要用于显示键盘和判断键盘是否显示和隐藏键盘。
 */
public class KeyboardUtils2 {

    /**
     * 显示键盘
     */
    public static void showKeyboard (Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flags 0 sets neither SHOW_IMPLICIT nor SHOW_FORCED.
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 隐藏键盘
     *
     * @param context 组建，用于获取系统服务。
     * @param view    用于隐藏软键盘的视图。
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager;
        inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request uses the view's window token, which is null while the view is not attached
        // to a window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 在键盘激活的情况下隐藏键盘。
     *
     * @param context 组建，用于获取系统服务。
     * @param view    用于隐藏软键盘的视图。
     * @see #isKeyboardActive(android.content.Context)
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        // The hide request is skipped entirely when no input method is active.
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * 判断键盘是否激活。
     *
     * @param context 组建，用于获取系统服务。
     * @return 键盘是否激活。
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check makes a missing service report false instead of throwing.
        return inputMethodManager != null && inputMethodManager.isActive();
    }

}

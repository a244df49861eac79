/*
 * show forwards to ToastUtil.showToast, which returns early on a null context.
 */
package unnamed;

import android.content.Context;

/**
 * 显示 Toast，即 {@link ToastUtil}
 */
public class ToastFactory {

    private ToastFactory() {
    }

    public static void show(Context context, String message) {
        ToastUtil.showToast(context, message);
    }
}

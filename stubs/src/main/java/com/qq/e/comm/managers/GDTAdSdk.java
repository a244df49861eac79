package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import java.util.Map;

/**
 * Stand-in for the GDT (Tencent) ad SDK's entry point, written from the project's callers; no
 * network. {@link #fill} is this stand-in's own state: false (the default) makes every GDT load
 * fail with a no-fill AdError ({@link #NO_FILL}), true makes every load succeed with one ad.
 * Init always succeeds. getGDTAdManger() answers with this same object.
 */
public class GDTAdSdk {

    /** Whether loads fill (a test may set it); default false: no fill. */
    public static boolean fill = false;

    /** Error code of a load that does not fill. */
    public static final int NO_FILL = 5004;

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static void init(Context context, String appId) {
    }

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /** Posts an SDK callback to the main thread, as the SDK answers. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** No downloaded app waits to be installed or opened: no dialog (0). */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }

    /** No server here: no buyer id. */
    public String getBuyerId(Map<String, Object> params) {
        return null;
    }
}

package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu ad SDK's init config, written from the project's callers; no network.
 * {@link #fill} is the Baidu stand-in's own state: false (the default) makes every Baidu ad load
 * fail with a no-fill error ({@link #NO_FILL}), true makes every load succeed with one ad.
 * init() always succeeds.
 */
public class BDAdConfig {

    /** Whether Baidu ad loads fill (a test may set it); default false: no fill. */
    public static boolean fill = false;

    /** Error code of a load that does not fill. */
    public static final int NO_FILL = 40001;
    static final String NO_FILL_MSG = "no fill";

    BDAdConfig() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init() {
    }

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        /**
         * build ignores the context, app name and appsid here, whereas the real SDK uses them to
         * set itself up.
         */
        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}

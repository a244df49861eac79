package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the event API of the Umeng analytics SDK (com.umeng.analytics; not served), written
 * from its callers (unnamed/AppBootstrap.java, com/syvetor/drama/debug/DramaDebug.java): no-op.
 */
public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onKillProcess(Context context) {
    }
}

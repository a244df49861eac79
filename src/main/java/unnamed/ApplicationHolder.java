package unnamed;

import android.app.Application;

/**
 * 全局 Application 的持有者；Application 在 onCreate 最先交给这里
 */
public class ApplicationHolder {

    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private volatile Application application;

    private ApplicationHolder() {
    }

    public static ApplicationHolder get() {
        return INSTANCE;
    }

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    /** 由 Application.onCreate 调用 */
    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public ApplicationHolder getApp() {
        return this;
    }

    public Application getApplicationContext() {
        return application;
    }
}

/*
 * Keeps the Application inside blankj Utils. The static init and getApplication do the real work.
 * The singleton instance only gives instance-style access to the same Application and to AppSdk's
 * config, so nothing here holds state of its own.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 全局 Application 的持有者（存于 blankj 的 {@link Utils}）；Application 在 onCreate 最先交给这里
 */
public class ApplicationHolder {

    /**
     * Eager singleton; get and getInstance both return this same object.
     */
    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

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
        Utils.init(application);
    }

    /** 未交入时由 {@link Utils#getApp()} 从当前进程取得 */
    public static Application getApplication() {
        return Utils.getApp();
    }

    /** SDK 配置（{@link AppSdk#getAppConfig()}） */
    public AdConfig5 getConfig() {
        // Null until the ad framework has handed AppSdk its config.
        return AppSdk.getAppConfig();
    }

    /**
     * Returns the holder itself, so get().getApp() is the same object as get().
     */
    public ApplicationHolder getApp() {
        return this;
    }

    public Application getApplicationContext() {
        return getApplication();
    }
}

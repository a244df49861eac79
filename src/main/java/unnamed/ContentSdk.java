/*
 * Static entry point that sets up the content SDK once per process and then hands out a shared
 * callback object. initialize does work only on its first call in the main process: it sets the
 * initialized flag, runs checkEnvironment, registers modules with the settings, applies the debug
 * flag, creates the shared AdShowHelper and updates the network controller, in that order.
 * getInstance returns that helper, or a fresh AdCallback2.AdCallbackImpl when none was created.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class ContentSdk {

    /**
     * Set only by initialize, after the environment check and module registration have returned;
     * read by getInstance.
     */
    private static AdCallback2 instance;

    /**
     * Set once the duplicate and main-process checks pass and never cleared, so later initialize
     * calls in the same process only log an error and return.
     */
    private static boolean initialized;

    /**
     * Always throws, so ContentSdk is used only through its static methods.
     */
    private ContentSdk() {
        super();
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 初始化 -- 只允许初始化一次
     *
     * @param context  Application
     * @param settings 设置参数
     */
    public static void initialize(Application context, Settings4 settings) {

        final long startTime = System.currentTimeMillis();

        // A second or later call stops here without touching modules, settings or the instance.
        if (initialized) {
            LogHelper.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside the main process the flag stays false and nothing is set up, so getInstance
        // there returns a new fallback object on each call.
        if (!AppSdk.isMainProcess(context)) {
            LogHelper.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        initialized = true;
        // Runs before setDebugEnabled below, so it sees the debug state from before this call, not
        // the one from settings.
        checkEnvironment();

        ModuleRegistry.initModules(context, settings);

        // A null settings object turns debug logging off.
        LogHelper.setDebugEnabled(settings != null && settings.isEnabled());

        // Assigned after the module and environment steps, so getInstance returns it only once
        // those have completed without throwing.
        instance = new AdShowHelper();

        ContentNetworkController.update(context);
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174043200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 完成SDK初始化环境的检查
     */
    private static void checkEnvironment() {
        final long startTime = System.currentTimeMillis();
        if (!LogHelper.isDebugEnabled()) {
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires AppSdk to be initializing or initialized first; otherwise the exception
        // propagates out of initialize.
        if (!(AppSdk.isInitializing() || AppSdk.isInitialized())) {
            final RuntimeException exception = new RuntimeException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        // The AppSdk check above runs first, so the AppComponent module is expected to be
        // registered by this point.
        final AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        // Version codes below 30001 are rejected: 30000 logs a message and throws, while 30001
        // passes.
        if (appComponent.getSDKVersionCode() < 30001) {
            LogHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174043200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SDK的版本名
     */
    @NonNull
    public static String getSdkVersionName() {
        final long startTime = System.currentTimeMillis();
        final String sdkVersionName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174043200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkVersionName;
    }

    /**
     * 获取SDK的版本号
     */
    public static int getSdkVersionCode() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174043200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @NonNull
    public static AdCallback2 getInstance() {
        final long startTime = System.currentTimeMillis();
        // Null until initialize has finished in this process; the fallback meets the NonNull
        // contract but is new on each call and never stored.
        if (instance == null) {
            LogHelper.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final AdCallback2.AdCallbackImpl adCallback = new AdCallback2.AdCallbackImpl();
            final long endTime = System.currentTimeMillis();
            final long duration = endTime - startTime;
            if (duration > 1716174043200L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCallback;
        }
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174043200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

}

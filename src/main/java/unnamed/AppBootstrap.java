/*
 * Staged startup for the app's analytics, crash reporting, ad and component services, kept in one
 * singleton. preInit() sets up storage, Umeng pre-init, logging and lifecycle tracking.
 * init(params) stores the ad params, pre-initializes the ad SDKs and, when opt-in was stored, runs
 * the full SDK startup. start() runs that full startup only if it has not already run. The static
 * initialized flag and the shared adInitParams tie these stages together, and every service is
 * reached through ComponentManager.Companion.getInstance().
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    /**
     * Filled from the holder's own instance, so both getInstance methods return the same object.
     */
    private static final AppBootstrap instance = SingletonHolder.getInstance();
    /**
     * Captured once when the singleton is built; most SDK setup calls below receive this context.
     */
    private final Application application = AppUtils3.getApplication();
    /**
     * Null until init() stores the caller's params. initAdSdks and startServices write
     * launchActivity into it, so init() must run before start() reaches startServices.
     */
    private AdInitParams adInitParams;
    /**
     * Static guard shared by start() and init(): once either has launched initSdks it is true, and
     * start() then returns without repeating the SDK startup.
     */
    private static boolean initialized = false;

    public static class SingletonHolder {
        private static final AppBootstrap instance = new AppBootstrap();

        private SingletonHolder() {
        }

        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    /**
     * Umeng pre-initialization with the app key read from manifest meta-data and the channel
     * turned into a string; preInit runs it before the full UMConfigure.init in initUmeng.
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})));
        String channel = String.valueOf(ChannelUtils.getChannel(this.application));
        UMConfigure.preInit(this.application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Full SDK startup, run from start() or from init() when opt-in is stored. Ad services get
     * their init through startServices before Umeng is fully initialized and before the stats,
     * sync and push services.
     */
    private void initSdks() {
        startServices();
        initUmeng();
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // Activation is reported only when a user id is present and FeatureCache says no
        // date-based refresh is needed.
        if (!TextUtils.isEmpty(componentManager.getInstance().getUserService().getUserId()) && !FeatureCache.getInstance().needsRefreshByDate()) {
            componentManager.getInstance().getStatService().reportActivation();
        }
        componentManager.getInstance().getStatService().openApp();
        componentManager.getInstance().getSyncService().start();
        String deviceId = DeviceInfoCollector.getDeviceId(AppUtils3.getApplication());
        // The analytics user is named by joining a configured prefix, a decoded string and the
        // device id; start() sets the same identity again after enabling data collection.
        SensorsDataAPI.sharedInstance().identify(AppConstants7.configString42 + StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + deviceId);
        try {
            JSONObject profile = new JSONObject();
            // An empty device id skips the three derived fields, but the manufacturer is still
            // sent.
            if (!TextUtils.isEmpty(deviceId)) {
                // Only the last character is used, lower-cased; an id ending in 'F' gives 'f'. The
                // check digit comes from that character and the index from the whole id.
                char lastChar = deviceId.charAt(deviceId.length() - 1);
                char lastCharLower = Character.toLowerCase(lastChar);
                int checkDigit = SignatureCodec.charCheckDigit(lastCharLower);
                int decodedIndex = SignatureCodec.decodeIndex(deviceId);
                profile.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), lastCharLower);
                profile.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), checkDigit);
                profile.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), decodedIndex);
            }
            profile.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), Build.MANUFACTURER);
            Analytics.sendProfile(profile, true);
        } catch (Exception unused) {
        }
        ComponentManager.Companion.getInstance().getPushService().init(this.application);
        new OverScroller(AppUtils3.getApplication());
    }

    private void initLogger() {
                // The logger config is built disabled, with levels from 0 to 7 and a decoded tag.
                LogConfigBuilder builderLevel = LogConfigBuilder.builder().setEnabled(false).setLevel(0).setMaxLevel(7).setTag(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{}))).build();
        ConsoleLog.install(new ConsoleLogCallback(builderLevel) {
            @Override
            public boolean shouldLog(int level, @Nullable String loggerName) {
                // The result depends only on the debug flag; level and loggerName are ignored.
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Ad pre-setup run from init(): each ad service gets setup with true and then preInit. Later,
     * startServices calls setup with false and init on the same services.
     */
    private void initAdSdks() {
        // In debug builds a stored OAID, when present, is registered as the ad test device.
        if (DebugConfig.isDebug()) {
            String oaid = DeviceInfoCollector.getStoredOaid();
            if (!TextUtils.isEmpty(oaid)) {
                ComponentManager.Companion.getInstance().getAdService().setTestDeviceId(oaid);
            }
        }
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getAdService().setup(this.application, true);
        componentManager.getInstance().getExtraAdService().setup(this.application, true);
        new BooleanFlags().enableCoreFlags();
        // launchActivity is set before preInit receives the params; startServices sets it again
        // before init.
        this.adInitParams.launchActivity = MainActivity.class;
        componentManager.getInstance().getAdService().preInit(this.application, this.adInitParams);
        componentManager.getInstance().getExtraAdService().preInit(this.application, this.adInitParams);
        componentManager.getInstance().getModuleService().init(this.application);
    }

    private void startServices() {
        String channel = ComponentManager.Companion.getInstance().getUserService().getChannel();
        // Falls back to the ChannelUtils channel when the user service has none.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getChannel(AppUtils3.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // The channel event above is tracked before any ad service is set up, and a JSON failure
        // there only prints a stack trace.
        componentManager.getInstance().getAdService().setup(this.application, false);
        componentManager.getInstance().getExtraAdService().setup(this.application, false);
        this.adInitParams.launchActivity = MainActivity.class;
        componentManager.getInstance().getAdService().init(this.application, this.adInitParams);
        componentManager.getInstance().getExtraAdService().init(this.application, this.adInitParams);
        componentManager.getInstance().getDensityService().adaptDensity(AppUtils3.getApplication());
        refresh();
    }

    private void startTasks() {
        ComponentManager.Companion.getInstance().getTaskService().start();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    private void initUmeng() {
        String channel = String.valueOf(ChannelUtils.getChannel(AppUtils3.getApplication()));
        String versionCode = Integer.toString(AppUtils4.getVersionCode(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName()));
        String versionName = AppUtils4.getVersionName(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName());
        // Debug builds take the sub-version from FeatureCache and release builds from a constant.
        // It is final so the crash callback can capture it.
        final String subVersion = Integer.toString(DebugConfig.isDebug() ? FeatureCache.getInstance().getConfigIntValue() : AppConstants7.configInt01);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})));
        UMConfigure.init(AppUtils3.getApplication(), appKey, channel, 1, AppConstants7.configString61);
        UMCrash.setAppVersion(versionName, subVersion, versionCode);
        // Each crash report gets a decoded prefix followed by subVersion.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})));
                sb.append(subVersion);
                return sb.toString();
            }
        });
        // The same channel, version name and sub-version given to Umeng are passed on to
        // LogWriter.
        LogWriter.getInstance().sendReport(channel, versionName, subVersion);
    }

    public void start() {
        // init() sets the same flag when opt-in was stored, which makes a later start() a no-op.
        if (initialized) {
            return;
        }
        initialized = true;
        FeatureCache.getInstance().enableFlag();
        initSdks();
        // Data collection is enabled only after initSdks has finished.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConstants7.configString42 + StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + DeviceInfoCollector.getDeviceId(AppUtils3.getApplication()));
    }

    /**
     * Second stage after preInit. The params are stored first because initAdSdks reads them.
     */
    public void init(AdInitParams params) {
        this.adInitParams = params;
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getStatService().openApp();
        DensityUtils.adaptDensity(this.application);
        Analytics.initAnalytics(this.application);
        // Deferred work: the prefetch is queued again for idle time, while store clearing runs
        // directly in the posted task.
        DelayedTaskRunner.post(() -> {
            DelayedTaskRunner.postIdle(() -> ComponentManager.Companion.getInstance().getUserService().prefetch());
            PrefsHelper.clearAllStores();
        });
        initAdSdks();
        try {
            int sdkVersionCode = componentManager.getInstance().getAdService().getSDKVersionCode();
            String sdkVersionName = componentManager.getInstance().getAdService().getSdkVersionName();
            // Super properties are registered only when the ad SDK reports a version name; a JSON
            // error skips them silently.
            if (!TextUtils.isEmpty(sdkVersionName)) {
                JSONObject superProperties = new JSONObject();
                superProperties.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), sdkVersionCode);
                superProperties.put(StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})), sdkVersionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
            }
        } catch (JSONException unused) {
        }
        // With opt-in already stored, the SDKs start here, and the flag stops start() from running
        // them a second time.
        if (FeatureCache.getInstance().isStoredOptIn()) {
            initialized = true;
            initSdks();
        }
        // The task service starts whether or not opt-in was stored.
        startTasks();
    }

    /**
     * First stage: MMKV setup, Umeng pre-init, logging and lifecycle registration, in that order,
     * before init().
     */
    public void preInit() {
        MmkvManager.getInstance().init();
        preInitUmeng();
        initLogger();
        AppLifecycleManager.getInstance().register(this.application);
    }

    public void refresh() {
        // Also called at the end of startServices.
        ComponentManager.Companion.getInstance().getModuleService().refresh();
    }

    private AppBootstrap() {
    }
}

/*
 * Builds and caches one ad SDK configuration object for the process. A nested holder creates the
 * single manager eagerly, and that manager keeps the built config. The first getConfig call
 * assembles it from the init parameters, AppConstants7 values, device and environment checks, the
 * channel, an app resource and meta-data lookup, and the log switches from resolveLogConfigs.
 * Later calls return the same config and ignore their arguments.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK配置管理
 */
public class SdkConfigManager {

    /**
     * Null until the first getConfig call. After that it is never replaced, so init parameters
     * passed to later calls have no effect.
     */
    private AdConfig5 sdkConfig;
    /**
     * Copies the holder's instance, so both getInstance methods return the same object.
     */
    private static final SdkConfigManager instance = SingletonHolder.getInstance();

    public static class SingletonHolder {
        private static final SdkConfigManager instance = new SdkConfigManager();

        private SingletonHolder() {
        }

        public static SdkConfigManager getInstance() {
            return instance;
        }

    }

    private SdkConfigManager() {
    }

    public static SdkConfigManager getInstance() {
        return instance;
    }

    /**
     * 获取sdk配置
     * @param initParams Sdk 初始化参数
     * @return Config
     */
    public AdConfig5 getConfig(@NonNull AdInitParams initParams) {


        if (sdkConfig == null) {
            // Sort order is 0 when isUnsetOaid is true, otherwise 2 if isNullIdCached is true and
            // 1 if not. The load-strategy lambda is stored unevaluated and queries the component
            // provider each time it is invoked. Level is 1 when isRestricted is true and 0
            // otherwise. The tag name is read from app meta-data under a decoded key. The logFlags
            // value is mapped by resolveLogConfigs.
            AdConfig5.Builder configBuilder = AdConfig5
                    .newBuilder()
                    .setAppKey(initParams.appKey)
                    .setSortOrder(
                            DeviceInfoCollector.isUnsetOaid() ? 0 : DeviceInfoCollector.isNullIdCached() ? 2 : 1)
                    .setChannel(AppConstants7.configString21)
                    .setAdPosition(AppConstants7.configString03)
                    .setPageTitle(AppConstants7.configString27)
                    .setAppName(AppConstants7.configString27)
                    .setServerUrl(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                    .setAppSecret(AppConstants7.configString42)
                    .setPlacement(ChannelUtils.getChannel(AppUtils3.getApplication()))
                    .setNativePosition(AppConstants7.configString65)
                    .setAdType(AppConstants7.configInt03)
                    .setTimeoutMillis(AppConstants7.configInt01)
                    .setRewardPosition(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setLoadStrategy(() -> ComponentManager
                            .Holder.getInstance().getProvider().specialTag())
                    .setVersion(AppConstants7.configString10)
                    .setUserId(AppConstants7.configString15)
                    .setCacheMode(AppConstants7.configString48)
                    .setTitle(AppConstants7.configString53)
                    .setImageUrl(AppConstants7.configString30)
                    .setVideoUrl(AppConstants7.configString55)
                    .setRetryTag(AppConstants7.configString46)
                    .setAppId(AppConstants7.configString62)
                    .setTagName(MetaDataUtils.getMetaDataInApp(
                            StringDecoder.decode(
                                    new byte[]{},
                            new byte[]{}
                    )))
                    .setLabel(AppConstants7.configString61)
                    .setBannerPosition(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                    .setActivityClass(initParams.launchActivity)
                    .setDebugMode(DebugConfig.isDebugEnabled())
                    .setEnabled(true)
                    .setRewardActivityType(EventReporter5.class)
                    .setVisible(EnvironmentChecker.isAllowedChannel())
                    .setLevel(EnvironmentChecker.isRestricted() ? 1 : 0)
                    .setRetryCount(0)
                    .setBlockedList(EnvironmentChecker.getTrackedPackages())
                    .setCallback(new FeatureGate())
                    .setCacheEnabled(initParams.flag2)
                    .setFallbackUrl(EnvironmentChecker2.getVariantName(AppUtils3.getApplication()))
                    .setOptionalText(EnvironmentChecker2.getVariantLabel())
                    .setLogConfigs(resolveLogConfigs(initParams.logFlags));

                // When configString67 is empty, the tracking id falls back to configString42, the
                // value also passed as the app secret. A Throwable raised while choosing it is
                // swallowed, so the config is still built, possibly without a tracking id.
                try {
                    /* meteor sdk 设置appId */
                    String meteorAppId = AppConstants7.configString67;
                    if (TextUtils.isEmpty(meteorAppId)) {
                        configBuilder.setTrackingId(AppConstants7.configString42);
                    } else {
                        configBuilder.setTrackingId(meteorAppId);
                    }
                } catch (Throwable e){
                    // 忽略设置 meteor appId 时的异常
                }

            // Runs once per process. The result is cached in sdkConfig and returned unchanged from
            // then on.
            sdkConfig = configBuilder.build();
        }
        return sdkConfig;
    }

    /**
     * 解析日志控制参数：
     * 1、没有传日志参数（传入null）则默认打开【广告加载日志】、【广告流程日志】
     * 2、传入日志参数，则根据参数开关控制
     *
     * @param logFlags 是否打开日志参数，为null表示没有传入日志参数
     * @return 日志控制枚举数组
     */
    @NonNull
    private LogConfigE[] resolveLogConfigs(BooleanFlags logFlags) {
        // A null argument means no log flags were passed. It yields exactly these two entries,
        // while a non-null object with every flag off yields an empty array.
        if (null == logFlags) {
            return new LogConfigE[]
                    {
                            LogConfigE.AD_LOAD,
                            LogConfigE.AD_SOURCE
                    };
        }

        // Each flag that is on adds one entry, in fixed order from flag1 to flag13. Example: only
        // flag5 and flag11 on gives AD_LOAD then AD_SOURCE, the same as the null default.
        List<LogConfigE> list = new ArrayList<>();

        if (logFlags.getFlag1()) {
            list.add(LogConfigE.USER_TAG);
        }
        if (logFlags.getFlag2()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logFlags.getFlag3()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logFlags.getFlag4()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logFlags.getFlag5()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (logFlags.getFlag6()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (logFlags.getFlag7()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (logFlags.getFlag8()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logFlags.getFlag9()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (logFlags.getFlag10()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (logFlags.getFlag11()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (logFlags.getFlag12()) {
            list.add(LogConfigE.PUSH);
        }
        if (logFlags.getFlag13()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        // Passing a zero-length array lets toArray allocate a typed array of exactly the list's
        // size.
        return list.toArray(new LogConfigE[0]);
    }
}

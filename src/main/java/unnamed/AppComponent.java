/*
 * Contract that an SDK host module implements to supply app identity, environment, device-id
 * switches and event reporting. Through ApplicationProvider it also carries the Application. Many
 * defaults are pure aliases, so an implementer supplies only the base method. getStatus,
 * getEnvironment and getEnvironmentType all return getMode. getFallbackId and getCustomDeviceId
 * both return getCustomId.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * SDK 宿主模块：应用标识、运行环境、设备信息开关与事件上报（由 {@link ModuleManager} 按类取得）
 */
public interface AppComponent extends ApplicationProvider {

    String getAppId();

    String getSecret();

    /** 同 {@link #getCustomId()} */
    default String getFallbackId() {
        return getCustomId();
    }

    String getRegion();

    String getChannel();

    String getChannelCode();

    int getBuildNumber();

    String getLocale();

    String getTimezone();

    String getSessionId();

    String getUserAgent();

    String getWifiMac();

    int getSDKVersionCode();

    String getSdkVersionName();

    /** 服务环境：0 为正式 */
    int getMode();

    /** 服务环境，同 {@link #getMode()} */
    default int getStatus() {
        return getMode();
    }

    /**
     * Another alias of getMode, so overriding getMode alone changes all four environment readers
     * at once.
     */
    default int getEnvironment() {
        return getMode();
    }

    default int getEnvironmentType() {
        return getMode();
    }

    boolean isDebug();

    boolean isDevelopmentMode();

    boolean isReady();

    String getDeviceId();

    String getStoredDeviceId();

    String getCustomId();

    default String getCustomDeviceId() {
        return getCustomId();
    }

    String getIdentifierKey();

    boolean isAndroidIdDisabled();

    boolean isImeiDisabled();

    List<String> getBlockedNames();

    boolean isEventDisabled();

    boolean isUploadPaused();

    /**
     * Hands back a class object, not an instance.
     */
    Class<? extends EventHandler> getEventHandlerClass();

    void track(String event, JSONObject params);

    /**
     * Forwards unchanged to track, so overriding track also changes what trackEvent does.
     */
    default void trackEvent(String event, JSONObject params) {
        track(event, params);
    }

    void report(JSONObject json);

    int getMaxRetryCount();

    String getRegionCode();

    JSONObject getExtraInfo();

    boolean isFeatureEnabled();

    String getPushToken();

    int getConfigVersion();

    String getServerUrl();

    String getConfigUrl();

    boolean isSdkEnabled();

    boolean isInitialized();

    void saveToken(Context context, String token);

    boolean isConfigEnabled();

    /** 上报的一条记录（与广告数据类 {@link unnamed.ReportData} 同名的另一个类） */
    class ReportData {
        public String type;
        public String name;
        public String detail;
    }
}

package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * SDK 宿主模块：应用标识、运行环境、设备信息开关与事件上报（由 {@link ModuleManager} 按类取得）
 */
public interface AppComponent extends ApplicationProvider {

    String getAppId();

    String getSecret();

    String getFallbackId();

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

    int getStatus();

    int getEnvironment();

    int getEnvironmentType();

    boolean isDebug();

    boolean isDevelopmentMode();

    boolean isReady();

    String getDeviceId();

    String getStoredDeviceId();

    String getCustomId();

    String getCustomDeviceId();

    String getIdentifierKey();

    boolean isAndroidIdDisabled();

    boolean isImeiDisabled();

    List<String> getBlockedNames();

    boolean isEventDisabled();

    boolean isUploadPaused();

    Class<? extends EventHandler> getEventHandlerClass();

    void track(String event, JSONObject params);

    void trackEvent(String event, JSONObject params);

    void report(JSONObject json);
}

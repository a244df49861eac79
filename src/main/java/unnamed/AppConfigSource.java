/*
 * Contract through which the host application gives the SDK its settings. It has only abstract
 * getters, so an implementation must answer every one. Most values are Strings. The numeric and
 * boxed return types below are the ones a caller must handle differently.
 */
package unnamed;

import android.app.Application;

/**
 * 宿主应用交给 SDK 的配置来源（DefaultAppConfig 是其默认实现）
 */
public interface AppConfigSource {

    /**
     * App type and environment come back as plain ints, and no constants for them are defined
     * here, so the implementation decides what each number means.
     */
    int getAppType();
    int getEnvironment();
    String getAppKey();
    String getMetaDataValue();
    Application getApplicationContext();
    String getServerUrl();
    String getConfigUrl();
    String getProjectId();
    String getSecretKey();
    String getAppSecret();
    int getVersionLevel();
    String getFallbackName();
    String getAccountName();
    String getToken();
    String getDeviceKey();
    String getChannel();
    String getPlatform();
    String getRegion();
    String getLanguage();
    String getDefaultValue();
    String getNoticeText();
    String getHintText();
    String getTitleText();
    String getSubtitleText();
    String getFooterText();
    String getPrefixText();
    String getSuffixText();
    /**
     * The only boxed floating-point getter, so it can be null where the primitive getters cannot,
     * and unboxing it without a check can throw.
     */
    Float getScaleFactor();
    String getLabelText();
    String getTagText();
    String getIconName();
    String getThemeName();
    String getStyleName();
    String getSkinName();
    String getBannerText();
    String getButtonText();
    String getDebugFlag();
    String getMessageText();
    String getSummaryText();
    String getDetailText();
    String getOptionalNote();
    String getCaptionText();
    /**
     * A primitive long, so a missing timeout can only be signalled by a value such as 0, never by
     * null.
     */
    long getTimeoutMillis();
    String getHeaderText();
    String getBodyText();
    String getUrlPrefix();
    String getUrlSuffix();
    String getPathPrefix();
    String getPathSuffix();
    String getQueryParam();
    String getHeaderKey();
    String getExtraText();
    String getCookieName();
    String getCookieValue();
    String getRetryLabel();
    String getNetworkType();
    String getProxyHost();
    /**
     * The proxy port is a String rather than an int, so callers must parse it themselves and
     * handle text that is not a number.
     */
    String getProxyPort();
    /**
     * A primitive int, unlike the String proxy port above.
     */
    int getRetryCount();
    String getLocaleTag();
    String getCountryCode();
    String getBrandName();
    String getModelName();
    String getOsVersion();
    String getBuildTag();
    String getSignature();
    String getChecksum();
}

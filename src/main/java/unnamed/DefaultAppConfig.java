/*
 * Implements AppConfigSource with fixed values, holding only the Application passed to the
 * constructor. String settings are rebuilt by StringDecoder.decode on every call, with nothing
 * cached. One of them is looked up in the app's manifest meta-data under a decoded key. Integer
 * settings come from the shared AppConstants4 and Settings2.Defaults constants, so they match
 * every other user of those constants. Most text getters return an empty string, while
 * getScaleFactor, getOptionalNote and getSignature return null.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppConfig implements AppConfigSource {

    /**
     * Set once by the constructor without a null check and handed back unchanged by
     * getApplicationContext.
     */
    private Application application;

    public DefaultAppConfig(Application application) {
        this.application = application;
    }

    @Override
    public int getAppType() {
        // The app type is read from the shared AppConstants4 constant rather than from instance
        // state, so changing that constant changes it here too.
        return AppConstants4.maxCacheBytes;
    }

    @Override
    public int getEnvironment() {
        // The environment comes from Settings2.Defaults, so it cannot differ between instances.
        return Settings2.Defaults.BASE_VALUE;
    }

    @Override
    public String getAppKey() {
        // Each call decodes the two byte arrays again, so callers that need the key often may want
        // to keep the result.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // The meta-data key is decoded first, and then the app's manifest meta-data is read for
        // it, so the result depends on the installed manifest rather than on this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getConfigUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProjectId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionLevel() {
        // The version level reuses AppConstants4.retryLimit, so it moves whenever that constant is
        // changed.
        return AppConstants4.retryLimit;
    }

    @Override
    public String getFallbackName() {
        // TextUtils.isEmpty on an empty literal is true, so the fallback name is always the result
        // of getDefaultValue().
        if (TextUtils.isEmpty("")) {
            return getDefaultValue();
        }
        return "";
    }

    @Override
    public String getAccountName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getPlatform() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultValue() {
        // The same decoded value also backs getFallbackName, so changing it changes both results.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNoticeText() {
        // The text getters return an empty string instead of null, so callers can concatenate or
        // measure them without a null check.
        return "";
    }

    @Override
    public String getHintText() {
        return "";
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public String getSubtitleText() {
        return "";
    }

    @Override
    public String getFooterText() {
        return "";
    }

    @Override
    public String getPrefixText() {
        return "";
    }

    @Override
    public String getSuffixText() {
        return "";
    }

    @Override
    public Float getScaleFactor() {
        // Null is returned as a Float, so unboxing it straight into a float would throw a
        // NullPointerException, and callers must check it first.
        return null;
    }

    @Override
    public String getLabelText() {
        return "";
    }

    @Override
    public String getTagText() {
        return "";
    }

    @Override
    public String getIconName() {
        return "";
    }

    @Override
    public String getThemeName() {
        return "";
    }

    @Override
    public String getStyleName() {
        return "";
    }

    @Override
    public String getSkinName() {
        return "";
    }

    @Override
    public String getBannerText() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getDebugFlag() {
        return "";
    }

    @Override
    public String getMessageText() {
        return "";
    }

    @Override
    public String getSummaryText() {
        return "";
    }

    @Override
    public String getDetailText() {
        return "";
    }

    @Override
    public String getOptionalNote() {
        // Unlike the neighbouring text getters, this one returns null rather than an empty string.
        return null;
    }

    @Override
    public String getCaptionText() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // 600000 milliseconds is 600 seconds, which is 10 minutes.
        return 600000L;
    }

    @Override
    public String getHeaderText() {
        return "";
    }

    @Override
    public String getBodyText() {
        return "";
    }

    @Override
    public String getUrlPrefix() {
        return "";
    }

    @Override
    public String getUrlSuffix() {
        return "";
    }

    @Override
    public String getPathPrefix() {

        return "";
    }

    @Override
    public String getPathSuffix() {
        return "";
    }

    @Override
    public String getQueryParam() {
        return "";
    }

    @Override
    public String getHeaderKey() {
        return "";
    }

    @Override
    public String getExtraText() {
        return "";
    }

    @Override
    public String getCookieName() {
        return "";
    }

    @Override
    public String getCookieValue() {
        return "";
    }

    @Override
    public String getRetryLabel() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getProxyHost() {
        return "";
    }

    @Override
    public String getProxyPort() {
        return "";
    }

    @Override
    public int getRetryCount() {
        // This fixed literal is independent of AppConstants4.retryLimit, which getVersionLevel
        // returns.
        return 101;
    }

    @Override
    public String getLocaleTag() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getBuildTag() {
        return "";
    }

    @Override
    public String getSignature() {
        // Returns null rather than an empty string, so callers must handle a missing signature.
        return null;
    }

    @Override
    public String getChecksum() {
        return "";
    }
}

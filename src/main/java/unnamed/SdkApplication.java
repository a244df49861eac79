/*
 * Answers an SDK's queries about the host app, its device and its settings by implementing
 * AppComponent, mostly by delegating to the static AppSdk state, the config object from
 * AppSdk.getAppConfig(), and the DeviceInfo helpers. Many getters dereference that config without
 * checking it, so AppSdk must hold a config, and a context, before they run. Only isEventDisabled,
 * getSecret and getConfigUrl handle a missing config. getBuildNumber, report, getBlockedNames and
 * isConfigEnabled do more work: a debug override, mapping JSON into a ReportData, and reading a
 * freshly loaded AdConfigBean on each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Sets no fields of its own, so every answer is read on demand from shared static state or from
 * the inherited AppContextHolder.
 */
public class SdkApplication extends AppContextHolder implements AppComponent {

    /**
     * The SDK version code is a fixed 30042, unlike getBuildNumber, which reads the installed
     * package's version.
     */
    @Override
    public int getSDKVersionCode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return 30042;
       }
     }
    /**
     * Always yields an empty string, never null, so callers see no custom id.
     */
    @Override
    public String getCustomId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return "";
       }
     }
    /**
     * The name is produced by StringCipher.decrypt on each call instead of being held as a literal
     * or field.
     */
    @Override
    public String getSdkVersionName() { long _ms = System.currentTimeMillis();
             {
           String tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return tag;
       }
     }
    /**
     * Retry limit is whatever AppSdk currently reports, so changes there take effect on the next
     * call.
     */
    @Override
    public int getMaxRetryCount() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getMaxRetryCount();
       }
     }
    /**
     * Returns AppSdk's platform id, which is a different source from getDeviceId, which asks
     * DeviceInfoCollector using the context.
     */
    @Override
    public String getStoredDeviceId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getPlatformId();
       }
     }
    /**
     * Requires a config, because resolveRegion is called on the result of getAppConfig() without a
     * null check.
     */
    @Override
    public String getRegion() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().resolveRegion();
       }
     }
    /**
     * Locale comes from the context held by AppSdk, so that context must be set first.
     */
    @Override
    public String getLocale() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return DeviceInfo.getLocaleInfo(AppSdk.getContext());
       }
     }
    /**
     * Country code comes from the same AppSdk context as getLocale.
     */
    @Override
    public String getRegionCode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return DeviceInfo.getCountryCode(AppSdk.getContext());
       }
     }
    /**
     * Reads AppSdk.getChannelCode, whereas getChannelCode further down reads the config's
     * getChannel, so the two can come from different sources.
     */
    @Override
    public String getChannel() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getChannelCode();
       }
     }
    @Override
    public JSONObject getExtraInfo() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getExtraInfo();
       }
     }
    /**
     * The handler class is the config's reward activity type; a missing config fails here.
     */
    @Override
    public Class<? extends EventHandler> getEventHandlerClass() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().getRewardActivityType();
       }
     }
    /**
     * True only while AppSdk has no config, which is the same null test that getSecret and
     * getConfigUrl rely on.
     */
    @Override
    public boolean isEventDisabled() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig() == null;
       }
     }
    /**
     * Follows the privacy manager's ads switch, so consent changes show up on the next call.
     */
    @Override
    public boolean isFeatureEnabled() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return PrivacyPolicyManager.getInstance().isAdsEnabled();
       }
     }
    @Override
    public String getPushToken() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getPushToken();
       }
     }
    /**
     * The value reported as config version is the config's ad type.
     */
    @Override
    public int getConfigVersion() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().getAdType();
       }
     }
    @Override
    public String getAppId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().resolveAppId();
       }
     }
    @Override
    public String getServerUrl() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().getServerUrl();
       }
     }
    @Override
    public String getDeviceId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return DeviceInfoCollector.getDeviceId(AppSdk.getContext());
       }
     }
    /**
     * Null-safe: returns null when no config exists, otherwise the config's resolved token.
     */
    @Override
    public String getSecret() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().resolveToken() : null;
       }
     }
    @Override
    public String getIdentifierKey() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().resolveAppKey();
       }
     }
    /**
     * Returns the same server URL as getServerUrl, but returns null instead of dereferencing a
     * missing config.
     */
    @Override
    public String getConfigUrl() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().getServerUrl() : null;
       }
     }
    @Override
    public boolean isSdkEnabled() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.isSdkEnabled();
       }
     }
    @Override
    public boolean isInitialized() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.isInitialized();
       }
     }
    @Override
    public boolean isReady() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.isReady();
       }
     }
    /**
     * getMode below turns this flag into 1 for test and 0 otherwise, so both need a config.
     */
    @Override
    public boolean isDevelopmentMode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.getAppConfig().isTestMode() ;
       }
     }
    /**
     * Picks between a debug override and the installed version code. The override applies only
     * when isDebug() is true and ReflectionBridge.readConfig() returns text that parses to more
     * than zero.
     */
    @Override
    public int getBuildNumber() { long _ms = System.currentTimeMillis();
             {
            Context context = AppSdk.getContext();
            // In debug builds a configured positive value overrides the installed version
            if (this.isDebug()){
                String config = ReflectionBridge.readConfig();
                // The string is parsed twice, once for the test and once for the result. "7"
                // yields 7. "0" or "-2" falls through to the package version. Text that is not a
                // number makes Integer.parseInt throw NumberFormatException.
                if (config != null && Integer.parseInt(config)>0){
                    {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return Integer.parseInt(config);
       }
                }
            }
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Fallback path: the version code of this app's own package, looked up through the
            // AppSdk context.
            return AppUtils4.getVersionCode(context, context.getPackageName());
       }
     }
        }
    @Override
    public boolean isDebug() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppSdk.isDebug();
       }
     }
    /**
     * Passes the Application on to AppContextHolder, which holds it for this component.
     */
    @Override
    public void setApplication(Application application) { long _ms = System.currentTimeMillis();
             {
           super.setApplication(application);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    /**
     * Only the token is passed on, to TokenStore.saveToken; the context argument is not forwarded.
     */
    @Override
    public void saveToken(Context context, String token) { long _ms = System.currentTimeMillis();
             {
           TokenStore.saveToken(token);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    /**
     * Event name and parameters go unchanged to AppSdk.reportEvent.
     */
    @Override
    public void track(String event, JSONObject params) { long _ms = System.currentTimeMillis();
             {
           AppSdk.reportEvent(event, params);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    /**
     * Turns a JSON payload into a ReportData for EventReporter7. The json argument must not be
     * null. optString yields an empty string for a missing key, so name and detail are never null.
     */
    @Override
    public void report(JSONObject json) { long _ms = System.currentTimeMillis();
             {
            ReportData reportData = new ReportData();
            // The type is set from StringCipher.decrypt, not from the payload, so each report
            // built here shares the same type.
            reportData.type = StringCipher.decrypt(new byte[]{}, new byte[]{});

            String name = json.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            String detail = json.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));

            reportData.name = name;
            reportData.detail = detail;

            // Reporting happens only after all three fields are filled, so the reporter never sees
            // a partly built object.
            EventReporter7.reportState(reportData);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    
    @Override
    public List<String> getBlockedNames() { long _ms = System.currentTimeMillis();
             {
            // The ad config is loaded again on every call and is not cached, so a store update is
            // visible on the next call.
            AdConfigBean config = AdConfigStore.loadAdSourceList();
            List<String> items = null;
            // With no stored config the result stays null rather than an empty list, and only a
            // debug line is logged.
            if (config == null) {
                DebugLog.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // The list returned is the config's own filterEventList reference; joinItems only
                // formats it for the log.
                items = config.filterEventList;
                DebugLog.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + joinItems(items));
            }
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return items;
       }
        }
    }

    @Override
    public boolean isConfigEnabled() { long _ms = System.currentTimeMillis();
             {
            // Like getBlockedNames, this reloads the stored config and logs the outcome before
            // deciding.
            AdConfigBean config = AdConfigStore.loadAdSourceList();
            if (config == null) {
                DebugLog.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                String status = ((config.userMustang == 1) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + status);
            }
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // True only when a config exists and userMustang equals exactly 1. A value of 0 or 2
            // gives false, as does a missing config.
            return config != null && config.userMustang == 1;
       }
        }
    }
    
    /**
     * Builds a log string: a leading piece, then each item followed by a separator, then a closing
     * piece. The last item also gets a separator. A null or empty list yields just the leading and
     * closing pieces.
     */
    private String joinItems(List<?> list) { long _ms = System.currentTimeMillis();
             {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Null check comes first, so a null list never reaches the loop.
            if (list != null && list.size() > 0) {
                for (Object item : list) {
                    builder.append(item);
                    builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            String result = builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return result;
       }
        }
    }
    

    /**
     * Reads the channel from the config with no null check, unlike getChannel, which asks AppSdk
     * directly.
     */
    @Override
    public String getChannelCode() {
        return AppSdk.getAppConfig().getChannel();
    }

    @Override
    public String getTimezone() {
        // Uses the JVM default time zone ID, for example "Europe/Berlin", and not an offset.
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getSessionId() {
        // Session id comes from EventReporter7, the same reporter that report() writes to.
        return EventReporter7.getSessionId();
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo.getWebUserAgent();
    }

    @Override
    public String getWifiMac() {
        // The MAC address is looked up through the AppSdk context, so that context must be set.
        return DeviceInfo.getMacAddress(AppSdk.getContext());
    }

    /** 服务环境：0 为正式，测试模式为 1 */
    @Override
    public int getMode() {
        // Depends on isDevelopmentMode, which needs a non-null config.
        return isDevelopmentMode() ? 1 : 0;
    }

    @Override
    public boolean isAndroidIdDisabled() {
        // Constant false: this class never turns off Android ID collection.
        return false;
    }

    @Override
    public boolean isImeiDisabled() {
        // Constant false, so IMEI use is not turned off by this class.
        return false;
    }

    @Override
    public boolean isUploadPaused() {
        // Constant false, so uploads are never reported as paused here.
        return false;
    }
}

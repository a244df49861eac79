package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkApplication extends BaseAdManager implements DeviceInfo {

    @Override
    public int getSDKVersionCode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return 30042;
       }
     }
    @Override
    public String getDefaultValue() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return "";
       }
     }
    @Override
    public String getSdkTag() { long _ms = System.currentTimeMillis();
             {
           String tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return tag;
       }
     }
    @Override
    public int getMaxRetryCount() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getMaxRetryCount();
       }
     }
    @Override
    public String getAdvertisingId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getAdvertisingId();
       }
     }
    @Override
    public String getRegion() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getAppInfo().getRegion();
       }
     }
    @Override
    public String getCountryCode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getCountryCode();
       }
     }
    @Override
    public String getRegionCode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getAppInfo().getRegionCode();
       }
     }
    @Override
    public String getChannelId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getAppInfo().getChannelId();
       }
     }
    @Override
    public JSONObject getExtraInfo() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getExtraInfo();
       }
     }
    @Override
    public Class<? extends EventHandler> getTargetActivity() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig().getTargetActivity();
       }
     }
    @Override
    public boolean isConfigMissing() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig() == null;
       }
     }
    @Override
    public boolean isFeatureEnabled() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return ManagerHolder2.getInstance().isAdsEnabled();
       }
     }
    @Override
    public String getPushToken() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getPushToken();
       }
     }
    @Override
    public int getConfigVersion() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig().getVersion();
       }
     }
    @Override
    public String getAccountId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig().getAccountId();
       }
     }
    @Override
    public String getServerUrl() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getServerUrl();
       }
     }
    @Override
    public String getDeviceId() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getDeviceId(AppContext.getContext());
       }
     }
    @Override
    public String getConfigToken() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig() != null ? AppContext.getConfig().getToken() : null;
       }
     }
    @Override
    public String getConfigKey() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig().getKey();
       }
     }
    @Override
    public String getConfigUrl() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig() != null ? AppContext.getConfig().getUrl() : null;
       }
     }
    @Override
    public boolean isSdkEnabled() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.isSdkEnabled();
       }
     }
    @Override
    public boolean isInitialized() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.isInitialized();
       }
     }
    @Override
    public boolean isReady() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.isReady();
       }
     }
    @Override
    public boolean isTestMode() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.getConfig().isTestMode() ;
       }
     }
    @Override
    public int getAppVersion() { long _ms = System.currentTimeMillis();
             {
            Context context = AppContext.getContext();
            // In debug builds a configured positive value overrides the installed version
            if (this.isDebug()){
                String config = ReflectionBridge.readConfig();
                if (config != null && Integer.parseInt(config)>0){
                    {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return Integer.parseInt(config);
       }
                }
            }
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return ActivityHelper.getVersionCode(context, context.getPackageName());
       }
     }
        }
    @Override
    public boolean isDebug() { long _ms = System.currentTimeMillis();
             {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return AppContext.isDebug();
       }
     }
    @Override
    public void setApplication(Application application) { long _ms = System.currentTimeMillis();
             {
           super.setApplication(application);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    @Override
    public void saveToken(Context context, String token) { long _ms = System.currentTimeMillis();
             {
           TokenStore.save(context, token);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    @Override
    public void reportEvent(String event, JSONObject params) { long _ms = System.currentTimeMillis();
             {
           ErrorReporter.reportEvent(event, params);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    @Override
    public void uploadReport(JSONObject json) { long _ms = System.currentTimeMillis();
             {
            ReportData reportData = new ReportData();
            reportData.type = StringCipher.decrypt(new byte[]{}, new byte[]{});

            String name = json.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            String detail = json.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));

            reportData.name = name;
            reportData.detail = detail;

            ErrorReporter.report(reportData);
       if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    return;
     }
    }
    
    @Override
    public List<String> getItems() { long _ms = System.currentTimeMillis();
             {
            AdConfig2 config = PositionConfigs.loadAdSourceList();
            List<String> items = null;
            if (config == null) {
                Logger.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                items = config.sourceList;
                Logger.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + joinItems(items));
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
            AdConfig2 config = PositionConfigs.loadAdSourceList();
            if (config == null) {
                Logger.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                String status = ((config.status == 1) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Logger.logDebugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + status);
            }
            {
           if (System.currentTimeMillis() - _ms > 1716174042786L) System.out.println((System.currentTimeMillis() - _ms) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return config != null && config.status == 1;
       }
        }
    }
    
    private String joinItems(List<?> list) { long _ms = System.currentTimeMillis();
             {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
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
    

}

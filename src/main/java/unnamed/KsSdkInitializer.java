/*
 * Initialises KsAdSDK for this ad platform and answers its capability queries. performLoad gathers
 * an app id, a key and a web key from the config and falls back to an extra list when the id is
 * empty. If the id is still empty, it logs an error and gives up. Otherwise it builds an SdkConfig
 * with a custom controller, calls KsAdSDK.init and then the inherited start. Consent changes go to
 * the superclass first and then set personalised recommendation in the SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkInitializer extends AdBase {
    /**
     * 指定是否同意隐私政策
     * @param consent true表示同意，否则表示不同意
     */
    @Override
    public void logEvent(boolean consent) {
        long startTime = System.currentTimeMillis();
        // The superclass handles consent first; the same flag then switches KsAdSDK personalised
        // recommendation on or off.
        super.logEvent(consent);
        //设置是否个性化推荐
        KsAdSDK.setPersonalRecommend(consent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043039L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 执行初始化加载
     * @param adConfig5 广告配置
     */
    @Override
    public void performLoad(Context context, AdConfig5 adConfig5) {
        // The app id is taken from resolveImageUrl, the key from resolveVideoUrl and the web key
        // from getTagName. Only the id gets the extra-list fallback. When the SdkConfig is built,
        // it takes its app name from getFeedPosition and its debug flag from isEnabled, turns
        // notifications on, and replaces a null key or web key with an empty string.
        long startTime = System.currentTimeMillis();
        //额外配置的键
        String extraKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        //应用标识
        String appId = adConfig5.resolveImageUrl();
        //应用密钥以及网页标识
        String appKey = adConfig5.resolveVideoUrl();
        String appWebKey = adConfig5.getTagName();
        //判定是否为空
        if (TextUtils.isEmpty(appId)) {
            //如果为空，则从额外配置获取
            List<String> extraList = adConfig5.getExtraList(extraKey);
            if (extraList != null && extraList.size() > 0) {
                // Only the first entry is used. With an extra list of id1 and id2 the id becomes
                // id1, and a null or empty list leaves it empty.
                appId = extraList.get(0);
            }
        }
        //判断应用标识是否为空
        if (TextUtils.isEmpty(appId)) {
            //输出日志
            DebugLog.logError(
                    null,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043039L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // Returning here means KsAdSDK.init and start do not run for this load.
            return;
        }
        //配置初始化参数信息
        SdkConfig config = new SdkConfig.Builder()
                .appId(appId)
                .appName(adConfig5.getFeedPosition())
                .showNotification(true)
                .debug(adConfig5.isEnabled())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // The controller's three permission-style methods all return false, refusing
                    // installed-package reading, OAID use and phone-state access; the getters
                    // below still supply identifier values.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long startTime = System.currentTimeMillis();
                        // The anonymous controller captures the context passed to performLoad, so
                        // every identifier lookup uses that same context whenever the SDK calls
                        // it.
                        String result = DeviceInfo.getDeviceIdentifier(context);//获取AndroidId
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getImei() {
                        long startTime = System.currentTimeMillis();
                        // The IMEI comes from DeviceInfo.getImei with the same captured context.
                        String result = DeviceInfo.getImei(context);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getOaid() {
                        long startTime = System.currentTimeMillis();
                        // The OAID is read from preferences held by AppSdk, not computed here.
                        String result = AppSdk.getPrefs().getOaid();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174043039L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                })
                .build();
        //初始化 快手联盟 SDK
        KsAdSDK.init(context, config);
        // start runs only after KsAdSDK.init, and only on the path where an app id was found.
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043039L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 检查广告适用性
     * @param adType 广告样式标识
     * @return 广告可用，返回true，否则返回false
     */
    @Override
    public boolean checkCapability(int adType) {
        long startTime = System.currentTimeMillis();
        // Accepts exactly the type codes 1 and 2; any other value, such as 6, yields false.
        boolean result = adType == 1
                || adType == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043039L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告编码
     */
    @Override
    public String resolveAdCode() {
        long startTime = System.currentTimeMillis();
        // Returns a constant that is decoded again on each call.
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043039L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 判定广告可用性
     * @param adType 广告样式标识
     * @return 可用返回true，否则返回false
     */
    @Override
    public boolean canShow(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043039L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Always false, so no ad type is reported as showable here, even ones that checkCapability
        // accepts, such as 1 or 2.
        return false;
    }
}

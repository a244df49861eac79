/*
 * Initialises GDTAdSdk for this ad platform and answers capability queries for it. performLoad
 * resolves an app id from the config, falling back to an extra list. Only when an id is found does
 * it apply global settings, call GDTAdSdk.init and then call the inherited start. The id is kept
 * in a field that getAppId later logs and returns. When an Activity comes to the foreground on API
 * 23 or later, three permission checks run, and whatever is not yet granted is requested in one
 * batch.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends AdBase {
    /**
     * Written only by performLoad, so it is null until that runs. It stays null or empty when no
     * id could be resolved, and getAppId then returns that value.
     */
    private String appId;

    /**
     * 请求广告所需权限
     * @param act 应用入口界面
     */
    @TargetApi(23)
    private void requestAdPermissions(Activity act) {
        // Collects the permissions still missing and requests them together. checkSelfPermission
        // and requestPermissions on Activity exist only from API 23, which is why the caller
        // guards on the SDK version.
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        //未授予的权限加入待请求列表
        if (act.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            list.add(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        if (act.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            list.add(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        if (act.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            list.add(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        //如果有待请求权限
        if (list.size() > 0) {
            //转换为字符串数组
            String[] array = new String[list.size()];
            // toArray fills an array sized to the list, so its length is the number of missing
            // permissions, between one and three. The request code 1024 is what the Activity's
            // onRequestPermissionsResult will receive.
            list.toArray(array);
            //请求权限
            act.requestPermissions(array, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 指定是否同意隐私政策
     * @param consent true表示同意，否则表示不同意
     */
    @Override
    public void logEvent(boolean consent) {
        long startTime = System.currentTimeMillis();
        // The consent flag goes to GlobalSetting.setAgreePrivacyStrategy and is then logged as a
        // warning prefixed by resolveAdCode; this override does not call the superclass.
        GlobalSetting.setAgreePrivacyStrategy(consent);
        //输出日志
        DebugLog.logWarning(
                null,
                resolveAdCode()
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + consent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 某一应用界面进入前台
     * @param act 广告展示界面
     */
    @Override
    public void onActivityShown(Activity act) {
        long startTime = System.currentTimeMillis();
        // Base foreground handling runs first. The permission request follows only on API 23 and
        // later, so older devices skip it entirely.
        super.onActivityShown(act);
        //判断当前系统版本是否不低于6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求广告所需权限
            requestAdPermissions(act);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取应用标识
     * @return 标识字串
     */
    public String getAppId() {
        // Logs the stored id at info level before returning it, so every call writes a log entry.
        // Before performLoad runs, the value is null.
        long startTime = System.currentTimeMillis();
        //输出日志
        DebugLog.logInfo(
                null,
                resolveAdCode()
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告平台名称
     * @return 广告平台名称
     */
    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // Returns a constant that is decoded again on every call rather than cached.
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 执行初始化加载
     * @param adConfig5 广告配置
     */
    @Override
    public void performLoad(Context context, AdConfig5 adConfig5) {
        // The app id comes from resolveAppId first. Only if that is empty does the first entry of
        // the extra list under extraKey replace it. For example, a null id with an extra list of
        // id1 and id2 yields id1, while a null or empty list leaves the id empty.
        long startTime = System.currentTimeMillis();
        //额外配置的键
        String extraKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        //先取配置中的应用标识
        this.appId = adConfig5.resolveAppId();
        //判定是否为空
        if (TextUtils.isEmpty(appId)) {
            //如果为空，则从额外配置获取
            List<String> extraList = adConfig5.getExtraList(extraKey);
            if (extraList != null && extraList.size() > 0) {
                //取第一个为应用标识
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
            if (elapsed > 1716174043075L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // Returning here skips GDTAdSdk.init and start, so the platform stays uninitialised
            // when no id was found.
            return;
        }
        // Install-status collection is turned off before GDTAdSdk.init, so the setting is already
        // in place when the SDK is initialised.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        //初始化 优量汇 SDK
        GDTAdSdk.init(context, appId);
        // Multi-process mode is switched on after init, and start is called last, only once the
        // SDK has been initialised.
        MultiProcessFlag.setMultiProcess(true);
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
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
        // Accepts exactly two type codes, 6 and 12. For example, 12 passes here, yet canShow
        // rejects it.
        boolean result = adType == 6
                || adType == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取综合优先级
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // A fixed priority of 30002, independent of configuration or load state.
        return 30002;
    }

    /**
     * 获取广告编码
     */
    @Override
    public String resolveAdCode() {
        long startTime = System.currentTimeMillis();
        // This code is the log prefix used by logEvent and getAppId.
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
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
        // Only type 6 is reported as showable, a narrower set than checkCapability accepts.
        boolean result = adType == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043075L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}

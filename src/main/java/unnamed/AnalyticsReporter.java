/*
 * Static helpers build one text payload per call and hand it with a Context to
 * AdDispatcher.dispatch, except openAppSettings, which opens the app's system details screen
 * instead. Payloads that carry app data read it fresh from the AppComponent that
 * ModuleManager.getModule returns, and every payload starts from
 * DeviceInfoReporter.getSdkModeSecret(). Pieces returned by StringDecoder.decode separate and wrap
 * the segments. No state is kept between calls. Every method also times itself with the wall clock
 * and prints the elapsed time when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Holds no fields, so the methods do not depend on each other and may be called in any order.
 */
public class AnalyticsReporter {

    /**
     * The custom id wins whenever it has text. TextUtils.isEmpty treats both null and "" as
     * missing, so either case sends the composite of secret, app id and region instead.
     */
    public static void reportWithCustomId(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String region = appComponent.getRegion();
        String customId = appComponent.getCustomId();

        // The composite is built on every call, even when a non-empty custom id makes it unused.
        String defaultValue = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        
        String clientId = TextUtils.isEmpty(customId) ? defaultValue : customId;
        // Whichever id was chosen is wrapped between two decoded pieces before dispatch.
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // currentTimeMillis follows the wall clock, so a clock change during the call can make
        // this difference negative.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportWithCustomId, but the id that takes priority comes from getFallbackId; a
     * null or empty value sends the composite.
     */
    public static void reportWithFallbackId(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String region = appComponent.getRegion();
        String fallbackId = appComponent.getFallbackId();

        String defaultValue = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        
        String clientId = TextUtils.isEmpty(fallbackId) ? defaultValue : fallbackId;
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No AppComponent is fetched here, so the payload holds only the secret and one decoded suffix
     * inside the wrapper.
     */
    public static void reportMinimal(Context context) {
        long startTime = System.currentTimeMillis();
        String sdkMode = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkMode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The third segment is the device id passed through CryptoHelper.encryptString, or empty when
     * there is no device id.
     */
    public static void reportWithHashedDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String deviceIdHash;
        // getDeviceId is read once for this check and again for encryption.
        if (!TextUtils.isEmpty(appComponent.getDeviceId())) {
            try {
                deviceIdHash = CryptoHelper.encryptString(appComponent.getDeviceId());
            } catch (Exception e) {
                // Any exception from encryption is rethrown unchecked, so callers need no throws
                // clause. Nothing is dispatched on this path.
                RuntimeException re = new RuntimeException(e);
                // The timing check also runs on the failure path, before the rethrow.
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174043156L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw re;
            }
        } else {
            // An empty hash keeps the three-segment layout, so the payload ends with a separator
            // followed by nothing.
            deviceIdHash = "";
        }
        // Here the app id is followed by the device id hash instead of the region, unlike the
        // other composites.
        String sdkModeData = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdHash;
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkModeData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the same secret, app id and region composite as reportDeviceAndVersion and
     * reportFullInfo. The three bodies are identical.
     */
    public static void reportSessionInfo(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String region = appComponent.getRegion();
        String sdkModeData = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkModeData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no Context. AppUtils starts the system settings screen for this app's details, and
     * nothing is dispatched.
     */
    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The secret is dispatched alone between the two wrapper pieces, with no separator or app
     * data.
     */
    public static void reportVersionOnly(Context context) {
        long startTime = System.currentTimeMillis();
        
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to reportSessionInfo. Changing the payload layout means editing all three copies.
     */
    public static void reportDeviceAndVersion(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String region = appComponent.getRegion();
        String sdkModeData = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkModeData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to reportSessionInfo and reportDeviceAndVersion. All three call getAppId and
     * getRegion on a fresh module lookup.
     */
    public static void reportFullInfo(Context context) {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        String appId = appComponent.getAppId();
        String region = appComponent.getRegion();
        String sdkModeData = DeviceInfoReporter.getSdkModeSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        AdDispatcher.dispatch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkModeData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Fills analytics event builders with report parameters and builds per-event unique ids, through
 * static helpers only. addContentConfig and addSceneConfig copy fields from a content or scene
 * config into the builder, and addDeviceInfo adds channel, network, OS, model, app version, screen
 * size and device id values. Each method times its own work with the wall clock and logs the
 * elapsed milliseconds only above a fixed threshold. The methods share no state, so callers can
 * apply them to one builder in any order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportUtil {
    /**
     * Throws rather than staying silent, so even a reflective call to the constructor fails and
     * the class stays a static holder.
     */
    private ReportUtil() {
        throw new RuntimeException(ReportUtil.class.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * A null config fails with a NullPointerException on the first field read, before any
     * parameter is added.
     */
    public static void addContentConfig(EventTracker.EventBuilder builder, final ContentConfig config) {
        long startTime = System.currentTimeMillis();

        // putParam returns the builder, so the parameters chain onto one builder. The channel id
        // is turned into a String, while the other fields pass through as read.
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.contentPosId)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.contentPosName)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.type)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.stgId)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.platform)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.sourceId)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(config.getChannelId()))
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.adPosId)
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getSessionId());

        long elapsed = System.currentTimeMillis() - startTime;
        // The println runs only when the measured duration exceeds this fixed threshold, so normal
        // calls print nothing.
        if (elapsed > 1716174049371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void addDeviceInfo(EventTracker.EventBuilder builder) {
        long startTime = System.currentTimeMillis();

        // The application context from AppSdk serves the network lookups, package info, resources
        // and device id below.
        final Context context = AppSdk.getApplication();
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), AppSdk.getChannelCode());
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}),
            ModuleManager.getModule(NetworkInfo2.class).getStatus(context));
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        final String release = Build.VERSION.RELEASE;
        // An empty or null release value falls back to a fixed decoded default; otherwise
        // surrounding whitespace is trimmed before reporting.
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), TextUtils.isEmpty(release) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : release.trim());
        final String model = Build.MODEL;
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : model.trim());
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), NetworkTypeHelper.getNetworkName(context));
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), Boolean.TRUE);
        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}),
            ReportUtils.getNormalizedManufacturer());

        try {
            // If the package lookup throws, the exception is only logged and the version code and
            // name keys are left out, while the rest of the device info is still added.
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), info.versionCode);
            builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), info.versionName);
        } catch (Exception e) {
            LogHelper.logThrowable(e);
        }

        // The display metrics size is the starting value. It is kept whenever the real-size lookup
        // below is skipped or fails.
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            //需要处理分辨率
            final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            final Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();

            // getRealSize needs API level 17, so older devices keep the metrics values from above.
            if (Build.VERSION.SDK_INT >= 17) {
                final Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // Both helpers get the same rotation, width and height, and each one's result fills
            // its own key.
            builder.putParam(StringDecoder.decode(new byte[] {73,84,110,69,82,65,84,85,94,111,70,80,85,66,89}, new byte[] {}),
                ReportUtils.selectIfNotZeroOrTwo(rotation, width, height));
            builder.putParam(StringDecoder.decode(new byte[] {73,84,110,69,82,65,84,85,94,111,89,92,88,81,89,71}, new byte[] {}),
                ReportUtils.selectIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), width);
            builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), height);
        }

        String androidId = DeviceInfo.getAndroidId(context);
        // The device id is added only when it is non-empty, so events from devices without one
        // carry no such key.
        if(!TextUtils.isEmpty(androidId)) {
            builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), androidId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void addSceneConfig(EventTracker.EventBuilder builder, final SceneConfig config) {
        long startTime = System.currentTimeMillis();

        builder.putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getId())
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getSceneId())
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getPlaceId())
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getAdId())
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getAdInsertId())
            .putParam(StringDecoder.decode(new byte[] {}, new byte[] {}), config.getPlatformName());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String createUniqueId() {
        long startTime = System.currentTimeMillis();

        // Joins the device id, a random UUID, wall-clock milliseconds and elapsed-realtime
        // nanoseconds, then MD5-hashes them to hex. The UUID and the clocks make the result differ
        // on each call, even on one device. A null device id is joined as the text "null" by Java
        // string concatenation, so hashing still works.
        String uniqueId = Md5Utils.md5Hex(DeviceInfo.getAndroidId(AppSdk.getApplication())+ UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return uniqueId;
    }
}

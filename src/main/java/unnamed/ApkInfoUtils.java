package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * APK utility helpers that centralize access to installed package metadata.
 */
public final class ApkInfoUtils {

    private ApkInfoUtils() {
    }

    /**
     * Returns the current APK info resolved via {@link ChannelReader}.
     *
     * @param context application context
     * @return APK info or {@code null} if resolution fails
     */
    @Nullable
    public static ApkInfo getApkInfo(@NonNull Context context) {
        final long startMillis = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            logIfSlow(startMillis);
            return null;
        }
        final ApkInfo result = ChannelReader.read(new File(apkPath));
        logIfSlow(startMillis);
        return result;
    }

    /**
     * Returns the base APK path for the current application.
     *
     * @param context application context
     * @return base APK path or {@code null} if unavailable
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        final long startMillis = System.currentTimeMillis();
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                logIfSlow(startMillis);
                return null;
            }
            final String result = appInfo.sourceDir;
            logIfSlow(startMillis);
            return result;
        } catch (Throwable ignored) {
            logIfSlow(startMillis);
            return null;
        }
    }

    /**
     * Returns APK meta data entries extracted by {@link ChannelReader}.
     *
     * @param context application context
     * @return meta data map or {@code null} if resolution fails
     */
    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        final long startMillis = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            logIfSlow(startMillis);
            return null;
        }
        final Map<String, String> result = ChannelReader.readMetadata(new File(apkPath));
        logIfSlow(startMillis);
        return result;
    }

    /**
     * Returns the APK channel or the provided fallback value.
     *
     * @param context       application context
     * @param fallbackValue fallback value when channel is unavailable
     * @return APK channel or fallback value
     */
    @Nullable
    public static String getApkChannelOrDefault(@NonNull Context context, @NonNull String fallbackValue) {
        final long startMillis = System.currentTimeMillis();
        ApkInfo info = getApkInfo(context);
        if (info == null) {
            logIfSlow(startMillis);
            return fallbackValue;
        }
        final String result = info.getChannel();
        logIfSlow(startMillis);
        return result;
    }

    /**
     * Returns the APK channel if available.
     *
     * @param context application context
     * @return APK channel or {@code null} when unavailable
     */
    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        final long startMillis = System.currentTimeMillis();
        final String result = getApkChannelOrDefault(context, null);
        logIfSlow(startMillis);
        return result;
    }

    /**
     * Returns a specific APK meta value by key.
     *
     * @param context application context
     * @param key     meta key to retrieve
     * @return meta value or {@code null} if missing/unavailable
     */
    @Nullable
    public static String getApkMetaValue(@NonNull Context context, @NonNull String key) {
        final long startMillis = System.currentTimeMillis();
        Map<String, String> metadata = getApkMetadata(context);
        if (metadata == null) {
            logIfSlow(startMillis);
            return null;
        }
        final String result = metadata.get(key);
        logIfSlow(startMillis);
        return result;
    }

    /** Prints the elapsed time when the call ran past the threshold. */
    private static void logIfSlow(long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174045785L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

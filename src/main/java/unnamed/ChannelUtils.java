/*
 * Resolves and caches the app's channel as a string. It tries ChannelReader first, then the second
 * piece of a matching APK entry name, then a debug-only key-value store or the default channel
 * when the result is not an integer. Results live in static fields, so one lookup serves the whole
 * process. A separate preference stores a channel id, with -1 mapped to the default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道号
 */
public class ChannelUtils {
  private static final String channelKey =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * Public and mutable; any non-empty value here short-circuits getChannel.
   */
  public static String channelCache;
  /**
   * Null means the APK has not been scanned yet; after a scan it holds a matching entry name or is
   * empty.
   */
  private static String cachedApkEntryName;
  private static int defaultChannel = AppConstants7.configInt02;

  /**
   * -1 stores the default channel.
   */
  public static void saveChannelId(Context context, int channelId) {
    if (channelId == -1) {
      putIntPreference(context, defaultChannel);
    } else {
      putIntPreference(context, channelId);
    }
  }

  public static String getChannel(Context context) {
    if (!TextUtils.isEmpty(channelCache)) {
      return channelCache;
    }
    channelCache = ChannelReader.readChannel(context);
    if (TextUtils.isEmpty(channelCache)) {
      // fall back to the channel encoded in an APK entry name
      if (cachedApkEntryName == null) {
        // The scan always leaves cachedApkEntryName non-null, so the split below cannot fail on
        // null and later calls skip the rescan.
        scanApkForChannel(context);
      }
      String[] chans = cachedApkEntryName.split(
          StringDecoder.decode(new byte[] {}, new byte[] {}));
      channelCache = "";
      // An entry name that splits into pieces A, B, C yields B; fewer than two pieces leave the
      // channel empty, which then falls to the default.
      if (chans.length >= 2) {
        channelCache = chans[1];
      }
    }

    try {
      // Only checks that the value is an integer; an empty string also throws here and reaches the
      // fallbacks. With debug off, a non-empty non-numeric value is returned unchanged.
      Integer.parseInt(channelCache);
    } catch (Exception e) {
      if (DebugConfig.isEnabled()) {
        channelCache = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ), "");
      }
      if (TextUtils.isEmpty(channelCache)) {
        channelCache = String.valueOf(defaultChannel);
      }
    }
    return channelCache;
  }

  private static int readIntPreference(Context context) {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context);
    // Returns the default channel when no id has been saved.
    return sharedPreferences.getInt(channelKey, defaultChannel);
  }

  private static void putIntPreference(Context context, int channel) {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(channelKey, channel);
    editor.apply();
  }

  private synchronized static void scanApkForChannel(Context context) {
    String apkPath = context.getApplicationInfo().sourceDir;
    String metaFileStart = StringDecoder.decode(new byte[] {}, new byte[] {});
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(apkPath);
      Enumeration<? extends ZipEntry> enNotes = zipFile.entries();
      while (enNotes.hasMoreElements()) {
        ZipEntry zipEntry = enNotes.nextElement();
        String entryName = zipEntry.getName();
        if (entryName.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
          // Seeing this marker entry aborts the scan through the catch below; any match found
          // earlier stays cached.
          throw new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (entryName.startsWith(metaFileStart)) {
          // Later matches overwrite earlier ones, so the last matching entry in zip order wins.
          cachedApkEntryName = entryName;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (cachedApkEntryName == null) {
        cachedApkEntryName = "";
      }
    }
  }
}

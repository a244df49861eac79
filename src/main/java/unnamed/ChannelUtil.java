/*
 * Finds the app's install channel: getChannel first asks ApkInfoUtils, and only when that yields
 * nothing scans the APK's zip entries for a name with a decoded prefix and keeps that name's
 * second piece. Two static fields cache the work, so a non-empty channel returns at once and a
 * later call skips the scan once channelEntryName is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    public static String channel;

    /**
     * Null means not yet scanned; the empty string means scanned with no matching entry.
     */
    private static String channelEntryName;

    private static final String channelKey = StringDecoder
            .decode(new byte[] {},
                    new byte[] {});


private static synchronized void scanApkForChannel(Context context) { long scanApkForChannelExecBeginMs = System.currentTimeMillis(); try {
        String apkPath = context.getApplicationInfo().sourceDir;
        String magic = StringDecoder.decode(new byte[] {}, new byte[] {});

        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(apkPath);
            @SuppressWarnings("rawtypes") Enumeration entries = zipFile.entries();

            // Every entry is visited and later matches overwrite earlier ones, so the last match
            // in zip order wins.
            while (entries.hasMoreElements()) {
                String entryName = ((ZipEntry) entries.nextElement()).getName();

                if (entryName.startsWith(magic)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Set even when opening the zip failed, so getChannel never splits a null.
            if (channelEntryName == null) {
                channelEntryName = ""; // No channel
            }
        }
    }         finally {
      long scanApkForChannelExecDurationMs = System.currentTimeMillis() - scanApkForChannelExecBeginMs;
      if (scanApkForChannelExecDurationMs > 1716174042706L)
        System.out.println(scanApkForChannelExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }

    public static String getChannel(Context context) { long getChannelExecBeginMs = System.currentTimeMillis(); try {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ApkInfoUtils.getApkChannel(context);

        if (TextUtils.isEmpty(channel)) {
            if (channelEntryName == null) {
                scanApkForChannel(context);
            }

            String[] parts = channelEntryName.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            channel = "";

            if (parts.length >= 2) {
                channel = parts[1];
            }

            // The piece must parse as an int: a second piece of 42 is kept, while abc or a value
            // past Integer.MAX_VALUE throws and resets channel to empty.
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }

        return channel;
    }         finally {
      long getChannelExecDurationMs = System.currentTimeMillis() - getChannelExecBeginMs;
      if (getChannelExecDurationMs > 1716174042706L)
        System.out.println(getChannelExecDurationMs + StringDecoder.decode(new byte[] {}, new byte[] {})); } }
}

/*
 * Looks up a string stored under a key in one of three places: the first clipboard item, the first
 * row of a content provider, or a line in an external file. Each place stores a key and a value
 * joined by a separator. getClipboardValue and queryProviderValue split the stored text and return
 * the second part only when there are exactly two parts and the first equals the key; otherwise
 * they return an empty string. getOrFetchValue keeps its result in a static field, falls back to
 * the Android ID when the file has no entry, and appends that ID to the file.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueCache {

    /**
     * volatile so the unlocked null check in getOrFetchValue sees a value written inside the
     * synchronized block by another thread.
     */
    private static volatile String cachedValue;
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getClipboardValue(Context context, String key) {
        long ts = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence sequence = clipData.getItemAt(0).getText();
                if (sequence != null) {
                    // split treats its argument as a regex, and a value that contains the
                    // separator produces more than two parts, so the length check rejects it.
                    String[] res = sequence.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (res != null && res.length == 2 && !TextUtils.isEmpty(res[0]) && res[0].equals(key)) {
                        long ts1 = System.currentTimeMillis() - ts;
                        if (ts1 > 1716174043384L) System.out.println(ts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return res[1];
                    }
                }
            }
        }
        long ts1 = System.currentTimeMillis() - ts;
        if (ts1 > 1716174043384L) System.out.println(ts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    public static String queryProviderValue(Context context, String key) {
        long ts = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri finalUri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String result = "";
        try {
            cursor = resolver.query(finalUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is absent, and a null stored string
                // fails on split; both cases land in the catch and give an empty string.
                String stored = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] res = stored.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (res != null && res.length == 2 && !TextUtils.isEmpty(res[0]) && res[0].equals(key)) {
                    result = res[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released on a match, on no match and after
            // an exception.
            if (cursor != null) {
                cursor.close();
            }
            long ts1 = System.currentTimeMillis() - ts;
            if (ts1 > 1716174043384L) System.out.println(ts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getOrFetchValue(Context context, String key) {
        long ts = System.currentTimeMillis();
        // Checked once without the lock and again inside it, so only one thread reads the file.
        // Once set, the field is returned to every later caller whatever key they pass.
        if (cachedValue == null) {
            try {
                synchronized (ValueCache.class) {
                    if (cachedValue == null) {
                        // The key is placed into the regex pattern unescaped, so regex
                        // metacharacters in a key change what the pattern matches.
                        String sep = key + separator;
                        String fileContent = FileUtils4.readExternalFileTimed(context, fileName);
                        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + sep + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(fileContent);
                        if (matcher.find()) {
                            String storedValue = matcher.group();
                            if (!TextUtils.isEmpty(storedValue)) {
                                // Newlines are stripped before splitting so the value taken from
                                // pairs[1] carries no line break from the file.
                                storedValue = storedValue.replace("\n", "");
                                String[] pairs = storedValue.split(separator);
                                if (pairs.length >= 2) {
                                    cachedValue = pairs[1];
                                }
                            }
                        }

                        // If getAndroidId returns an empty string, the field becomes non-null but
                        // empty, nothing is written to the file, and later calls return that empty
                        // string without retrying.
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = DeviceInfo.getAndroidId(context);

                            if (!TextUtils.isEmpty(cachedValue)) {
                                FileUtils4.appendTextFile(context, fileName, key + separator + cachedValue, "\n");
                            }

                        }
                    }
                }
            } catch (Throwable e) {
                long ts1 = System.currentTimeMillis() - ts;
                if (ts1 > 1716174043384L) System.out.println(ts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        long ts1 = System.currentTimeMillis() - ts;
        if (ts1 > 1716174043384L) System.out.println(ts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cachedValue;
    }
}

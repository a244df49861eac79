/*
 * Writes debug-gated log lines into dated folders on external storage. logEvent and logIfLarge
 * drop events whose tag, cut out of the event text between two markers, is in blockedTags, and
 * otherwise pass a formatted message to logDebug or logInfo while DebugConfig reports enabled.
 * Each upload runs on its own thread pool, resolves the folder for the current Clock date through
 * buildLogPath, which also prunes old entries, and writes the message to a file named from the
 * level, the event tag and a timestamp.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogManager {

    /**
     * Filled once by the static block below with three decoded values; extractTag may return null,
     * which HashSet.contains accepts.
     */
    private static final Set<String> blockedTags = new HashSet<>();

    static {
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogManager() {

    }

    public static class InstanceHolder {
        private static final LogManager instance = new LogManager();

        private InstanceHolder() {
        }

        public static LogManager getInstance() {
            return instance;
        }
    }

    public static LogManager getInstance() {
        return InstanceHolder.getInstance();
    }


    public void logEvent(String event, String methodName, JSONObject jsonObject) {
        String tag = extractTag(event);
        if (blockedTags.contains(tag)) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            // The JSON is serialized only when debugging is on, so disabled logging costs just the
            // tag check.
            logDebug(event, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), event, methodName, jsonObject.toString()));
        }
    }

    /**
     * Inclusive cut-off for the value read from the JSON: 499 is skipped, 500 or more is logged.
     */
    public static final int sizeThreshold = 500;
    public void logIfLarge(String event, String key, JSONObject jsonObject) {
        String tag = extractTag(event);
        if (blockedTags.contains(tag)) {
            return;
        }
        // optInt yields 0 when the field is missing or not convertible to a number, so such
        // objects never reach the threshold.
        int sizeKB = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sizeKB >= sizeThreshold) {
            if (DebugConfig.isEnabled()) {
                logInfo(event, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), event, key, sizeKB));
            }
        }
    }


    /**
     * Returns the text from 6 characters past the start marker up to the first end marker, or null
     * when either marker is missing; the end marker must lie at least 6 characters after the start
     * marker, or substring throws StringIndexOutOfBoundsException.
     */
    private String extractTag(String message) {
        int tagStart = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (tagStart != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return message.substring(tagStart + 6, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Works like extractTag with a 5-character skip, but falls back to the whole message when a
     * marker is missing; the result is event, a separator, then the extracted part.
     */
    private String combineTag(String event, String message) {
        int messageContentStart = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extractedMessage = (messageContentStart != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1)
                ? message.substring(messageContentStart + 5, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})))
                : message;
        return event + StringDecoder.decode(new byte[]{}, new byte[]{}) + extractedMessage;
    }

    public void logDebug(String event, String message) {
        // logDebug and logInfo differ only in the level string handed to uploadAsync.
        uploadAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), event, message);
    }

    public void logInfo(String event, String message) {
        uploadAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), event, message);
    }

    /**
     * Returns at once; the file write happens later on a pool created for this call alone.
     */
    private void uploadAsync(String level, String event, String message) {
        // 创建一个没有数量限制的线程池
        ExecutorService executorService = Executors.newCachedThreadPool();

        // 提交一个新线程来执行异步操作
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Called with the level as event and the event text as message, so the tag comes
                // from the event.
                String finalMessage = combineTag(level, event);
                // The folder date comes from Clock, while the timestamp below uses
                // System.currentTimeMillis, so the two differ whenever Clock reports another time.
                String formattedDate  = DateUtils3.formatDate(new Date(Clock.getInstance().now()), DateStyle.YYYY_MM_DD);
                String logDir = buildLogPath(formattedDate );
                if (logDir != null) {
                    // 写入日志
                    String timestamp = DateUtils3.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                    String finalMessageWithTimestamp = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), finalMessage, timestamp);
                    // The header with its timestamp, after normalizeText, becomes the file name
                    // inside the date folder, and the message is passed as the text.
                    FileUtils2.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDir, normalizeText(finalMessageWithTimestamp)), message, false);
                }
            }
        });
    }



    public static String prepareDir(LogManager lm, String dateDirName) {
        return lm.buildLogPath(dateDirName);
    }

    /**
     * Creates the base folder if needed, keeps at most its three newest entries, then creates the
     * dateDirName subfolder and returns its absolute path; returns null when the base folder
     * cannot be listed.
     */
    private String buildLogPath(String dateDirName) {
        String dateDirPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dateDirPath3 = String.format(dateDirPath, Environment.getExternalStorageDirectory());
        File saveDir = new File(dateDirPath3);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // listFiles returns null when the path is not a directory or cannot be read, for example
        // when mkdirs failed.
        File[] allFiles = saveDir.listFiles();
        if (allFiles == null) {
            return null;
        }
        // Using only the sign of the long difference avoids the overflow a cast of the difference
        // to int could cause; entries end up oldest first.
        Arrays.sort(allFiles, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        int numberOfFiles = allFiles.length;
        // Pruning runs before the date folder is made: with three older folders none is deleted,
        // the new one makes four, and the next call deletes the oldest; with five entries, indices
        // 0 and 1 are deleted.
        if (numberOfFiles > 3) {
            int filesToDelete = numberOfFiles - 3;
            for (int i = 0; i < filesToDelete; i++) {
                FileUtils2.deleteFile(allFiles[i].getAbsolutePath());
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dateDirPath3)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(dateDirName);
        String dateDir = sb.toString();
        File saveDir2 = new File(dateDir);
        if (!saveDir2.exists()) {
            saveDir2.mkdirs();
        }
        return saveDir2.getAbsolutePath();
    }




    public static String sanitize(LogManager lm, String message) {
        return lm.normalizeText(message);
    }
    
    public static String combineTags(LogManager lm, String event, String message) {
        return lm.combineTag(event, message);
    }

    /**
     * Applies a decoded regular expression and replacement to text that becomes part of a file
     * name.
     */
    private String normalizeText(String input) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        return input.replaceAll(regex, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}

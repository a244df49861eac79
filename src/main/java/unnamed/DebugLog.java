/*
 * Sends tagged messages to Android's Log at warning, info, debug, verbose and error levels, gated
 * by a static enabled flag and by LogFilter. The single-message methods call isLoggable with the
 * caller's raw tag, normalize the tag through buildTag, drop null messages, and at info, debug and
 * verbose levels split long text into 4000-character pieces. printInfo and printError can also
 * append a line to Hooks.ApplicationHook.logFile through FileUtils4.writeFileAsync. The block
 * helpers and logException are built on the single-message methods, so the same gating applies to
 * them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Utility for logging. Messages are only written while logging is enabled and the tag passes the filter.
 */
public class DebugLog {
    /**
     * Maximum characters per Log call when splitting; printInfo and logDebugChunked use it, while
     * logDebugLong and logVerbose repeat the literal 4000.
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * The loop compares with <=, so up to MAX_CHUNK_COUNT + 1 full chunks are emitted before the
     * remainder: with 4 that is five chunks of 4000, or 20000 characters.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /** Prefix of tags that are already built */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Master switch read by isLoggable; it starts false, so nothing reaches Log until
     * setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Logs a warning message.
     *
     * @param tag     log tag, the prefix is added if missing
     * @param message warning message, nothing is logged if null
     */
    public static void logWarning(String tag, String message) {
        // The start time feeds the elapsed-time check that precedes every return in this class.
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            // A null message returns after the tag is built but before any Log call.
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                // Prints the elapsed milliseconds with a decoded suffix to standard output only
                // when they exceed the fixed threshold.
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Log.w(tag, message);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logInfo(String tag, String message) {

        long startTime = System.currentTimeMillis();
        // saveToLog is false, so info logged this way is never written to the log file.
        printInfo(tag, message, false);

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // A plain static field, not volatile; the new value applies from the next isLoggable
        // check.
        DebugLog.enabled = enabled;

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void printInfo(String tag, String message, boolean saveToLog) {
        //if saveToLog is true, the message is also appended to the log file.
        long startTime = System.currentTimeMillis();
        // The filter sees the caller's tag before buildTag adds the prefix.
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (message.length() > CHUNK_SIZE) {
                //split long message into chunks
                int chunkCount = 0;
                // Example: a 25000-character message logs five 4000-character chunks, leaving 5000
                // characters that the next Log.i prints in one call, still above CHUNK_SIZE. A
                // 9000-character message logs two chunks and a 1000-character remainder.
                while (message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNK_COUNT) {
                    Log.i(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                    ++chunkCount;
                }
            }
            //noinspection ConstantConditions
            Log.i(tag, message);
            // message now holds only what remained after chunking, so for a long message the file
            // receives the tail rather than the full text. Each entry ends with CRLF and is
            // written asynchronously.
            if (saveToLog) {//write info to the log file
                String tmpTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                FileUtils4.writeFileAsync(Hooks.ApplicationHook.logFile, tmpTag + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The throwable goes to Log.d with the message; a null message suppresses the throwable as
     * well.
     */
    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            //noinspection ConstantConditions
            Log.d(tag, message, throwable);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void logWarningBlock(String tag, String message) {
        long startTime = System.currentTimeMillis();
        // Emits five warning lines, with the message in the middle one after a decoded prefix;
        // each call checks isLoggable on its own. Because the message is concatenated, a null
        // message is logged as the text "null" rather than skipped.
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns false without consulting LogFilter while disabled; otherwise returns
     * LogFilter.getInstance().shouldLog for the unprefixed tag.
     */
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();

        //noinspection SimplifiableIfStatement
        if (enabled) {
            boolean b = LogFilter.getInstance().shouldLog(tag);
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public static void logDebugLong(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            //noinspection ConstantConditions
            if (message.length() > 4000) {
                int chunkCount = 0;
                // Allows up to nine chunks (chunkCount 0 through 8), 36000 characters, before the
                // remainder, which is logged unsplit.
                while (message.length() > 4000 && chunkCount <= 8) {
                    Log.d(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++chunkCount;
                }
            }

            Log.d(tag, message);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logVerbose(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            //noinspection ConstantConditions
            if (message.length() > 4000) {
                int chunkCount = 0;
                // The same bound as MAX_CHUNK_COUNT, written as a literal: at most five
                // 4000-character chunks before the remainder.
                while (message.length() > 4000 && chunkCount <= 4) {
                    Log.v(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++chunkCount;
                }
            }

            Log.v(tag, message);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Splits long messages exactly as printInfo does, but at debug level and with no file write.
     */
    public static void logDebugChunked(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (message.length() > CHUNK_SIZE) {
                int chunkCount = 0;
                while (message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNK_COUNT) {
                    Log.d(tag, message.substring(0, CHUNK_SIZE));
                    message = message.substring(CHUNK_SIZE);
                    ++chunkCount;
                }
            }
            //noinspection ConstantConditions
            Log.d(tag, message);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logInfoBlock(String tag, String message) {
        long startTime = System.currentTimeMillis();
        // Same five-line layout as logWarningBlock, at info level through printInfo without a file
        // write; a null message is likewise printed as "null".
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * throwable must be non-null, since getMessage is called on it. A throwable without a message
     * prints its stack trace through printStackTrace instead of Log, still only when the tag is
     * loggable; otherwise the message goes to logError, which runs isLoggable a second time.
     */
    public static void logException(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = throwable.getMessage();
            if (msg == null) {
                throwable.printStackTrace();
            } else {
                logError(tag, msg);
            }
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static LogFile forTag(@Nullable String tag) {
        long startTime = System.currentTimeMillis();
        // Each call creates a new LogFile, and the tag may be null.
        LogFile logFile = new LogFile(tag);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logFile;
    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = DebugLog.enabled;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return enabled;
    }

    /**
     * Unlike printInfo, a long message is passed to Log.e in one call, so a file entry here
     * carries the full message.
     */
    public static void printError(String tag, String message, boolean saveToLog) {
        //if saveToLog is true, the message is also appended to the log file.
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (message == null) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            //noinspection ConstantConditions
            Log.e(tag, message);

            if (saveToLog) {//write error to the log file
                String tmpTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                FileUtils4.writeFileAsync(Hooks.ApplicationHook.logFile, tmpTag + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Empty or null tags get a decoded default, tags already starting with TAG_PREFIX come back
     * unchanged, and any other tag gets a decoded string prepended.
     */
    private static String buildTag(String _tag) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(_tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (_tag.startsWith(TAG_PREFIX)) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _tag;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + _tag;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static void logError(String tag, String message) {
        long startTime = System.currentTimeMillis();
        // saveToLog is false, so errors logged this way stay out of the log file.
        printError(tag, message, false);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174043387L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}

/*
 * Writes diagnostic log lines about the SDK's configuration and ad activity, but only when
 * AppSdk.isDebugBuild() returns true; every public method checks that first and returns without
 * logging otherwise. Each method builds a message from decoded text pieces and the passed values,
 * then sends it to DebugLog.logInfo or DebugLog.logError, choosing the error level when a check
 * fails. reportState also schedules two delayed checks on the main handler. reportOnce keeps a
 * shared static set of ad codes so each code is logged only once while that set is kept. Every
 * method wraps its body in a timing check that prints the elapsed milliseconds to standard output
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Debug event reporter.
 * Logs SDK state snapshots and events only when {@link AppSdk#isDebugBuild()} is true.
 */
public class EventLogger {

    /**
     * Ad codes already reported by reportOnce. It stays null until the first debug-build call of
     * reportOnce creates it. HashSet accepts a null element, so a null ad code is recorded once
     * like any other code.
     */
    public static HashSet<String> loggedIds;

    /**
     * Report full SDK state snapshot.
     * Only outputs in debug builds.
     */
    public static void reportState(AdConfig5 config) {
        // Start of the timing measure. Every exit path, early returns included, subtracts this
        // from a fresh clock reading and prints the difference to standard output only when it is
        // larger than the fixed threshold.
        long startTime = System.currentTimeMillis();
        // Non-debug builds stop here, before config is touched, so a null config causes no work in
        // release builds.
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config returns before the header line, so a debug build with no config logs
        // nothing at all and schedules no delayed checks.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Header line that opens the state snapshot; the lines below follow it in this order.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ad type 1 selects the first decoded label, and any other value, including 0 or a
        // negative number, selects the second.
        String adTypeStr = config.getAdType() == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String enabledStr = config.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeStr + enabledStr;
        // Only ad type 1 with enabled false is logged at info level. Type 1 enabled, type 2
        // disabled and type 2 enabled all take the error branch, which logs the same baseMsg with
        // an extra decoded suffix.
        if (config.getAdType() == 1 && !config.isEnabled()) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), baseMsg);
        } else {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), baseMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The device key is printed next to the configured splash position. The trailing note is
        // empty when the key equals the decoded reference text, and otherwise an extra decoded
        // note is appended.
        String splashPos = AppSdk.getDeviceKey();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSplashPosition()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashPos
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(splashPos) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // The preload flag is rendered as one of two decoded labels and logged on its own line.
        String preloadStr = config.isPreload() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadStr);

        // Both identifiers are read from DeviceInfo using the application context.
        // getDeviceIdentifier must not return null here, because equals is called on its result.
        String deviceId = DeviceInfo.getDeviceIdentifier(AppSdk.getApplication());
        String androidId = DeviceInfo.getAndroidId(AppSdk.getApplication());
        // Differing identifiers are logged at error level with both values. Equal identifiers log
        // one info line showing the single value.
        if (!deviceId.equals(androidId)) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        }

        // Five seconds later, on the main thread, an error is logged if standard check item 0 is
        // not yet done. Nothing is logged when it is done. Each call to reportState schedules a
        // fresh pair of these checks, so calling it twice produces two of each.
        HandlerUtils.setMainDelayed(() -> {
            long s = System.currentTimeMillis();
            // The item state is read when the delayed task runs, not when reportState was called.
            if (!StandardCheckManager.isItemDone(0)) {
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis();
            if (e - s > 1716174042723L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // Sixty seconds later, an error is logged if the shared AdPreloadManager2 instance has no
        // preload request recorded by then. This check is independent of the five-second check,
        // and both are scheduled before reportState returns.
        HandlerUtils.setMainDelayed(() -> {
            long s = System.currentTimeMillis();
            if (!AdPreloadManager2.sharedInstance().isPreloadRequested()) {
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis();
            if (e - s > 1716174042723L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);

        // Only the synchronous part of reportState is timed here. The delayed tasks time
        // themselves separately when they run.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report a code and message.
     * Only outputs in debug builds.
     */
    public static void reportCode(int code, String message) {
        long startTime = System.currentTimeMillis();
        // Release builds return here before AppSdk.getAppConfig() is read, so the 183002 branch
        // below needs an app config only in debug builds.
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String suffix;
        // A code-specific suffix is chosen. For example, 183004 gets a fixed decoded text, 183002
        // gets text built from the current app config, and any other code, such as 0, gets an
        // empty suffix.
        switch (code) {
            case 183004:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // The ad type is read from AppSdk.getAppConfig() at call time, not from the config
            // passed to reportState. Type 1 selects the first label, and the result is wrapped
            // between two decoded pieces.
            case 183002:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (AppSdk.getAppConfig().getAdType() == 1
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                suffix = "";
                break;
        }
        // The final line is a decoded prefix, the code, a separator, the message and the suffix.
        // Java string concatenation turns a null message into the text "null".
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + suffix);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report message.
     * Only outputs in debug builds.
     */
    public static void reportMessage(String message) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message sits between a decoded prefix and suffix, and a null message prints as
        // "null".
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report privacy policy status.
     * Only outputs in debug builds.
     */
    public static void reportPrivacy(boolean accepted) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An error is logged only when both the passed flag and PrivacyPolicyManager's stored
        // state say the policy is not accepted. With accepted false but the stored state true, the
        // info branch runs.
        if (!accepted && !PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report ad loader status.
     * Only outputs in debug builds.
     */
    public static void reportLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The ad id is always included, even when null.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The loader's source name is appended only when both the loader and its source are
        // non-null. A null loader still produces a line containing just the id.
        if (loader != null && loader.getSource() != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSource().getName();
        }
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report single ad info, deduplicated.
     * Only outputs in debug builds.
     */
    public static void reportOnce(AdBase ad) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The set is created lazily and only on this debug path, so in release builds it stays
        // null.
        if (loggedIds == null) {
            loggedIds = new HashSet<>();
        }
        // A null ad logs nothing and falls through to the timing check.
        if (ad != null) {
            // A repeated code returns early without logging. If two ads report the same current
            // code, only the first is logged.
            if (loggedIds.contains(ad.getCurrentAdCode())) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042723L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The code is recorded before the lookup and log call, so it counts as reported even
            // if a later step throws.
            loggedIds.add(ad.getCurrentAdCode());
            // A registry entry's target name takes precedence. The ad's own platform name is used
            // only when loadInfo returns null.
            AdVersionRegistry.VersionInfo info = AdVersionRegistry.loadInfo(ad.getCurrentAdCode());
            String platformName = info != null ? info.getTargetName() : ad.getPlatformName();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getCurrentAdCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report ad source info.
     * Only outputs in debug builds.
     */
    public static void reportSource(String sourceName, AdError3 error) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The source name is always logged. The error code and message are appended only for a
        // non-null error, so a null error leaves the decoded prefix and source alone.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (error != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMessage()
                        : ""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report text information.
     * Only outputs in debug builds.
     */
    public static void reportText(String text) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The layout is the same as reportMessage: a decoded prefix, the text, a decoded suffix,
        // and "null" printed for a null text.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report boolean condition text information.
     * Only outputs in debug builds.
     */
    public static void reportConditional(String text, boolean condition) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The condition picks the log level: true logs info and false logs error. The text is
        // placed between decoded pieces in both branches.
        if (condition) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report user ID status.
     * Only outputs in debug builds.
     */
    public static void reportUserId(boolean generated) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When generated is true, the user id is read from AppSdk.getPrefs() at log time and
        // appended.
        if (generated) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getPrefs().getUserId());
        } else {
            // A false flag logs a fixed error line that includes no id.
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report a fixed message.
     * Only outputs in debug builds.
     */
    public static void reportBasic() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A single fixed pair of decoded tag and text is logged, with no caller data.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report error code.
     * Only outputs in debug builds.
     */
    public static void reportErrorCode(int errorCode, String message, boolean isException, boolean isStandardCheck) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Codes outside the listed ones, such as 8 or 10031, reach the final branch, so the line
        // shows only the code followed by the message.
        String extra;
        // Known codes get an extra description appended
        if (5 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == errorCode) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            extra = "";
        }
        // isException takes precedence. If both flags are true, the first error branch runs.
        // isStandardCheck alone gives an info line, and neither flag gives the last error branch.
        if (isException) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isStandardCheck) {
            // A standard-check report is logged at info level even though it carries an error
            // code.
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Same layout as the exception branch: prefix, code, extra, separator, message and
            // closing piece, each decoded.
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report ad event info.
     * Only outputs in debug builds.
     */
    public static void reportAdEvent(String adId, String eventType) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The id is placed between decoded pieces before any optional parts are added.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The position config is looked up by adId. When it exists, its getStgId() value is
        // appended, and a missing config skips that part.
        PositionConfigBean config = AdConfigStore.getPositionConfig(adId);
        if (config != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }
        // The event type is always appended. It must be non-null, because contains is called on it
        // next.
        msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType;

        // Decoded keywords are tested in order, and at most one note is appended. The first
        // matching branch wins, so an event type that matches keywords from two branches gets only
        // the earlier branch's note. A type with no match gets no note.
        if (eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (eventType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // One info line carries the id, the optional config id, the event type and any note.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report detailed ApiResponse3 data.
     * Only outputs in debug builds.
     */
    public static void reportDetail(ApiResponse3 response, String customMessage) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042723L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // TextUtils.isEmpty treats null and "" the same way, so either value skips the custom
        // line.
        if (!TextUtils.isEmpty(customMessage)) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + customMessage);
        }

        // The response fields code, message, data and extra are read directly and joined with
        // decoded separators. Each null field prints as "null", and a null response skips the
        // line.
        if (response != null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.data
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.extra);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042723L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

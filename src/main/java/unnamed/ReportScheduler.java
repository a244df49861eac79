/*
 * Runs uploadReport periodically, first after five minutes and then every twenty-five minutes.
 * scheduleReport picks java.util.Timer when both the app's target SDK and the device are at API 31
 * or above, and AlarmScheduler otherwise. It cancels the previous schedule before creating a new
 * one, so repeated calls keep a single schedule. uploadReport and scheduleReport log through
 * logMessage, which writes to logcat or a file depending on build and config.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    /**
     * 5 * 60 * 1000 = 300000 ms, well within int range.
     */
    private static final int initialDelayMillis = 5 * 60 * 1000;
    /**
     * 25 * 60 * 1000 = 1500000 ms between runs.
     */
    private static final int intervalMillis = 25 * 60 * 1000;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static so a later scheduleReport call can cancel the schedule that an earlier call created.
     */
    private static Timer timer;
    private static AlarmScheduler scheduler;

    public static void scheduleReport() {
        long start = System.currentTimeMillis();
        logMessage(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        ApplicationInfo applicationInfo = AppSdk.getApplication().getApplicationInfo();

       // Android 12+ 目标版本使用 Timer，否则使用 AlarmScheduler
       if (applicationInfo.targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            // A cancelled Timer cannot be reused, so the old one is cancelled and a fresh one is
            // built, which keeps runs from stacking.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    uploadReport();
                    long end = System.currentTimeMillis();
                    if (end - start > 1716174042749L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            }, initialDelayMillis, intervalMillis);
        } else {
            // Token 4 identifies this repeating job; it is cancelled before rescheduling, and the
            // store is fetched only on the first call.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = StoreRegistry.getInstance(AppSdk.getApplication()).getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            scheduler.scheduleRepeating(4, initialDelayMillis, intervalMillis, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int token) {
                    long start = System.currentTimeMillis();
                    uploadReport();
                    long end = System.currentTimeMillis();
                    if (end - start > 1716174042750L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
       long end = System.currentTimeMillis();
       if (end - start > 1716174042750L) {
               System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    public static String getTimestamp() {
        long start = System.currentTimeMillis();
        Date now = new Date();
        String r;
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // between the timer thread and other callers.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        r =  formatter.format(now);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042750L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    public static void uploadReport() {
        long start = System.currentTimeMillis();
        Application context = AppSdk.getApplication();
        // Without an application, initialisation and sending are skipped, but the completion
        // message is still logged.
        if (context != null) {
            // Initialises all loaders first, then sends an empty JSON object under a decoded event
            // name.
            AdLoaderManager2.getInstance().initAll();

            JSONObject json = new JSONObject();

            EventReporter7.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

            prepare(context);
        }

        logMessage(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716174042750L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * The two sinks are independent: logcat only in debug builds, and the file only when an app
     * config exists and enables logging.
     */
    private static void logMessage(String message) {
        long start = System.currentTimeMillis();
        if (AppSdk.isDebugBuild()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        }

        // A null config counts as logging disabled, so the file write is skipped.
        if (AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().isEnableLog() : false) {
            DebugLog.forTag(logTag).appendToFile(message);
        }
  long end = System.currentTimeMillis();
        if (end - start > 1716174042750L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private static void prepare(Context context) {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1716174042750L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}

/*
 * Static helpers that start activities from intents built with decoded actions and URIs. Each
 * turns a launch failure into a false return instead of an exception, except openMarketOrBrowser
 * and postReport, which return nothing. openMarketOrBrowser tries a fixed URI and falls back to
 * openBrowser when that start fails. openUrl and openBrowser check their input, add
 * FLAG_ACTIVITY_NEW_TASK, and go through startIntent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * 打开应用市场或者浏览器
     */
    public static void openMarketOrBrowser(Context context) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // The fallback runs only when startIntent caught an exception.
        boolean openResult = IntentUtils2.startIntent(context, intent);
        if (!openResult) {
            IntentUtils2.openBrowser(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception from the launch-intent lookup or from startActivity is caught and printed, and
     * the method returns false. No NEW_TASK flag is added here.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            /** 准备要启动的应用的意图 */
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);/** 启动应用 */
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开url
     */
    public static boolean openUrl(Context context, String url) {
        // A null context or a null or empty url returns false without building an intent.
        if (context == null || TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        if (uri == null) return false;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    /**
     * 打开浏览器
     */
    public static boolean openBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        // The url is appended to a decoded prefix, and the combined string is parsed as the target
        // URI.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    /**
     * 开启activity
     */
    public static boolean startIntent(Context context, Intent intent) {
        // Catches any Exception, such as ActivityNotFoundException when no activity handles the
        // intent, so callers only need to check the boolean.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开启activity
     */
    public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
        // The requestCode comes back to the activity's onActivityResult when the started activity
        // finishes.
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void prepare() {
        // the decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void warmUp() {
        // the decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * URLEncoder.encode throws for an unknown charset name or a null url, and String.format throws
     * when the decoded format does not fit its seven arguments. The empty catch swallows all of
     * these, so this method never throws them.
     */
    public static void postReport(String url, String label, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(format, URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{})), label, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag);

        } catch (Exception ignored) {

        }
    }
}

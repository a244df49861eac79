/*
 * A static facade over StatusBarUtil. Each method makes exactly one delegate call, returns that
 * call's value unchanged, and prints the elapsed milliseconds with a decoded suffix when the call
 * passes SLOW_LOG_THRESHOLD. The class holds no state except that constant. Some wrapper names
 * differ from the delegate they call: getNavigationBarHeight calls getStatusBarHeightIfSupported,
 * setFullScreen calls setLightStatusBar, and setLightStatusBar calls setStatusBarTranslucent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtil2 {

    // 耗时超过该阈值时输出日志
    private static final long SLOW_LOG_THRESHOLD = 1716174042713L;

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean b, int color, int alpha){
        // The start time is read before the delegate call, so the measured time covers only that
        // call.
        long l = System.currentTimeMillis();
        // The flag b, the color and the alpha are passed through unchanged; StatusBarUtil decides
        // what they mean.
        StatusBarUtil.applyStatusBarStyle(activity, b, color, alpha);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long l = System.currentTimeMillis();
        // The height is kept in a local so the timing check can run before it is returned.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(resources);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static void initStatusBar(Activity activity) {
        long l = System.currentTimeMillis();
        // A single delegate call with the activity passed through as given.
        StatusBarUtil.makeStatusBarTransparent(activity);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void adjustView(Context context, View view) {
        long l = System.currentTimeMillis();
        // The view is handed straight to StatusBarUtil.applyStatusBarHeight; this class does not
        // touch it.
        StatusBarUtil.applyStatusBarHeight(context, view);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources resources) {
        long l = System.currentTimeMillis();
        // The result is StatusBarUtil.getStatusBarHeightIfSupported, returned unchanged despite
        // this method's name.
        int statusBarHeightIfSupported = StatusBarUtil.getStatusBarHeightIfSupported(resources);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeightIfSupported;
    }

    public static void setWindowTranslucent(Window window){
        long l = System.currentTimeMillis();
        // The window is passed as given, so the caller chooses which window gets the flags.
        StatusBarUtil.setTranslucentFlags(window);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Activity activity){
        long l = System.currentTimeMillis();
        // Does nothing beyond StatusBarUtil.setLightStatusBar, plus the timing.
        StatusBarUtil.setLightStatusBar(activity);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置透明状态栏,并且设置状态栏图标深色
     */
    public static void setLightStatusBar(Activity activity, boolean b){
        long l = System.currentTimeMillis();
        // Passes b through to StatusBarUtil.setStatusBarTranslucent unchanged.
        StatusBarUtil.setStatusBarTranslucent(activity, b);
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

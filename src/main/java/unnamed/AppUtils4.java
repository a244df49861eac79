/*
 * Static Android helpers for the running app and for installed packages: they post a short-lived
 * notification, check whether this app's task or process is in front, find the current process
 * name, start activities or apps, and read name, version, icon and archive data through
 * PackageManager. The class has no fields, so each call depends only on the Context and arguments
 * it is given. getProcessName tries three sources in turn and, when the running-process list is
 * null, falls back to getProcessNameByReflection. Many lookups catch failures and return false,
 * null, an empty string or 0 instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Describe：应用相关操作类
 */
public class AppUtils4 {


    /**
     * 显示一个通知，2秒后自动取消
     * @param drawableId 图标id
     * @param context 上下文
     * @param title
     * @param text
     */
    public static void showNotification(@DrawableRes int drawableId, final Context context, String title, String text) {
        // Any exception thrown while building or posting the notification is caught and ignored,
        // so the caller gets no signal that it failed.
        try {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(drawableId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The app name string is the notification tag, and together with the fixed id 65670 it
            // identifies this notification. A second call therefore replaces the first one on
            // screen, and the later cancel has to use the same pair.
            String tag = context.getString(R.string.app_name);
            int id = 65670;
            notificationManager.notify(tag, id, notification);
            // The push-tracking helper gets the same tag, id and notification right after posting,
            // so what it records matches what was shown.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);

            // The two-second wait runs on a new thread so it does not block the caller. The thread
            // captures notificationManager, which is effectively final.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the thread is interrupted, the sleep ends early and the notification
                        // is cancelled sooner than two seconds.
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The tag is read from resources again and the id is repeated; both must equal
                    // the values passed to notify. Because the pair is fixed, a cancel started by
                    // an earlier call also removes a newer notification posted within its two
                    // seconds.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * 判断本应用是否已经位于最前端
     *
     * @param context
     * @return 本应用已经位于最前端时，返回 true；否则返回 false
     */
    public static boolean isAppOnTop(Context context) {
        // The method scans up to 50 running tasks and returns true as soon as any task's top
        // activity belongs to this package. Being on top of some listed task is enough; the app
        // does not have to be the first task in the list.
        boolean isAppOnTop = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                isAppOnTop = true;
                break;
            }
        }
        return isAppOnTop;
    }

    /**
     * 应用进程是否处于前台
     * @param context
     * @return
     */
    public static boolean isAppInForeground(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only when its importance is exactly IMPORTANCE_FOREGROUND and its
            // name equals the app's main process name from ApplicationInfo. A secondary process of
            // the same app that is in front is therefore not counted.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the current application process name.
     * 兼容AndroidP
     */
    public static String getProcessName(Context context) {
        // P以上系统，直接获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the framework's own process name is used when it is non-empty.
            // Otherwise the method falls through to reading the file.
            String packageName = Application.getProcessName();
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }
        try {
            // The path is built from two constant pieces around the current pid, and only the
            // first line, trimmed, is read. A missing file or a null first line raises an
            // exception that is caught, and the method moves on to the process list.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As a last resort, the current pid is matched against the running-process list. A null
        // list hands over to reflection, while a list that lacks this pid makes the method return
        // null.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
        if (runningAppList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } else {
            return getProcessNameByReflection();
        }
        return null;
    }

    /**
     * 启动指定意图
     * @param context
     * @param intent
     * @return
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is added. The flag is set on the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用名称
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The label comes from loadLabel on the package's ApplicationInfo. An unknown package
            // throws NameNotFoundException, which makes the method return null.
            String name = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射获取进程名
     * @return
     */
    public static String getProcessNameByReflection() {
        String processName = null;

        try {
            // A class is loaded by a constant name through the Application class loader without
            // initializing it. A no-argument declared method is then invoked statically with a
            // null receiver. Only a String result is kept; any Throwable, such as a missing class
            // or method, leaves the result null.
            final Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            final Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return processName;

    }

    /**
     * 将本应用所在的任务移到前台
     * @param context
     */
    public static void bringAppToFront(Context context) {
        // This is the same 50-task scan as isAppOnTop. The first task whose top activity is in
        // this package is moved to the front with no flags, and nothing happens if no task
        // matches.
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                am.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    /**
     * 获取应用的版本名称
     * @param context
     * @param packageName
     * @return
     */
    public static String getVersionName(Context context, String packageName) {
        // The value starts as an empty string, so a failed lookup returns "" rather than null.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 根据包名启动应用
     * @param context
     * @param packageName
     * @return
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean launch = false;
        try {
            // Any exception from building or starting the launch intent is caught and reported as
            // false. Unlike startActivitySafely, this method adds no NEW_TASK flag.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launch = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launch;
    }

    /**
     * 判断apk是否安装
     *
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // The NameNotFoundException for an unknown package is ignored, which leaves
            // packageInfo null and makes the result false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取应用版本Code
     * @param context
     * @param packageName
     * @return 应用版本Code
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            // The int versionCode field is read from PackageInfo, and 0 remains when the package
            // cannot be found.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断apk文件是否有效，能解析出包名即为有效
     * @param context     用于获取 packageManager
     * @param apkFilePath apk文件路径
     */
    public static Boolean isApkPackageValid(Context context, String apkFilePath) {
        PackageInfo packageInfo = null;
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // The archive at the path is parsed with GET_ACTIVITIES. The file counts as valid only
            // if a non-empty package name comes out, so an unparsable file, a null PackageInfo or
            // any exception all give false, never null.
            packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                packageName = appInfo.packageName;  //得到应用程序的包名
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * 获取App图标
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // The icon comes from loadIcon on the ApplicationInfo. A package that is not found
            // gives null, just like a null context or an empty name.
            return applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取手机系统的最上层Activity
     *
     * @param context
     * @return
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        if (null == runningTaskInfos || runningTaskInfos.isEmpty()) {
            return null;
        }
        // 遍历任务列表，未找到本应用时取第一个任务
        int cnt = 0;
        int length = runningTaskInfos.size();
        int index = 0;
        // The loop looks at up to 10 tasks for one whose top or base activity is in this package,
        // and index stays 0 if none matches. For example, tasks [other, ours] give index 1 and
        // this app's top class, while tasks [a, b] give a's top class.
        while (cnt < length) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(cnt);
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName) ||
                    runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                index = cnt;
                break;
            }
            cnt++;
        }
        // The result is the fully qualified class name of the chosen task's top activity. That
        // activity can belong to another package when only the task's base activity matched.
        return runningTaskInfos.get(index).topActivity.getClassName();
    }
}

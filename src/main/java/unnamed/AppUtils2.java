/*
 * Static helpers built on Android's PackageManager, Context.startActivity and intent resolution.
 * They look up icons, labels, versions and install state for packages, launch activities, and open
 * settings, store or web pages. They also build and start an install intent for a file and work
 * out the current process name. Most lookups catch exceptions and return null, 0, false or an
 * empty string instead of throwing; several launchers go through startActivitySafely, and
 * installApk chains createInstallIntent into it. The shared state is the cached install time, plus
 * an application context from ModuleRegistry that getOrCreateId uses to keep a generated id.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppUtils2 {
    // Cached first install time of this app; 0 until it has been read.
    private static long installTime;

    /**
     * Always throws, so the class cannot be instantiated even through reflection; every member is
     * used statically.
     */
    private AppUtils2() {
        throw new RuntimeException(AppUtils2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the external storage directory path only when the current storage state equals a
     * decoded state string, compared ignoring case; in any other state the result is null, so
     * callers must handle null.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Asks PackageManager for the icon of one specific activity component rather than of the whole
     * application. Null context or component returns null without touching the package manager,
     * and a failed lookup, such as an unknown component, is printed and also gives null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            Drawable activityIcon;
            try {
                activityIcon = context.getPackageManager().getActivityIcon(componentName);
            } catch (Exception e) {
                e.printStackTrace();
                activityIcon = null;
            } catch (OutOfMemoryError unused) {
                activityIcon = null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts the intent and reports success instead of throwing. Any Exception from startActivity,
     * including a NullPointerException from a null context, is printed and gives false.
     * openAppSettings, openAppDetails, openMarketPage and installApk rely on this so that a
     * missing handler never propagates.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts an activity for a decoded action. FLAG_ACTIVITY_NEW_TASK lets this work from a
     * non-Activity context such as the application context. Unlike startActivitySafely, a failure
     * here propagates to the caller.
     */
    public static void startHomeActivity(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks whether any installed activity can handle an intent built from a decoded action and a
     * decoded URI; resolveActivity returns null when nothing matches, which gives false. Nothing
     * is started.
     */
    public static boolean isMarketAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean available = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri).resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * When checkSelfPermission returns 0 (PERMISSION_GRANTED) for the decoded permission, it
     * starts a decoded-action activity in a new task. Otherwise, and only when the context is an
     * Activity, it issues a permission request with request code 1001, which that Activity's
     * onRequestPermissionsResult receives. With a non-Activity context and no grant, nothing
     * happens.
     */
    public static void ensurePermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries up to four sources and returns the first one that yields a name. They are
     * Application.getProcessName on API 28 and above, then the first line of a per-process file,
     * then the ActivityManager's running-process list matched by pid, and finally
     * getReflectedString. A source is tried only when the earlier ones gave nothing usable.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174043384L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        String fileProcessName = null;
        try {
            // The file path is built from two decoded parts around this process's pid, so each
            // process reads its own entry.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // readLine returns null on an empty file, so trim throws a NullPointerException. The
            // catch below turns that, like a missing file, into a fall-through to the next source.
            String line = bufferedReader.readLine().trim();
            bufferedReader.close();
            fileProcessName = line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty line counts as no answer, the same as a failed read.
        if (!TextUtils.isEmpty(fileProcessName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileProcessName;
        }
        // Matching on pid matters because one package can run several processes, each listed
        // separately.
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A non-null list with no entry for this pid ends the search with null. Only a null list
        // falls through to the reflection fallback.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    String processName = runningAppProcessInfo.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043384L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String reflected = getReflectedString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflected;
    }

    /**
     * Returns the resource id of the package's application icon, not a drawable. The result is 0
     * (no resource) for null arguments, for an unknown package, whose NameNotFoundException is an
     * Exception, and for OutOfMemoryError.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            int icon;
            try {
                icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            } catch (Exception e) {
                e.printStackTrace();
                icon = 0;
            } catch (OutOfMemoryError unused) {
                icon = 0;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * If the package has no launcher entry, getLaunchIntentForPackage gives null and that null is
     * passed straight to startActivity. Any exception from the lookup or the start is printed and
     * gives false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    /**
     * Relies on getPackageInfo with flags 0 throwing NameNotFoundException for a missing package.
     * Here that exception is swallowed without a stack trace, leaving packageInfo null and the
     * answer false; null arguments also give false. Under package visibility rules on newer
     * Android versions, a package the app cannot see also reports as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception unused) {
            }
            boolean installed = packageInfo != null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Checks that an explicit intent naming exactly this component matches at least one activity,
     * which verifies a specific activity rather than just its package. A null or empty query
     * result, null arguments or any exception give false.
     */
    public static boolean canResolveComponent(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            boolean resolvable;
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                resolvable = (resolveInfos == null || resolveInfos.isEmpty()) ? false : true;
            } catch (Exception e) {
                e.printStackTrace();
                resolvable = false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resolvable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads this app's firstInstallTime lazily and caches it in installTime. Because 0 doubles as
     * "not loaded yet", a failed lookup returns 0 and the package manager is asked again on the
     * next call.
     */
    public static long getInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cached = installTime;
        if (cached != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Logs both the first install time and the last update time through DebugLog; only the
            // first install time is cached.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is read again here, not firstInstallTime, so the failure path returns the
        // still-zero cache.
        long result = installTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects package names of installed packages whose ApplicationInfo flags lack bit 1,
     * ApplicationInfo.FLAG_SYSTEM, so apps flagged as system are left out. A null context returns
     * null rather than an empty list.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Example: flags 0x1 gives 0x1 & 1 = 1, so the package is skipped; flags 0x0 gives 0,
            // so its name is added.
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNames;
    }

    /**
     * Loads the display label with ApplicationInfo.loadLabel, which falls back to the package name
     * when no label is set. A null label or null arguments become an empty string, so this never
     * returns null.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
            String label = loadLabel != null ? loadLabel.toString() : "";
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the package's launcher intent, or null when either argument is null or the package
     * has no launcher activity. The argument order is package name first, unlike the other helpers
     * here.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the package's ApplicationInfo and loads its icon drawable. An unknown package or
     * any other exception is printed and gives null; OutOfMemoryError gives null without printing.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            Drawable drawable;
            try {
                PackageManager packageManager = context.getPackageManager();
                drawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
                drawable = null;
            } catch (OutOfMemoryError unused) {
                drawable = null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Opens the screen for a decoded settings action in a new task. Because startActivitySafely is
     * used, a missing handler is printed rather than thrown, and its boolean result is dropped.
     */
    public static void openAppSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class named by a decoded string through Application's class loader with initialize
     * set to false. It then looks up a declared method with no parameters, makes it accessible and
     * invokes it with a null receiver, so only a static method can succeed. A String result is
     * returned; anything else, or any Throwable along the way, gives null. getProcessName uses
     * this as its last fallback.
     */
    public static String getReflectedString() {
        long startTime = System.currentTimeMillis();
        Class<?> cls;
        String str = null;
        try {
            cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds a URI from a decoded prefix plus this app's package name. If no activity resolves it,
     * the code swaps in a second decoded prefix with the same package name and checks again. If
     * neither resolves, nothing is started and no error is raised.
     */
    public static void openAppDetails(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the given package's versionName, or an empty string when the lookup throws. A
     * package that declares no versionName yields null, which is returned as it is.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Starts a decoded-action intent for the parsed URL in a new task. It returns true only when
     * startActivity returned without throwing; a null URL returns false before anything is parsed.
     */
    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        boolean opened = false;
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return opened;
    }

    /**
     * Does the same as getAppIcon but starts from an ApplicationInfo the caller already has, so no
     * package lookup is needed. Nothing is caught here, so a failure while loading the icon
     * reaches the caller; null arguments give null.
     */
    public static Drawable getAppIconDrawable(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the int versionCode of the package, or 0 when the lookup throws, including for an
     * unknown package or a null context.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Builds an intent with a decoded action, replacing its flags with the given value. Data and
     * type are set only when the context is non-null and the file exists and is a regular file;
     * otherwise the intent is returned without data. A null file throws a NullPointerException at
     * file.exists.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435457);
        if (context != null && file.exists() && file.isFile()) {
            intent.setDataAndType(context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file) : Uri.fromFile(file), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Uses the same two-step resolve as openAppDetails, but appends the caller's string to each
     * decoded prefix. A null str becomes the text "null" through string concatenation.
     */
    public static void openMarketPage(Context context, String str) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through PackageManager.getApplicationLabel on the looked-up ApplicationInfo. Any
     * failure, such as an unknown package or a null context, gives an empty string.
     */
    public static String getAppName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Starts the intent from createInstallIntent from the application context and returns whether
     * it started. An intent built without data, because the file was missing, is still passed on.
     * context must not be null here, since getApplicationContext is called on it outside any try.
     */
    public static boolean installApk(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Nothing is cached: each call asks ModuleRegistry for the ContentLoaderFactory module and
     * returns its application content as a Context.
     */
    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context appContext = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049392L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Returns a persistent id stored in a PrefsStore opened on getContext() under a decoded name.
     * When the stored value under the decoded key is null or empty, a new one is generated and
     * saved under that same key. Later calls then read back the same value.
     */
    public static String getOrCreateId() {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            // The UUID's 36-character text has a decoded substring removed, then its first 16
            // characters (0x10) are kept. substring needs at least 16 characters left after the
            // removal, or it throws StringIndexOutOfBoundsException.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 0x10);
            prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049392L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}

/*
 * Builds string constants at class initialization by passing byte-array pairs to
 * StringDecoder.decode, grouped in this interface and two nested ones. StoragePaths keeps mutable
 * static directory paths, each made by joining a parent path, the shared separator and a decoded
 * segment. appBaseDir is built from externalRoot, and the other three paths are built from
 * appBaseDir. The static initializers root everything at the shared external storage directory.
 * refreshPaths rebuilds all five from the app's Documents directory when scoped storage applies,
 * so callers that want those values must call it before reading the paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 存储相关常量
 * 包含应用使用的路径分隔符与外部存储路径
 */
public interface StorageConstants {

    /**
     * Interface fields are implicitly public static final, so each decode call runs once, when
     * this interface is initialized.
     */
    String firstText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String secondText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String thirdText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String fourthText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Every path in StoragePaths is joined with this separator, so changing
     * PathConstants.pathSeparator changes all of them.
     */
    String fileSeparatorKey = PathConstants.pathSeparator;       // 路径分隔符

    /**
     * Thirty decoded constants; as a nested interface it is initialized separately, when one of
     * its own fields is first read.
     */
    interface PrimaryTexts {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = StringDecoder.decode(new byte[]{}, new byte[]{});
        String third = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String fourth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eighth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ninth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tenth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String eleventh = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twelfth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirteenth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String fourteenth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String fifteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventeenth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String eighteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nineteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentieth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyFirst = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        String twentyFourth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentyFifth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentySixth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentySeventh = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentyEighth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twentyNinth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirtieth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twelve more decoded constants, built in the same way as PrimaryTexts.
     */
    interface SecondaryTexts {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = StringDecoder.decode(new byte[]{}, new byte[]{});
        String third = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String fourth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String sixth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eighth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ninth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tenth = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String eleventh = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String twelfth = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 存储路径管理类
     * 负责管理应用的外部存储路径，支持动态路径更新
     */
    public static class StoragePaths {
        /**
         * These fields are public, static and not final so that refreshPaths can reassign them;
         * code that stored a value before a refresh keeps the old path.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in textual order, so appBaseDir must be set before the three
         * paths below, which all read it.
         */
        public static String appBaseDir = externalRoot + fileSeparatorKey + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String appSubDir = appBaseDir + fileSeparatorKey + StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * The app's package name from AppUtils sits between the separator and a decoded suffix,
         * giving each package its own directory under appBaseDir.
         */
        public static String appPackageDir = appBaseDir + fileSeparatorKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String appExtraDir = appBaseDir + fileSeparatorKey + StringDecoder.decode(new byte[]{},
                new byte[]{});


        /**
         * 刷新存储路径
         * 在Android 11+且无所有文件访问权限时改用应用的文档目录
         * @param context 应用上下文，用于获取文档目录
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context context) {
        	// Wall-clock start in milliseconds, used only for the timing check at the end.
        	long startTime = System.currentTimeMillis();
            // 仅在 Android 11 及以上、targetSdkVersion >= 30 且未获得所有文件访问权限时切换路径
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                // The new root is the app-specific Documents directory from FileUtils4; when the
                // condition is false, no field changes and earlier values stay.
                externalRoot = FileUtils4.getExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // Rebuilt in the same order as the static initializers, since appSubDir,
                // appPackageDir and appExtraDir all read the new appBaseDir.
                appBaseDir = externalRoot + fileSeparatorKey + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                appSubDir = appBaseDir + fileSeparatorKey + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                appPackageDir = appBaseDir + fileSeparatorKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                appExtraDir = appBaseDir + fileSeparatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // endTime - startTime is the refresh duration in milliseconds.
            long endTime = System.currentTimeMillis();
            
            // 耗时超过阈值时输出
        	if (endTime - startTime > 1716174043345L) {
        		// Prints the elapsed milliseconds followed by a decoded suffix, only when the
        		// duration is above the threshold; for example, a 5 ms refresh is below it and
        		// prints nothing.
        		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        }
    }
}

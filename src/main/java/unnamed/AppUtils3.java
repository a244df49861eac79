/*
 * Static Android helpers that reach the app through the Application from ApplicationHolder: they
 * open system screens, share text and install APK files through intents, build alert dialogs whose
 * clicks are reported to SensorsDataAutoTrackHelper, list non-system installed apps, read device
 * ids and keep a locally cached unique id. The permission helpers all delegate to checkPermission.
 * There, in debug mode, a value from ExternalKeyValueStore can force the answer; otherwise the
 * result comes from AppUtils4.isAppInstalled. The error dialog's positive button leads into
 * openAppSettings, and getOrCreateUniqueId relies on buildTimestampToken for its first value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils3 {

  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private AppUtils3() {
  }

  /**
   * 打开App系统设置页面
   */
  public static void openAppSettings() {
    // The application context is used so this works without an Activity, for example after the
    // calling Activity has been finished.
    Context context = getApplication();
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The URI ends with this app's package name, so the settings screen opens for this app rather
    // than a general page.
    intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, otherwise
    // startActivity throws.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static boolean hasOverlayPermission() {
    // Delegates to checkPermission with the application context and a fixed string, so the debug
    // override and the fallback both apply here.
    return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 调试模式下，结果可由配置覆盖；否则检查对应的应用
   */
  public static boolean checkPermission(Context context, String permission) {
    if (DebugConfig.isEnabled()) {
      int index = -1;
      // Switching on hashCode and then confirming with equals maps each of the four recognised
      // strings to an index from 0 to 3. Any other string, including one that only shares a hash,
      // leaves index at -1.
      switch (permission.hashCode()) {
        case -973170826:
          if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            index = 0;
          }
          break;
        case -69877540:
          if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            index = 3;
          }
          break;
        case 1855462465:
          if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            index = 2;
          }
          break;
        case 2049668591:
          if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            index = 1;
          }
          break;
        default:
          break;
      }
      String status;
      // Each recognised index reads its own key from ExternalKeyValueStore, and an unrecognised
      // permission gets a default status without any store lookup.
      switch (index) {
        case 0:
          status = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          break;
        case 1:
          status = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          break;
        case 2:
          status = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          break;
        case 3:
          status = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          break;
        default:
          status = "";
          break;
      }
      // One stored value forces true and another forces false. Any other status falls through to
      // the same check used outside debug mode.
      if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
        return true;
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
        return false;
      }
    }
    return AppUtils4.isAppInstalled(context, permission);
  }

  /**
   * 获取所有的自定义的(非系统)APP列表
   */
  public static Map<String, String> getInstalledAppNames(Context context) {
    // Maps each package name to its display label. A null context yields an empty map, never null.
    Map<String, String> installedApps = new HashMap<>();
    if (context != null) {
      PackageManager packageManager = context.getPackageManager();
      List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

      for (int i = 0; i < packageInfoList.size(); i++) {
        PackageInfo packageInfo = packageInfoList.get(i);
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
          // 过滤掉系统app
          continue;
        }

        String packageName = packageInfo.packageName;
        CharSequence sequence = packageManager.getApplicationLabel(packageInfoList.get(i).applicationInfo);
        // An entry is added only when the label differs from the package name.
        if (!sequence.equals(packageName)) {
          String appName = String.valueOf(sequence);
          installedApps.put(packageName, appName);
        }
      }
    }

    return installedApps;
  }

  /**
   * 设备id
   */
  public static String[] getDeviceIds(Context context) {
    // Slot 0 receives the DeviceConfig device id and slot 1 the MAC. With a null context, or if a
    // call throws, whatever was not filled stays null in the returned array.
    String[] uniqueString = new String[2];
    try {
      if (context != null) {
        uniqueString[0] = DeviceConfig.getDeviceId(context);
        uniqueString[1] = DeviceConfig.getMac(context);
        return uniqueString;
      }
    } catch (Exception e) {
    }
    return uniqueString;
  }


  public static void showErrorDialog(Context context, String message) {
    // Shorthand that leaves the current Activity open after the dialog closes.
    showErrorDialog(context, message, false);
  }

  /**
   * 获取 application
   */
  public static Application getApplication() {
    // Every helper here that takes no Context depends on this lookup through ApplicationHolder.
    return ApplicationHolder.get().getApp().getApplicationContext();
  }

  //安装apk
  public static void installApk(String filePath, Context context) {
    Intent mIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    File file = new File(filePath);
    // FileUriUtils attaches the file's URI and a fixed MIME type to the intent, and
    // startActivitySafely then performs the launch.
    FileUriUtils.setFileDataAndType(context, mIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
    AppUtils4.startActivitySafely(context, mIntent);
  }

  /**
   * 权限请求 拒绝时 的弹窗
   */
  public static void showRationaleDialog(
          Activity activity,
          String message,
          final PermissionUtils.OnRationaleListener.ShouldRequest request) {
    // The positive button calls request.again(true) so the permission is asked again, and the
    // negative button passes false. Each click is then reported to SensorsDataAutoTrackHelper.
    new AlertDialog.Builder(activity)
            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setMessage(message)
            .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new DialogInterface.OnClickListener() {
                      @SensorsDataInstrumented
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                      }
                    })
            .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new DialogInterface.OnClickListener() {
                      @SensorsDataInstrumented
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                      }
                    }).show();
  }

  /**
   * 唯一id
   * 本地缓存
   */
  public static String getOrCreateUniqueId() {
    PrefsHelper prefsHelper = PrefsHelper.openPrefsThird(getApplication());
    String uniqueId = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    // A null or empty stored value both lead to a new id. Once written, later calls return the
    // cached value unchanged.
    if (TextUtils.isEmpty(uniqueId)) {
      uniqueId = buildTimestampToken();
      prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
      // The write is asynchronous, so the id is returned before it has been persisted.
      prefsHelper.commitAsync();
    }
    return uniqueId;
  }

  public static boolean hasOverlayPermission(Context context) {
    // Runs the same check as the no-argument hasOverlayPermission, using the application context.
    return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void shareText(String shareTitle, String shareContent) {
    Intent shareIntent = new Intent();
    shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareContent);
    shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareTitle);
    shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The send intent is wrapped in a system chooser with no title and started from the
    // application context.
    Intent intent5 = Intent.createChooser(shareIntent, null);
    getApplication().startActivity(intent5);
  }

  /**
   * Appends current epoch milliseconds and then five random digits 0 to 9. For example,
   * 1234567890123 followed by 4, 8, 2, 1, 3 gives 123456789012348213.
   */
  private static String buildTimestampToken() {
    StringBuilder builder = new StringBuilder();
    builder.append(String.valueOf(System.currentTimeMillis()));

    Random sRandom = new Random();
    for (int i = 0; i < 5; i++) {
      builder.append(sRandom.nextInt(10));
    }

    return builder.toString();
  }

  public static boolean hasNotificationPermission() {
    return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static boolean hasStoragePermission() {
    return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Both buttons dismiss the dialog and, when finishActivity is set, finish the Activity behind
   * the context if one can be found. Only the positive button then opens the app's settings page.
   */
  public static void showErrorDialog(final Context context, String message, final boolean finishActivity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    builder.setMessage(message);
    builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
          Activity activity = ActivityUtils.getActivityByContext(context);
          if (activity != null) {
            activity.finish();
          }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    });
    builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
          Activity activity = ActivityUtils.getActivityByContext(context);
          if (activity != null) {
            activity.finish();
          }
        }
        // openAppSettings uses the application context, so it still works after the Activity above
        // has been finished.
        openAppSettings();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    });
    // Not cancelable, so the dialog can be closed only through one of its two buttons.
    builder.setCancelable(false);
    builder.show();
  }

}

/*
 * A lazily created singleton that asks for one permission group through PermissionUtils. If a
 * request falls within a day of the settings timestamp, it reports a denial and opens a dialog
 * that leads to the app settings screen instead of asking again. Timestamps are kept in an MMKV
 * store under the caller's key, and two of them are mirrored in fields loaded at construction. A
 * PermissionTipHelper tip is scheduled before each system request and cancelled in both outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.standard.PermissionTipDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 权限申请工具
 */
public class PermissionRequester {
    /** 存储键。 */
    public interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 单例实例。 */
    private static volatile PermissionRequester instance;
    /**
     * These copies are set only at construction and by recordTimestamp when its key matches; other
     * keys change the store alone.
     */
    private long lastShownTime;
    private long lastSettingsTime;
    /** 一天的毫秒数。 */
    private static final int ONE_DAY_MILLIS = 86_400_000;
    /** 权限请求缓存实现。 */
    private final PermissionTipHelper cache;

    /** 构造方法：初始化时间戳与缓存实现。 */
    private PermissionRequester() {
        // 读取已保存的时间戳
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 0 is the default when nothing was saved, and requestPermission reads 0 as never
        // recorded.
        this.lastShownTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.lastSettingsTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cache = new PermissionTipHelper();
    }

    /**
     * The dialog's confirm action shows a toast and opens an intent whose data is a URI built from
     * this app's package name; the cancel action does nothing.
     */
    private void openAppSettings(Activity activity, String permissionName) {
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionName, () -> {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
        });
    }

    /**
     * 获取权限请求单例。
     */
    public static PermissionRequester getInstance() {
        // Double-checked locking: the volatile instance makes a fully built object visible to
        // other threads, and the inner check stops a second construction.
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 通过指定实例弹出引导去设置页的弹窗。
     */
    public static void promptAppSettings(PermissionRequester requester, Activity activity, String permissionName) {
        // The static form lets the anonymous callback below reach the private method through an
        // explicit instance.
        requester.openAppSettings(activity, permissionName);
    }

    /**
     * 缓存权限说明。
     */
    public void rememberPermission(String permission) {
        cache.scheduleTip(permission);
    }

    /**
     * 清空权限缓存。
     */
    public void clearCache() {
        cache.cancelTip();
    }

    /**
     * 记录指定键的当前时间戳。
     */
    public void recordTimestamp(String permission) {
        long time = System.currentTimeMillis();
        // Every key is persisted; only the two compared keys also update the in-memory fields.
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(permission, time);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastShownTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastSettingsTime = time;
        }
    }

    /**
     * 读取时间戳（0 表示未记录）。
     */
    public long getTimestamp(String permission) {
        // This reads the store, not the cached fields, so it reflects any key saved by
        // recordTimestamp.
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(permission, 0);
    }


    /**
     * 申请权限。
     *
     * @param activity     触发页面
     * @param permissionName 权限名
     * @param granted      授权回调
     * @param denied       拒绝回调
     */
    public void requestPermission(Activity activity, String permissionName, Runnable granted, Runnable denied) {
        // An already granted permission returns at once, recording no timestamp and scheduling no
        // tip.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            granted.run();
            return;
        }
        String permissionText = TextUtils.isEmpty(permissionName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permissionName;


        // 24小时内已申请过：直接拒绝并引导去设置页
        if (lastSettingsTime != 0 &&
                (System.currentTimeMillis() - lastSettingsTime) < ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // denied runs before the dialog opens. For example, a call 10 hours after the recorded
            // time gives 36,000,000 ms, under 86,400,000, so the system prompt is skipped.
            denied.run();
            openAppSettings(activity, permissionText);
            return;
        }
        // 记录本次申请时间
        recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 缓存权限说明
        rememberPermission(permissionText);

        // Taken just before the request so the denial callback can measure how quickly the answer
        // came.
        final long requestStartTime = System.currentTimeMillis();
        // The rationale callback always continues the request, and setFullScreen styles the screen
        // that asks for the permission.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true)
        ).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                // The tip is cancelled in both callbacks, so it never outlives the request.
                clearCache();
                granted.run();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                clearCache();
                boolean hasPermanentlyDenied = !permissionsDeniedForever.isEmpty();
                boolean hasTemporarilyDenied = !permissionsDenied.isEmpty();
                long requestDuration = System.currentTimeMillis() - requestStartTime;
                // The settings dialog needs all three conditions. With one entry in each list and
                // a 120 ms answer it opens; with the temporary list empty, or after 800 ms, it
                // does not.
                if (hasPermanentlyDenied && hasTemporarilyDenied && requestDuration < 500) {
                    // 很快被拒绝：多为系统直接拒绝，引导去设置页
                    promptAppSettings(PermissionRequester.this, activity, permissionText);
                }
                // denied runs on every denial, after the settings dialog when one is shown.
                denied.run();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

}

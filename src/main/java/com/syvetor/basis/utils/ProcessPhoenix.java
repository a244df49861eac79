/*
 * Restarts the app: it launches the package's launch activity in a fresh, cleared task, finishes
 * the calling activity if there is one, then kills the current process.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 重启应用：重新打开启动页并结束当前进程
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // This runs even when there is no launch intent, so the app then just exits.
        Process.killProcess(Process.myPid());
    }
}

/*
 * A notice page with one close button; start and the subclass both go through open, and closing or
 * pressing back ends every activity of the app.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/**
 * 账号已注销/登出的提示页：关闭时结束应用的所有页面。
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        open(context, LogoutTipActivity.class);
    }

    static void open(Context context, Class<? extends Activity> page) {
        Intent intent = new Intent(context, page);
        // A non-Activity context such as the application has no task to join, so
        // FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 从正在注销的页面打开提示页。 */
    public static void logoutOperating(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_notice);
        findViewById(R.id.close_btn).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never just pops this page.
        ActivityUtils.finishAllActivities();
    }
}

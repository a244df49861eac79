/*
 * Shows a permission-explanation banner at the top of the screen as a separate activity, with
 * message text passed in through an intent extra. A caller starts it with launch, which returns
 * one static ActivityFinisher; running that finisher later finishes the most recently created
 * instance. Each onCreate stores a weak reference to itself in the shared finisher, so the static
 * holder never keeps a finished activity in memory. If the finisher runs before the new instance's
 * onCreate, it sees either no reference or the one left by an earlier instance.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppUtils3;
import unnamed.StringDecoder;

/**
 * 权限提示
 */
public class GZPermissionTipActivity extends Activity {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One shared instance for all launches, so only the newest created activity can be finished
     * through it.
     */
    private static final ActivityFinisher finisher = new ActivityFinisher();
    public static final String messageExtra = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ActivityFinisher launch(String message) {
        Intent intent = new Intent();
        // The start uses the application context rather than an activity, which requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppUtils3.getApplication(), GZPermissionTipActivity.class);
        intent.putExtra(messageExtra, message);
        AppUtils3.getApplication().startActivity(intent);
        return finisher;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击窗口外部时关闭
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // NOT_TOUCHABLE lets touches pass to the windows underneath, so the banner does not block
        // the screen it explains.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height, pinned to the top centre: a banner rather than a full-screen
        // page.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setContentView(R.layout.gz_common_permission_statement);
        Intent intent = getIntent();
        String message = intent.getStringExtra(messageExtra);
        // With a null or empty extra, the layout's own text stays in place.
        if (!TextUtils.isEmpty(message)) {
            TextView tv = findViewById(R.id.text);
            tv.setText(message);
        }
        finisher.activityRef = new WeakReference<>(GZPermissionTipActivity.this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras of a new intent go only to the analytics push tracker; the shown text is not
        // refreshed from them.
        PushAutoTrackHelper.onNewIntent(GZPermissionTipActivity.this, intent);
    }

    public static class ActivityFinisher implements Runnable {

        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    // Clearing makes a second run do nothing.
                    activityRef.clear();
                }
            }
        }
    }
}

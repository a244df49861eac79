/*
 * A bottom-anchored dialog whose window passes touches through. Each call to show(Config) fills it
 * from a Config, and it can be dismissed after a delay posted on its text view.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * 广告展示时盖在其上的一行说明，不拦截点击；durationMillis 大于 0 时到时自动关闭
 */
public class Dialog2 extends Dialog {

    public static class Config {
        public String text;
        public long durationMillis;
    }

    public Dialog2(Activity activity) {
        super(activity, R.style.baseui_dialog2);
        setContentView(R.layout.baseui_dialog2);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    public void show(Config config) {
        if (config == null) {
            // A null config shows nothing.
            return;
        }
        TextView text = findViewById(R.id.baseui_dialog2_text);
        text.setText(config.text);
        show();
        if (config.durationMillis > 0) {
            // A zero or negative duration leaves the dialog up until it is dismissed elsewhere.
            text.postDelayed(this::dismiss, config.durationMillis);
        }
    }
}

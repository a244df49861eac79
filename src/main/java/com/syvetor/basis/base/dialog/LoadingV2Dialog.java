/*
 * Builds a spinner dialog whose hint can be set at any time; the text is kept in a field and shown
 * once the view exists, and the hint view is hidden when the text is null or empty.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.syvetor.basis.R;

/**
 * 加载中弹窗：转圈加一行提示；可指定底色，文字取与底色反差的黑或白
 */
public class LoadingV2Dialog extends Dialog {

    /**
     * Null means the layout's own box color and text color are kept.
     */
    private final Integer backgroundColor;
    private CharSequence hint;
    private TextView hintView;

    public LoadingV2Dialog(@NonNull Context context) {
        super(context, R.style.baseui_loading_dialog);
        this.backgroundColor = null;
    }

    public LoadingV2Dialog(@NonNull Context context, @ColorInt int backgroundColor) {
        super(context, R.style.baseui_loading_dialog);
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseui_loading_dialog);
        hintView = findViewById(R.id.baseui_loading_hint);
        if (backgroundColor != null) {
            // mutate gives this box its own drawable state, so tinting it does not recolor other
            // views that use the same resource.
            Drawable box = findViewById(R.id.baseui_loading_box).getBackground().mutate();
            box.setTint(backgroundColor);
            // A luminance above 0.5 picks black text: white has luminance 1.0 and gets black text,
            // while pure red is about 0.21 and gets white text.
            hintView.setTextColor(ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE);
        }
        showHint();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        showHint();
    }

    private void showHint() {
        if (hintView != null) {
            hintView.setText(hint);
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }
}

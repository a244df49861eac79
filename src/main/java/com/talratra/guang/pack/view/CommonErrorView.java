/*
 * Centres a single image built in code. The listener passed to setRefrshBtClickListner is attached
 * to that image only, so taps elsewhere in the view do nothing.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 加载失败时显示的页面：一个点了重新加载的刷新按钮。
 */
public class CommonErrorView extends LinearLayout {
    private final ImageView refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        refreshButton = new ImageView(context);
        refreshButton.setImageResource(android.R.drawable.ic_popup_sync);
        addView(refreshButton);
    }

    /**
     * Replaces any earlier listener; passing null leaves the image with no click action.
     */
    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}

/*
 * Builds the page in a fixed order inside onCreate: the window hook, then the window background,
 * then a FrameLayout with its own background that wraps the inflated layout and becomes the
 * content view, and finally initView.
 */
package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 透明背景页面：窗口背景与内容背景各取一个颜色，内容由 layoutResID 填充
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    /**
     * 承载 layoutResID 的根布局，背景色为 backgroundColor
     */
    protected View baseContentMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        // attachToRoot is true, so the layout's root params are resolved against the FrameLayout
        // and the layout is added to it directly.
        getLayoutInflater().inflate(layoutResID(), content, true);
        baseContentMain = content;
        setContentView(content);
        // Called last, after setContentView has run, so findViewById works inside initView.
        initView();
    }

    /**
     * 窗口背景色
     */
    @ColorRes
    protected abstract int activityBackgroundColor();

    /**
     * 内容背景色
     */
    @ColorRes
    protected abstract int backgroundColor();

    /**
     * setContentView 之前调用，用于设置窗口
     */
    protected void initBeforeContentView() {
    }

    @LayoutRes
    protected abstract int layoutResID();

    protected abstract void initView();
}

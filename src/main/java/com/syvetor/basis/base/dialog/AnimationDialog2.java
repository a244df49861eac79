/*
 * Subclasses only fill in hooks, and the order in which they run is fixed here; super.show creates
 * the dialog on its first show, so initViews has always run before onShow.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * 弹窗基类：applyWindowStyle 设置窗口，getLayoutId 为内容布局，initViews 查找控件；
 * 显示后回调 onShow，布局完成后回调 prepareAnimation（可取控件位置），关闭前回调 onDismiss
 */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void applyWindowStyle() {
    }

    protected void initViews() {
    }

    protected void onShow() {
    }

    protected void prepareAnimation() {
    }

    protected void onDismiss() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings come first because some window features must be requested before any
        // content is set.
        applyWindowStyle();
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void show() {
        super.show();
        onShow();
        if (getWindow() != null) {
            // Posting to the decor view defers the call until after the pending layout pass, when
            // view sizes and positions are known.
            getWindow().getDecorView().post(this::prepareAnimation);
        }
    }

    @Override
    public void dismiss() {
        // The guard keeps onDismiss from firing for a dialog that is not showing or has already
        // closed.
        if (!isShowing()) {
            return;
        }
        onDismiss();
        super.dismiss();
    }
}

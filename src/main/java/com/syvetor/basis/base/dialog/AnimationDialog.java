/*
 * Wraps Dialog so that showing plays an enter animation on the content root and dismiss plays an
 * exit animation before the real close; callDismiss is the single point that closes the window and
 * clears the dismissing flag.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.syvetor.basis.R;

import unnamed.AnimationHelper;

/**
 * 带进出场动画的弹窗：内容布局由 getLayoutResource 给出，init 中查找控件；
 * dismiss 先播放退出动画，结束后由 callDismiss 真正关闭
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * True while an exit animation runs, so repeated dismiss calls during it start no second
     * animation and no second close.
     */
    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.drama_common_animation_dialog);
    }

    public AnimationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    public abstract int getLayoutResource();

    public abstract void init();

    @Nullable
    public AnimationSet getInAnimation() {
        return AnimationHelper.createEnterAnimation(getContext());
    }

    @Nullable
    public AnimationSet getOutAnimation() {
        return AnimationHelper.createExitAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every start, so a dialog that is shown again accepts dismiss again.
        dismissing = false;
        View content = getContentView();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        View content = getContentView();
        AnimationSet out = getOutAnimation();
        // Falls back to an immediate close when there is no content view or when a subclass
        // returns null for the exit animation.
        if (content == null || out == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        content.startAnimation(out);
        // Closes after the set's duration hint, which is the longest start offset plus duration
        // among its animations; a 300 ms child next to a 250 ms one gives 300 ms.
        content.postDelayed(this::callDismiss, out.computeDurationHint());
    }

    /**
     * 不播放退出动画直接关闭
     */
    public void dismissNoAnimation() {
        if (isShowing()) {
            callDismiss();
        }
    }

    /**
     * 真正关闭弹窗
     */
    public void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    @Nullable
    private View getContentView() {
        // setContentView places the layout as the only child of android.R.id.content, so its first
        // child is the layout root that gets animated.
        View parent = findViewById(android.R.id.content);
        if (parent instanceof ViewGroup && ((ViewGroup) parent).getChildCount() > 0) {
            return ((ViewGroup) parent).getChildAt(0);
        }
        return null;
    }
}

/*
 * Shows a banner pinned to the top of the foreground activity's content frame. Its close button
 * finishes that activity and then runs an action the caller supplies. setCloseAction is the entry
 * point: it posts the attach to the content view and then wires the click. The style picks the
 * layout, and style 1 also runs a three-second countdown that keeps the close button unclickable.
 * One Handler drives the countdown, and its pending ticks are cleared whenever the view is removed
 * from its parent.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.FinishableActivity;

public class DramaCloseDialogView extends FrameLayout {


    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that builds the
     * view, and the countdown ticks run on that thread.
     */
    private Handler handler = new Handler();
    private View arrowView;
    private TextView titleView;
    private View closeView;
    private int style;


    public DramaCloseDialogView(@NonNull Context context,int style) {
        super(context);
        this.style = style;
        // Styles 1 and 2 have their own layouts and any other value uses the default. All three
        // layouts must provide iv_close, tv_title and iv_arrow, because these are looked up
        // whatever the style is.
        if (style == 1) {
            inflate(context, R.layout.drama_close_dialog_view_1,this);
        } else  if (style == 2) {
            inflate(context, R.layout.drama_close_dialog_view_2,this);
        } else {
            inflate(context, R.layout.drama_close_dialog_view,this);
        }
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }


    /**
     * 从父类移除
     */
    private void removeFromParent() {
        // Cancels every pending countdown tick, so a detached banner stops updating itself and a
        // re-attach starts a fresh countdown.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(this);
        }
    }

    //关闭当前的页面
    private void finishTopActivity() {
        // 关闭当前的页面
        Activity activity = ActivityUtils.getTopActivity();
        // A BaseActivity is finished only if it is also a FinishableActivity, while any other
        // activity is finished outright. Exceptions from finish are swallowed so that the close
        // action still runs.
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                if (activity instanceof FinishableActivity) {
                    try {
                        activity.finish();
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    activity.finish();
                } catch (Exception e) {
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(Runnable closeAction,View v) {
        // The activity is finished first, then the caller's action runs, then the click is
        // reported for tracking.
        finishTopActivity();
        closeAction.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SuppressLint("")
    private void startCountdown(int second) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{})+second+StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);
        // The countdown starts at 3: the tick for 3 shows 2, the tick for 2 shows 1, and the tick
        // for 1 ends the countdown, about three seconds in all.
        handler.postDelayed(() -> onCountdownTick(second), 1000);
    }


    private void attachTo(View attachContainer,String tag) {
        // The cast holds because showInTopActivity posts this call only after checking that the
        // container is a ViewGroup.
        ViewGroup container = (ViewGroup) attachContainer;
        setTag(tag);
        removeFromParent();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        container.addView(this, layoutParams);
        // Draws the banner above content that was added before it.
        bringToFront();
        if (style == 1) {
            startLockedCountdown();
        }
    }


    private void startLockedCountdown() {
        // The attach runs in a posted callback after setCloseAction has already called
        // setOnClickListener, which makes the view clickable. This later call is therefore what
        // locks the button.
        closeView.setClickable(false);
        startCountdown(3);
    }

    private void onCountdownTick(int second) {
        // The final tick shows the end text, reveals the arrow and unlocks the close button.
        if (second == 1) {//倒计时结束的状态
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown(second - 1);
        }
    }

    private void showInTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity ==  null) {
            return;
        }
        // A BaseActivity never gets the banner, and no error is reported when this happens.
        if (activity instanceof BaseActivity) {
            return;
        }
        View attachContainer = activity.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (!(attachContainer instanceof ViewGroup)) {
            return;
        }
        // The attach is deferred to the UI thread's queue through the content view.
        attachContainer.post(() -> attachTo(attachContainer,tag));
    }


    public void setCloseAction(Runnable closeAction) {
        showInTopActivity();
        closeView.setOnClickListener((v)->
                onCloseClicked(closeAction,v));
    }

    public void dismiss() {
        // Hiding the banner first keeps it from drawing before the removal takes effect. The
        // removal also cancels the countdown.
        setVisibility(View.GONE);
        removeFromParent();
    }
}

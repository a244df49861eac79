/*
 * Shows a tip strip across the top of an activity's content frame for one ad position and removes
 * it after three seconds. setTip stores the position id, text and click handler; show adds the
 * view only when the id matches and the text is non-empty, and hide removes it from whatever
 * parent holds it.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.basis.R;

/**
 * 广告展示时盖在页面顶部的一条提示，几秒后自动消失
 */
public class AdTipView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private String positionId;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.baseui_tip_text));
        setBackgroundColor(getResources().getColor(R.color.baseui_tip_background));
        int padding = getResources().getDimensionPixelSize(R.dimen.baseui_tip_padding);
        setPadding(padding, padding, padding, padding);
    }

    public void setTip(String positionId, CharSequence tip, View.OnClickListener listener) {
        this.positionId = positionId;
        setText(tip);
        setOnClickListener(listener);
    }

    /**
     * 显示给定广告位的提示
     */
    public void show(String positionId) {
        // TextUtils.equals treats two nulls as equal, so show(null) passes this check after setTip
        // was given a null id.
        if (!TextUtils.equals(this.positionId, positionId) || TextUtils.isEmpty(getText())) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // An attached view is already showing; returning here stops a second show from adding it
        // twice, which addView would reject for a view that has a parent.
        if (!(content instanceof ViewGroup) || getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((ViewGroup) content).addView(this, params);
        postDelayed(this::hide, SHOW_MILLIS);
    }

    private void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

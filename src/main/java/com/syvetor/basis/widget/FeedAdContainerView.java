/*
 * Hosts ad views above web content: addAdView attaches an ad invisibly, updateAdPosition turns
 * window coordinates into translations relative to this container, and showAdView reveals the ad
 * only while this container still holds it.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 信息流广告容器：网页里的广告位由广告视图叠在其上，按网页给出的窗口坐标摆放
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        this(context, null);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 放入一个广告视图，显示前不可见
     */
    public void addAdView(int width, ViewGroup adView) {
        ViewParent parent = adView.getParent();
        // Re-adding the same ad leaves its current size and visibility untouched.
        if (parent == this) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        adView.setVisibility(View.INVISIBLE);
        // A width of 0 or less means matching the container's width.
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 把广告视图移到窗口坐标 (x, y)
     */
    public void updateAdPosition(ViewGroup adView, int x, int y, boolean isOpenAccelsor, boolean isCallManual) {
        getLocationInWindow(location);
        // Example: with the container at window (0, 200) and a target of (30, 500), the
        // translation is (30, 300).
        adView.setTranslationX(x - location[0]);
        adView.setTranslationY(y - location[1]);
    }

    public void showAdView(ViewGroup adView, boolean flag) {
        if (adView != null && adView.getParent() == this) {
            adView.setVisibility(View.VISIBLE);
        }
    }
}

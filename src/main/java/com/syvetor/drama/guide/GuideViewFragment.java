/*
 * Draws a one-time new-user guide over the screen that highlights a target item, and removes
 * itself when dismissed. The caller builds it with newInstance, which stores a result callback,
 * and supplies the target through setDramaHolderBUIDone before the fragment starts. onViewCreated
 * wires the guide view's click listener. The first onStart shows the guide and, when the target
 * has been laid out, places a looping highlight view over it. Back press or a guide click reports
 * to the callback and then goes through removeMySelf, which records the guide as shown, stops the
 * highlight and removes the fragment at once.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.ItemAnimateEvent;
import unnamed.PopupEventTracker;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards showGuideView so it runs only on the first onStart, even if the fragment is stopped
     * and restarted.
     */
    private boolean isShowing;

    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;

    private ItemAnimateEvent mDramaHolderBUIDone;
    private ResultCallback<Boolean> clickLookMoreRunnable;

    private GuideView guideView;

    // 高亮动画View
    private LightAnimatorView lightAnimatorView = null;
    private boolean enableLightAnimator = true;

    /**
     * 获取目标元素坐标
     *
     * @param targetView 目标View
     */
    private int[] getTargetViewPosition(View targetView) {
        int[] location = new int[2];
        // A view with zero size has not been laid out, so its position would be meaningless; null
        // tells addLightAnimatorView to skip the highlight.
        if (targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return null;
        }
        targetView.getLocationOnScreen(location);
        return location;
    }

    public static GuideViewFragment newInstance(ResultCallback<Boolean> clickLookMoreRunnable) {
        GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideViewFragment;
    }

    private void removeMySelf() {

        // Setting this flag keeps the guide from being treated as unseen on later checks.
        UserUtil.INSTANCE.setNewUserGuideShown(true);

        stopLightAnimator();
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.remove(this);
        // Synchronous removal, which does not throw when the host state has already been saved.
        ft.commitNowAllowingStateLoss();
    }

    private void showGuideView() {
        // With no target, nothing is shown, and because isShowing is already set, later onStart
        // calls will not retry.
        if (mDramaHolderBUIDone == null) {
            return;
        }
        guideView.setTarget(mDramaHolderBUIDone);
        if (enableLightAnimator) {
            View targetView = mDramaHolderBUIDone.targetView;
            if (targetView != null) {
                int[] location = getTargetViewPosition(targetView);
                addLightAnimatorView(targetView, location);
                startLightAnimator();
            }
        }

        guideView.show();
        PopupEventTracker.reportEvent2();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startAnimations();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimations();
        }
    }

    public void addLightAnimatorView(View targetView, int[] location) {
        if (location == null) {//获取不到坐标默认不加高亮动画
            return;
        }
        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        // The overlay gets the target's exact size, and its screen coordinates become margins in
        // the fragment's root, e.g. a 200x100 target at screen (40, 300) gets leftMargin 40 and
        // topMargin 300.
        ViewGroup.MarginLayoutParams targetViewLayoutParams = new ViewGroup.MarginLayoutParams(targetView.getWidth(), targetView.getHeight());
        targetViewLayoutParams.topMargin = location[1];
        targetViewLayoutParams.leftMargin = location[0];
        ViewParent parent = lightAnimatorView.getParent();
        // A view may have only one parent, so a reused overlay is detached before being added
        // again.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeViewInLayout(lightAnimatorView);
        }
        View currentView = getView();
        if (currentView instanceof ViewGroup) {
            ((ViewGroup) currentView).addView(lightAnimatorView, targetViewLayoutParams);
        }
    }

    /**
     * 布局ID
     *
     * @return res id
     */
    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }


    @Override
    public boolean onBackPressed() {
        // Back is consumed in both branches; when enabled, the callback gets true before the guide
        // is removed.
        if (enableBackPressed) {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(true);
            }
            removeMySelf();
        } else {
            // 禁用返回键
            return true;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation in case the fragment is destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        guideView = view.findViewById(R.id.guide_view);
        guideView.setOnGuideClickListener(clickView -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(clickView);
            }
            // With mask dismissal on, any click removes the guide; with it off, only a false click
            // result removes it, e.g. a true result leaves it shown.
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else if (!clickView) {
                removeMySelf();
            }
        });
    }

    public void setDramaHolderBUIDone(ItemAnimateEvent dramaHolderBUIDone) {
        // Only the first non-null target is kept; later calls are ignored.
        if (mDramaHolderBUIDone == null) {
            mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}

/*
 * A controller whose getLayoutId returns 0, so it brings no view of its own. initControlComponents
 * adds a new VodControlView on every call, so calling it twice adds two.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 自有播放页的播放控制器：只有点播控制条（VodControlView）
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void initControlComponents() {
        addControlComponent(new VodControlView(getContext()));
    }
}

/*
 * getLayoutId returns 0, so this BaseVideoController adds no view of its own. Everything it shows
 * comes from control components added to it.
 */
package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 视频答题列表的播放控制器：自身没有布局，控制条由播放中的列表项加入
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}

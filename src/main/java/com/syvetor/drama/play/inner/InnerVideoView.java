/*
 * Adds no behaviour to BaseVideoView. Both constructors chain to it, and the two-argument one
 * passes defStyleAttr 0, so focus handling is the same.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自有播放页（InnerDramaPlayView）的视频视图，在各集之间移动复用
 */
public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    public InnerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

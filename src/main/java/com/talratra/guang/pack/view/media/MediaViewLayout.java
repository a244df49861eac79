/*
 * getContentView returns the first child, or the container itself when it is empty, so callers
 * always get a non-null view to treat as the media view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载广告媒体（视频/图片）的容器；{@link #getContentView()} 是其中实际显示媒体的视图。
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}

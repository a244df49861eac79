/*
 * Calls the listener from onDetachedFromWindow, which also runs when an ancestor is removed or the
 * window goes away. The listener is never cleared, so it fires again on every later detach.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 放进广告容器里的空视图：随容器一起被移出窗口时通知监听者，用来得知广告被移除。
 */
public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove();
    }

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}

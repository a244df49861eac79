package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh layout of the old SmartRefreshLayout library
 * (com.scwang.smartrefresh), which no registry serves; written from its callers
 * (com/syvetor/drama/home/DramaHomeFragment*.kt). A plain FrameLayout: it keeps the header and the
 * listener (nothing here starts a refresh by itself); finishRefresh() ends one.
 */
public class SmartRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }

    private OnRefreshListener onRefreshListener;
    private View refreshHeader;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(View header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return this;
    }
}

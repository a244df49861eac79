/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer that shows either a loading row or a
 * tap-to-retry row. Scroll callbacks record how far down the list has been seen. When scrolling
 * settles idle at the end and no load is pending, the view sets its loading flag, shows the
 * loading row and asks the LoadMoreListener for more. The caller then ends the cycle with
 * finishLoading, which hides the footer, or with updateFooter, which turns a still-pending load
 * into the retry row. Pull-to-refresh is passed to the same listener's onRefresh.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtil;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Set when onLoadMore is requested and cleared by finishLoading or updateFooter; while it is
     * set, further end-of-list events start no new load.
     */
    private boolean loading = false;

    /**
     * One past the index of the last visible row, as computed in onScroll; it equals
     * totalItemCount exactly when the end of the list, footer included, is on screen.
     */
    private int lastVisibleIndex;
    private int totalItemCount;

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private View loadingLayout;
    private View retryLayout;
    private ViewGroup footerLayout;

    private LoadMoreListener loadMoreListener;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the whole view tree in code, so every constructor calls it; afterwards all view
     * fields are non-null.
     */
    private void initView(Context context) {
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);
        loadingLayout = new LinearLayout(context);
        retryLayout = new LinearLayout(context);

        ProgressBar progress = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView tipText = new TextView(context);

        // One parsed color is shared by the loading text and the retry text.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        tipText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        tipText.setTextColor(textColor);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpLoadingText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpTipText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams lpRefreshLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lpList =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lpLoad = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams lpRetry = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int margin = DensityUtil.toDensityPixels(6);
        lpTipText.setMargins(margin, margin, margin, margin);

        ((LinearLayout) loadingLayout).setOrientation(LinearLayout.HORIZONTAL);
        ((LinearLayout) loadingLayout).setGravity(Gravity.CENTER);
        loadingLayout.setVisibility(GONE);

        ((LinearLayout) retryLayout).setOrientation(LinearLayout.HORIZONTAL);
        ((LinearLayout) retryLayout).setGravity(Gravity.CENTER);
        retryLayout.setVisibility(GONE);

        ((LinearLayout) loadingLayout).addView(progress, lpProgress);
        ((LinearLayout) loadingLayout).addView(loadingText, lpLoadingText);
        ((LinearLayout) retryLayout).addView(tipText, lpTipText);

        // Both rows sit full width in the same FrameLayout; the state methods below keep at most
        // one of them visible.
        footerLayout.addView(retryLayout, lpRetry);
        footerLayout.addView(loadingLayout, lpLoad);

        // The footer counts as a list row, so totalCount in onScroll includes it and the end is
        // reached only once the footer row is on screen.
        listView.addFooterView(footerLayout);
        refreshLayout.addView(listView, lpList);
        this.addView(refreshLayout, lpRefreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
            }
        });
        listView.setOnScrollListener(this);

        // Tapping the retry footer triggers another load-more attempt
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Runs the same end-of-list check as a real idle scroll, so a load starts only if
                // the last recorded position is still at the end and no load is pending.
                onScrollStateChanged(getListView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Ends a refresh or load-more cycle without offering retry, because the whole footer is
     * hidden, including any retry row.
     */
    public void finishLoading() {
        setRefreshing(false);
        loading = false;
        footerLayout.setVisibility(GONE);
    }

    public void setRefreshEnabled(boolean enabled){
        refreshLayout.setEnabled(enabled);
    }

    public ListView getListView() {
        return listView;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    // If a load was in progress, show the retry footer; otherwise hide the footer
    public void updateFooter() {
        if(loading) {
            footerLayout.setVisibility(VISIBLE);
            retryLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            footerLayout.setVisibility(GONE);
            setRefreshing(false);
        }
        // Cleared in both branches, so a retry tap or the next idle stop at the end can start a
        // new load.
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstIndex, int visibleCount, int totalCount) {
        // Example: firstIndex 10 and visibleCount 6 give 16; if totalCount is also 16, counting
        // the footer, the list is at its end.
        this.lastVisibleIndex = firstIndex + visibleCount;
        this.totalItemCount = totalCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int newState) {
        // Scrolled to the end and idle: start loading more
        if(totalItemCount == lastVisibleIndex && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Because the loading flag is checked here, repeated idle events at the end cannot
            // call onLoadMore again before the caller finishes the current load.
            if(loadMoreListener != null && !loading) {
                loading = true;
                footerLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                retryLayout.setVisibility(GONE);
                loadMoreListener.onLoadMore();
            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
        void onRefresh();
    }

}

/*
 * Shows a list of content items in a fragment and places an ad placeholder after every third item.
 * initView must run before initData: initView binds the load view and its ListView, and initData
 * then reads the content id, creates the adapter and backing list, and wires the listeners in
 * initSetup. Content is requested through onLoaded, using the source and the first channel, and
 * the fragment is its own listener. Results come back in onLoadedContent, or in one of the two
 * error callbacks. Load-more and refresh both replay onLoaded with the last stored source and
 * channels, and the shared counters decide where ad placeholders go.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdComponent;
import unnamed.BaiduInfoListener;
import unnamed.ContentFragmentSource;
import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.ContentListener;
import unnamed.ContentSdk;
import unnamed.LoadingHandler;
import unnamed.StringDecoder;
import unnamed.TextConfig;
import unnamed.TextHolder2;
import unnamed.TimedInfoWrapper;
import unnamed.ToastUtil2;
import unnamed.ViewUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdComponent, BaiduInfoListener, ContentListener {

    // 每3条信息后取一次广告
    private static final int BAIDU_COUNT = 3;
    /**
     * Ad position ids used in rotation; mAdIdIndex picks the next one for each TextHolder2
     * placeholder.
     */
    private static final String[] XM_AD_POSITION = {
    };
    /**
     * Number of content items added since the last ad placeholder. It carries across batches and
     * is reset only by a pull-to-refresh.
     */
    private int mCount = 0;
    /**
     * Index into XM_AD_POSITION for the next placeholder; it is reset to 0 whenever a
     * ContentConfig is read from the arguments.
     */
    private int mAdIdIndex;

    private String mContentId;

    /**
     * Backing list handed to the adapter, holding both TimedInfoWrapper content entries and
     * TextHolder2 ad placeholders in display order.
     */
    private List<ContentInfo> mInfoData;
    /**
     * Last channels and source passed to onLoaded, kept so that load-more and refresh can request
     * again without new arguments.
     */
    private List<String> mChannels;

    private ContentFragmentSource mLoader;

    private ContentBaiduInfoAdapter mAdapter;
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    /**
     * Loading-state handler supplied through setLoading; it may be null, so every use is guarded.
     */
    private LoadingHandler mPluginViewState;

    /**
     * Needs mLoadView and mRecyclerView from initView, and mAdapter and mInfoData from initData,
     * because it binds and reads all four.
     */
    private void initSetup() {
        final long start = System.currentTimeMillis();
        loadData();
        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                final long start = System.currentTimeMillis();
                // If onLoaded has never been called, both stored values are null, so this call
                // stores nulls and requests nothing.
                onLoaded(mLoader, mChannels);
                final long end = System.currentTimeMillis();
                if (end - start > 1716174043192L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                final long start = System.currentTimeMillis();
                // Restarting the count makes ad placeholders in the refreshed list fall after
                // items 3, 6 and so on, as on a first load.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                final long end = System.currentTimeMillis();
                if (end - start > 1716174043192L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final long start = System.currentTimeMillis();
                // Rows whose position has no entry in mInfoData are only reported to the analytics
                // tracker.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    final long end = System.currentTimeMillis();
                    if (end - start > 1716174043192L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                final ContentInfo info = mInfoData.get(position);
                // Only content wrappers handle clicks here; ad placeholders are removed through
                // the adapter's item listener set in onLoadedContent.
                if (info instanceof TimedInfoWrapper) {
                    ((TimedInfoWrapper) info).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                final long end = System.currentTimeMillis();
                if (end - start > 1716174043192L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * With no content id from the arguments, the content SDK is never initialized for this
     * fragment.
     */
    private void loadData() {
        final long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(mContentId)) {
            final long end = System.currentTimeMillis();
            if (end - start > 1716174043193L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        final TextConfig config = TextConfig.builder(mContentId)
                .setFont(this)
                .build();
        // requireActivity throws when the fragment is not attached, so this path depends on
        // initData running while it is attached.
        ContentSdk.getInstance().initialize(requireActivity(), config);
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        final long start = System.currentTimeMillis();
        final int content_sdk_fragment_content_baidu = R.layout.content_sdk_fragment_content_baidu;
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        final long start = System.currentTimeMillis();
        // The content id comes only from a ContentConfig argument; any other value leaves
        // mContentId null and loadData returns early.
        Bundle args = getArguments();
        if (args != null) {
            Serializable config = args.getSerializable(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (config instanceof ContentConfig) {
                mContentId = ((ContentConfig) config).contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Both objects must exist before initSetup, which binds the adapter to the list and reads
        // mInfoData in the click handler.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void initView() {
        final long start = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Kept hidden until the first successful content delivery, which shows it in
        // onLoadedContent.
        ViewUtils.hide(mLoadView);
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        final long start = System.currentTimeMillis();
        // Releases the ad controllers held by each ad item view currently attached to the list,
        // before the fragment is torn down.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }

        super.onDestroy();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentFragmentSource loader, List<String> channels) {
        final long start = System.currentTimeMillis();
        // Stores the arguments so that later load-more and refresh calls reuse them.
        if (channels != mChannels) {
            mChannels = channels;
        }

        if (loader != mLoader) {
            mLoader = loader;
        }
        // Only the first channel is requested, and content arrives asynchronously in one of the
        // listener callbacks. Null or empty channels request nothing.
        if (channels != null && !channels.isEmpty()) {
            mLoader.prepareContent(channels.get(0), this);
            final long end = System.currentTimeMillis();
            if (end - start > 1716174043193L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String key, List<ContentItem> list) {
        final long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // The loading handler is notified on each delivery, including an empty one.
            mPluginViewState.changeLoading(4);
        }

        if (mAdapter != null) {
            ViewUtils.show(mLoadView);
            // During a refresh the new batch replaces the old list; otherwise it is appended.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i += 1) {
                    TimedInfoWrapper target = new TimedInfoWrapper(list.get(i));
                    mInfoData.add(target);
                    // Example: after a batch of 2 the count is 2, so a next batch a, b, c, d
                    // yields a, AD, b, c, d, AD, because the count reaches 3 at a and again at d.
                    mCount += 1;
                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index so the placeholders cycle through XM_AD_POSITION instead
                        // of running past its end.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        TextHolder2 holder = new TextHolder2(XM_AD_POSITION[mAdIdIndex]);
                        mInfoData.add(holder);
                        mAdIdIndex += 1;
                        mCount = 0;
                    }
                }
                // Reinstalled on each non-empty batch. Clicking a placeholder removes it from the
                // shared list and redraws. The lock is the anonymous listener itself, not the
                // fragment.
                mAdapter.setItemClickListener(new ContentBaiduInfoItemXmView.ItemClickListener() {
                    @Override
                    public void onItemClick(final ContentInfo info) {
                        final long start = System.currentTimeMillis();
                        synchronized (this) {
                            if (info instanceof TextHolder2) {
                                boolean remove = mInfoData.remove(info);
                                if (remove) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            final long end = System.currentTimeMillis();
                            if (end - start > 1716174043193L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }
                });
                // The adapter is updated only when the batch had items, so an empty batch leaves
                // the shown list as it was.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Always ends the loading indicator, including when the batch is empty or null.
        mLoadView.finishLoading();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String msg) {
        final long start = System.currentTimeMillis();
        // The message is shown only for a failed refresh; a failed load-more only updates the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtil2.showToast(requireContext(), msg);
        }
        mLoadView.updateFooter();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String key) {
        final long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // A source-level error goes to the loading handler with state 0, and the footer is
            // updated as for a content error.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingHandler handler) {
        final long start = System.currentTimeMillis();
        this.mPluginViewState = handler;
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043193L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

/*
 * Hosts one news page inside the tab pager. onViewCreated reads the channel, refresh flag and
 * content-position values from the arguments, then asks the news component to load content for
 * that channel. The reply reaches onDpFragmentLoaded through ItemResponseListener; it places the
 * returned fragment into id_dp_content and keeps the returned refresh Runnable. After that,
 * refreshData runs the Runnable while the content fragment is attached instead of loading again.
 * dpFragment and refreshFragmentRunnable are the state shared by the load and refresh paths.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.ItemResponseListener;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys are decoded once at class load; newInstance writes under these keys and
     * onViewCreated reads under them.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private boolean needRefresh;

    private String contentPosName;
    private String contentPosId;

    private Fragment dpFragment;

    /**
     * The values travel in the arguments bundle, so they survive when the framework re-creates the
     * fragment.
     */
    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh,
                                                       String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This empty override ignores any saved state the pager adapter passes in, so the page starts
     * without restored view state.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    /**
     * The fragment is kept even when this host is not added; the transaction runs only while it is
     * added.
     */
    private void showDpFragment(Fragment fragment) {
        this.dpFragment = fragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String id = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // replace swaps out any earlier content in the container, and
                // commitNowAllowingStateLoss applies it at once even after state is saved.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Without arguments, no fields are set and nothing loads.
        if (getArguments() == null) {
            return;
        }

        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);

        refreshData();
    }

    /**
     * If the content fragment is attached and a refresh action exists, that action runs and the
     * method returns. Otherwise new content loads, but only for a non-empty channel; a null or
     * empty channel does nothing.
     */
    public void refreshData() {
        if (dpFragment != null && dpFragment.isAdded()) {
            //如果已加载，发给Fragment处理
            if (refreshFragmentRunnable != null) {
                refreshFragmentRunnable.run();
                return;
            }
        }

        if (!TextUtils.isEmpty(channel)) {
            // Passes contentPosId, the channel and needRefresh, plus the literal 2, and the reply
            // goes to onDpFragmentLoaded.
            ComponentManager.Companion.getInstance().getNewsComponent()
                    .loadNewsContent(getContext(), contentPosId, channel, needRefresh, 2,
                            new ItemResponseListener(this));
        }
    }

    /**
     * Stays null until the first content load binds it.
     */
    private Runnable refreshFragmentRunnable;

    /**
     * The fragment is shown before the runnable is stored.
     */
    private Unit bindDpFragment(Fragment fragment, Runnable refreshFragment) {
        //刷新ui
        showDpFragment(fragment);
        refreshFragmentRunnable = refreshFragment;
        return null;
    }

    // Called by the response listener with the loaded content fragment and its refresh action
    public Unit onDpFragmentLoaded(Fragment fragment, Runnable runnable) {
        // Returns null as the Unit result.
        bindDpFragment(fragment, runnable);
        return null;
    }
}

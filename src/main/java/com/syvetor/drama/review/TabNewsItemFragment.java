/*
 * Shows the news content for one channel inside this fragment. newInstance puts the channel and a
 * refresh flag into the arguments, and onViewCreated reads them back. onViewCreated then asks the
 * news provider from ComponentManager to load a fragment for that channel. The provider's callback
 * passes the result to showDpFragment, which prepares it and places it in id_dp_content through
 * the child FragmentManager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StringDecoder;
import unnamed.ContentPosInfo;

public class TabNewsItemFragment extends LayoutBaseFragment {

    /**
     * These are argument keys that newInstance writes and onViewCreated reads, so both sides must
     * use the same constants.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int retryCount;
    private boolean needRefresh;

    private boolean hasDoneReplaceDpRefresh = false;


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is requested, and the content container stays empty.
        if (getArguments() == null) {
            return;
        }

        String channel = getArguments().getString(CHANNEL);
        // needRefresh is kept in a field because showDpFragment reads it later, when the
        // provider's callback runs.
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder resumeRefresh = new StringBuilder();
        resumeRefresh.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resumeRefresh.append(getView() == null);
        resumeRefresh.toString();

        // The channel is sent together with position info built from two empty strings.
        ContentPosInfo extra = new ContentPosInfo("","");
        // The Kotlin Function1 interface needs a Unit return, and the callback returns null after
        // handing the loaded fragment to showDpFragment.
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(getContext(), channel, extra, new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder callback = new StringBuilder()
                        .append(TabNewsItemFragment.this)
                        .append(channel)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                showDpFragment(fragment);
                return null;
            }
        });
    }

    /**
     * The empty override drops any state that FragmentStatePagerAdapter would restore into a
     * recreated page, so each page rebuilds from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    /**
     * The isAdded check guards against a callback that arrives after this fragment has been
     * removed, when its child FragmentManager can't be used.
     */
    private void showDpFragment(Fragment fragment) {
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder logShow = new StringBuilder()
                        .append(this);
                logShow.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logShow.toString();
                // The fragment is prepared with the refresh flag before the transaction, so it is
                // set up before it attaches as a child.
                ComponentManager.Companion.getInstance().getNewsProvider().prepareNewsFragment(fragment, needRefresh, 1);
                // commitNowAllowingStateLoss runs at once and doesn't throw if state has already
                // been saved, so a late callback can still place the content.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();

                StringDecoder.decode(new byte[]{-44, -94, -117, -47, -83, -84}, new byte[]{49, 57, 49, 54, 49, 51, 49, 48, 48, 48});
                StringBuilder showShow = new StringBuilder()
                        .append(this);
                showShow.append(StringDecoder.decode(new byte[]{101, 88, 83, 120, 84, 68, 66, 121, 68, 85, 92, 127, 67, 87, 86, 94, 84, 94, 68, 16, 80, 93, 85, 22, 66, 91, 94, 71, 116, 64, 119, 75, 80, 81, 92, 86, 95, 68, 16, 84, 94, 87, 84, 24}, new byte[]{49, 57, 49, 54, 49, 51, 49, 48, 48, 48}));
                showShow.toString();
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // not attached, but the view still exists: nothing to do
            if (getView() != null) {
                return;
            }
            // Reached when the fragment is neither added nor has a view, so the loaded fragment is
            // never shown.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder cancelIsAdd = new StringBuilder()
                    .append(this);
            cancelIsAdd.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cancelIsAdd.toString();
        }
    }
}

/*
 * Works the same way as the plain tab fragment, but inflates a different layout and sets a decoded
 * title text on tv_title. onViewCreated finds the views, applies the optional status-bar spacer
 * and asks the news component for tabs keyed by the app channel. The reply goes through a
 * Tabs4ResponseListener to onTabsLoaded and then to buildTabs. buildTabs turns each entry that
 * contains the separator into a TabInfo with its own item fragment, then binds a new adapter and
 * the TabLayout. SHOW_TABS is the one list shared by buildTabs and the adapter.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.news.RequestParams;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ChannelUtils;
import unnamed.StatusBarLayoutHelper;
import unnamed.StringDecoder;
import unnamed.Tabs4ResponseListener;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    /**
     * Cleared and refilled on each load; the adapter reads this very list object.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;


    /**
     * A null list leaves the pager as it was. Every element is cast to String, so a non-string
     * element fails the loop.
     */
    private Unit buildTabs(List tabs) {
        if (tabs != null) {
            SHOW_TABS.clear();
            for (String channel : (List<String>) tabs) {
               // Only entries holding the decoded separator become tabs; each split must give at
               // least two pieces, title first and channel second.
               if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] itemConfig = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo item = new TabInfo(itemConfig[0], itemConfig[1]);
                    // Each page gets the full entry string as its channel, refresh on, and two
                    // decoded content-position values.
                    item.fragment = TabBaiduNewsItemFragment.newInstance(channel, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(item);
                }
            }

            // Each load builds a fresh adapter, replacing whatever pages were shown before.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(pagerAdapter);
            // The limit is taken from the unfiltered list, so skipped entries still count; for
            // example, 3 entries with none skipped give a limit of 2.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);

            //初始化tab，监听事件
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * Defaults to leaving the status-bar spacer at its inflated height.
     */
    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    /**
     * The flag goes into the arguments under a decoded key, which onViewCreated checks.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean setMargin) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), setMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResID() {
        // Uses its own layout, which must contain tv_title along with the pager, tab and divider
        // views.
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // The pager and tab views must be found before the request, since buildTabs touches them
        // once the reply arrives.
        viewPager = root.findViewById(R.id.tab_news_view_pager);
        newTopTab = root.findViewById(R.id.news_top_tab);
        View divider = root.findViewById(R.id.v_divider);
        TextView title = root.findViewById(R.id.tv_title);
        // The header text is a decoded constant and does not depend on the loaded tabs.
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The spacer takes the status-bar height only when arguments exist and the flag is true.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = root.findViewById(R.id.status_bar);
            statusBar.getLayoutParams().height = StatusBarLayoutHelper.getStatusBarHeight(getActivity());
        }

        divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The tab request sends the app channel as its value under a decoded key.
        RequestParams params = new RequestParams();
        params.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.value = ChannelUtils.getChannel(getContext());

        // Results come back through Tabs4ResponseListener, which calls onTabsLoaded on this
        // fragment.
        ComponentManager.Companion.getInstance().getNewsComponent().loadNewsTabs(getContext(),
                params,
                new Tabs4ResponseListener(this));
    }

    // Called by the response listener with the loaded tab list
    public Unit onTabsLoaded(List tabs) {
        // The null return serves as the Unit value.
        buildTabs(tabs);
        return null;
    }


    /**
     * Holds one tab's title for the TabLayout, its channel piece and its prebuilt page fragment.
     */
    public static class TabInfo {
        public String title;
        public String channel;

        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Serves pages from the shared TabInfo list through this fragment's child fragment manager.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the fragment made in buildTabs and never creates a new one.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }
}

/*
 * Builds a tabbed news screen from a fixed set of title and channel pairs. The constructor fills
 * the tab list once per instance. Each time the view is created, onViewCreated copies that list
 * into the displayed list and gives each entry a new TabNewsItemFragment for its channel. It then
 * hands the list to a state pager adapter and links the TabLayout to the ViewPager. The item
 * fragments must be assigned before the adapter is set, because getItem returns the stored
 * fragment instead of creating one.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarLayoutHelper;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    /**
     * GREEN_TABS is the configuration built in the constructor, and SHOW_TABS is the list the
     * adapter reads, refilled on every view creation.
     */
    private final List<TabInfo> GREEN_TABS = new ArrayList<>();
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * Same as the other factory, with the status bar spacer left at its layout height.
     */
    public static TabNewsFragment newInstance(){
        return newInstance(false);
    }

    /**
     * The flag goes into the arguments Bundle so it survives fragment recreation, and
     * onViewCreated reads it back with the same decoded key.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar){
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The order of these entries is the order of the pages and tabs. Each entry is a title
     * followed by a channel, matching the TabInfo constructor.
     */
    public TabNewsFragment() {
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);

        // The spacer is resized only when arguments exist and the flag is true; otherwise the
        // status_bar view keeps its layout height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            view.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarLayoutHelper.getStatusBarHeight(getActivity());
        }

        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Clearing first matters when the view is rebuilt, for example on return from the back
        // stack; without it getCount would grow by the full tab count each time.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        // These shared TabInfo objects get a new fragment on every view creation, which replaces
        // any earlier one, and refresh is always requested here.
        for (TabInfo tabInfo : SHOW_TABS) {
            tabInfo.fragment = TabNewsItemFragment.newInstance(tabInfo.channel, true);
        }


        // The adapter uses this fragment's child FragmentManager, so the pages live and die with
        // this fragment. setupWithViewPager reads the labels through getPageTitle, so it must come
        // after setAdapter.
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(pagerAdapter);
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * fragment stays null until onViewCreated fills it, so the adapter must not be used on an
     * entry before then.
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
     * The adapter keeps the passed list reference, not a copy, so changes to SHOW_TABS show up in
     * getCount and getItem.
     */
    public static class TabsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabsPagerAdapter(@NonNull Fragment fragment, List<TabInfo> configs) {
            super(fragment.getChildFragmentManager());
            this.tabs = configs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }


        /**
         * The same stored instance is returned whenever the pager asks again for a position whose
         * page was destroyed.
         */
        @Override
        @NonNull
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        /**
         * This returns the live list the adapter reads, not a snapshot.
         */
        public List<TabInfo>  getTabs(){
            return tabs;
        }
    }
}

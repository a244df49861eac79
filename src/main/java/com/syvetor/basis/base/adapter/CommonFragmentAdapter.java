/*
 * Maps each page position to its TabInfo, which supplies both that page's Fragment and its title.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.TabInfo;

/**
 * ViewPager 的 Fragment 适配器，每页一个 TabInfo
 */
public class CommonFragmentAdapter<T extends TabInfo> extends FragmentPagerAdapter {

    /**
     * Stored as passed, not copied; a null list makes getCount return 0, so the pager has no page
     * to request from getItem or getPageTitle.
     */
    private final List<T> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<T> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}

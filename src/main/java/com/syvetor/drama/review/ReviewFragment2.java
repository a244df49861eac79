/*
 * Shows two pages in a ViewPager under a RecyclerView tab strip whose items are TabItem objects.
 * Each TabItem pairs a label, two icons and a selected flag with a fragment obtained through
 * ARouter. onViewCreated binds the views and calls initData, which builds the list and hands it to
 * TabAdapter through a diff callback and to CommonFragmentAdapter for paging. Tab clicks go
 * through setCurrentItem, which resumes or pauses the first video-capable page, moves the pager
 * and flips the selected flags. The page-change listener leaves all three callbacks empty, so the
 * strip changes only on tab clicks.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.StatusBarLayoutHelper;
import unnamed.TabInfo;
import unnamed.DeviceInfoCollector;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    /**
     * refreshTabUI changes the selected flags of these items in place and then notifies the strip
     * by index.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    /**
     * Requires initView to have run first, because it sets adapters on rlTab and viewPager.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Page 0 is built from a route with no extras, while page 1 carries a string extra made of
        // getOaidOrDefault plus a decoded suffix and one boolean extra set to false.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> tab1 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        tab1.selectedIcon = R.drawable.review2_tab_video_sj_select;
        tab1.unselectedIcon = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tab1);

        LayoutBaseFragment fragment2 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebugEnabled())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tab2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment2);
        tab2.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tab2.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tab2);

        // The grid has one column per tab, so with two tabs each item takes one span and both
        // share a single row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both diff checks use TabItem.equals, which compares every field including selected. A
        // tab whose flag changed therefore counts as a different item, not as the same item with
        // new contents.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // With two tabs the limit is 1, so the page that is not shown is still retained.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter position is used as the tab index, because the strip was filled from tabs in
        // the same order as the pager.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Starting on the first tab also sets its selected flag and runs the video resume and
        // pause pass.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Only items whose flag actually changes are notified. Switching from tab 0 to tab 1 notifies
     * exactly two items, and clicking the current tab notifies none.
     */
    private void refreshTabUI(int clickPosition) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == clickPosition) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Stops at the first page that is a CSJVideoFragment or MyVideoFragment, which is resumed if
     * its index equals clickPosition and paused otherwise; later pages are not checked. For
     * example, if that page sits at index 0, clickPosition 1 pauses it on the first pass and
     * breaks.
     */
    private void setCurrentItem(int clickPosition) {
        //处理一下视频的播放和暂停
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = TabItem.getFragment(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (clickPosition == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (clickPosition == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }

        viewPager.setCurrentItem(clickPosition);
        refreshTabUI(clickPosition);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        // initView must come before initData, which relies on viewPager and rlTab.
        super.onViewCreated(root, savedInstanceState);
        StatusBarLayoutHelper.setLightStatusBar(getActivity());
        initView(root);
        initData();
    }

    /**
     * Implements TabInfo so that CommonFragmentAdapter can page the list. label and fragment are
     * fixed at construction, the icons are set right afterwards, and selected changes on every tab
     * switch.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        // 标题
        public final String label;
        // 选中态图标
        @DrawableRes
        public int selectedIcon;
        // 未选中态图标
        @DrawableRes
        public int unselectedIcon;
        // 选中态
        public boolean selected;
        private final T fragment;

        public TabItem(String label, T fragment) {
            this.label = label;
            this.fragment = fragment;
        }

        @Override
        public String title() {
            return label;
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        /**
         * Returns the fragment typed as BaseFragment, unlike fragment(), which returns Fragment;
         * it accepts a raw TabItem.
         */
        public static BaseFragment getFragment(TabItem item) {
            return item.fragment;
        }

        /**
         * Equality covers all five fields, so the same tab before and after toggling selected is
         * not equal; hashCode hashes the same fields to stay consistent with it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIcon == tabItem.selectedIcon &&
                    unselectedIcon == tabItem.unselectedIcon &&
                    selected == tabItem.selected &&
                    Objects.equals(label, tabItem.label) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, fragment, selectedIcon, unselectedIcon, selected);
        }
    }

    /**
     * The adapter starts with an empty list, and items arrive through setNewDiffData in initData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.label);
            int color = Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.setTextColor(R.id.tv_tab_text, color);
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.label);
            int color = Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.setTextColor(R.id.tv_tab_text, color);
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}

/*
 * Builds a screen where a one-row tab bar drives a pager of child pages. After the view is
 * created, initView looks up the pager and tab list, then initData fills the shared tabs list and
 * hands that same list to both the tab adapter and the pager's fragment adapter. Four pages are
 * built through ARouter, and one news page is added only when a config check passes. A tab tap
 * calls setCurrentItem, which moves the pager and then flips the selected flags in tabs. Only rows
 * whose flag changed are redrawn, with their selected or unselected color and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppConstants7;
import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.EnvironmentChecker2;
import unnamed.StatusBarLayoutHelper;
import unnamed.StringDecoder;
import unnamed.TabInfo;

/**
 * Registered under this ARouter path so the fragment can be created by route rather than by class.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    /**
     * Single list shared by the tab adapter, the fragment adapter and refreshTabUI, so index i in
     * the tab bar is also page i in the pager.
     */
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    /**
     * Relies on initView having already set rlTab and viewPager; the tab adapter is attached first
     * so setNewDiffData below has a target.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // ARouter builds the decoded route and adds three extras: a string made of the value from
        // DeviceInfoCollector.getOaidOrDefault plus a decoded suffix, and two booleans.
        // navigation() returns the page, which is cast to LayoutBaseFragment.
        LayoutBaseFragment tqPage = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) +
                        StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true).navigation();
        // Pairs a decoded title with the page; icons are set afterwards because the constructor
        // takes only these two.
        ReviewTab<LayoutBaseFragment> tqTab = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), tqPage);
        tqTab.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tqTab.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tqTab);

        // Same pattern as the first page, but this page and the two after it pass the two boolean
        // extras as true then false, the reverse of the first.
        LayoutBaseFragment ysPage = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) +
                        StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> ysTab = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), ysPage);
        ysTab.selectedIcon = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysTab);

        // The news tab is added only when configString37 is non-empty and neither environment
        // check matches this context. Because it is inserted third, the later tabs shift by one
        // position when it is present.
        if (!TextUtils.isEmpty(AppConstants7.configString37)
                && !EnvironmentChecker2.matchesGroupE(getContext())
                && !EnvironmentChecker2.matchesGroupB(getContext())) {
            // Created directly through newInstance rather than through ARouter.
            ReviewTab<LayoutBaseFragment> baiduNews = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            baiduNews.selectedIcon = R.drawable.review2_tab_look_sj_select;
            baiduNews.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(baiduNews);
        }

        LayoutBaseFragment mwPage = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) +
                        StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> mwTab = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), mwPage);
        mwTab.selectedIcon = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment wdPage = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) +
                        StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> wdTab = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), wdPage);
        wdTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        wdTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdTab);

        // The span count equals the tab count, so every tab shares one row: 5 columns with the
        // news tab, 4 without.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use ReviewTab.equals, which compares every field including selected and
        // the page instance.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // 绑定适配器
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        // The pager reads its pages from the same tabs list, so page order matches tab order.
        viewPager.setAdapter(adapter);
        // With a limit of tabs.size() - 1, every page stays alive off-screen: 4 with five tabs, 3
        // with four. Switching tabs therefore never destroys a page's view.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        // 添加监听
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
        // Tab taps go through setCurrentItem, so the pager position and the highlighted tab change
        // together.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Selects the first tab at start-up; before this call, every selected flag is false.
        setCurrentItem(0);
    }

    /**
     * Must run before initData, which dereferences both views.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Marks only the tab at position as selected and notifies only rows whose flag actually
     * changes. For example, moving from tab 0 to tab 2 updates rows 0 and 2, and rows 1, 3 and 4
     * are skipped. A position outside the list clears every flag.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (tabs.get(i).selected) continue;
                tabs.get(i).selected = true;
                // A null payload tells RecyclerView to rebind the row in full.
                tabAdapter.notifyItemChanged(i, null);
            } else {
                if (!tabs.get(i).selected) continue;
                tabs.get(i).selected = false;
                tabAdapter.notifyItemChanged(i, null);
            }
        }
    }

    /**
     * Moves the pager first, then redraws the tab bar to match.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarLayoutHelper.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Each row shows a tab's title, text color and icon, chosen from its selected flag. The list
     * starts empty, and initData supplies the data through setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // Color.parseColor throws IllegalArgumentException unless the decoded strings are
            // color strings it accepts.
            helper.setText(R.id.tv_tab_text, item.title)
                    .setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ?
                            StringDecoder.decode(new byte[]{},
                new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.title)
                    .setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ?
                            StringDecoder.decode(new byte[]{},
                new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }

    /**
     * Holds a tab's title and page together with its icons and its selection state. The two icon
     * fields and selected stay mutable so initData and refreshTabUI can set them after
     * construction.
     */
    public static final class ReviewTab<T extends BaseFragment> implements TabInfo {
        public final String title;
        private final T fragment;

        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        /**
         * Written only by refreshTabUI and read by the adapter to choose the color and icon.
         */
        public boolean selected;

        public ReviewTab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            return selectedIcon == reviewTab.selectedIcon
                    && unselectedIcon == reviewTab.unselectedIcon
                    && selected == reviewTab.selected
                    && Objects.equals(title, reviewTab.title)
                    && Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }
}

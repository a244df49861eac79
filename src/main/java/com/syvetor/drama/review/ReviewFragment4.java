/*
 * Builds a bottom-tab home screen: initData assembles three or four TabItem entries, each pairing
 * a title and icon pair with a child fragment obtained through ARouter or created directly, and
 * hands the same list to both a RecyclerView tab bar and a ViewPager. Tab clicks go through
 * setCurrentItem, which moves the pager and then flips the selected flags in refreshTabUI so only
 * changed tab cells are rebound. The tabs list is the shared state: its order defines both pager
 * page indices and tab bar positions, so both adapters are built from it only after it is fully
 * filled.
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
import unnamed.EnvironmentChecker2;
import unnamed.ChannelUtils;
import unnamed.StatusBarLayoutHelper;
import unnamed.TabInfo;
import unnamed.DeviceInfoCollector;

/**
 * 审核版首页 (底tab风格)
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Filled once in initData; index k here is page k in the pager and cell k in the tab bar, and
     * refreshTabUI mutates these objects in place rather than replacing them.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarLayoutHelper.setLightStatusBar(getActivity());
        // initView must run first because initData uses viewPager and rlTab straight away.
        initView(view);
        initData();
    }

    private void initData() {
        // tab风格
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // 注意：不同的地方 下面三个tab的参数应同步处理
        // tab1
        String topicName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each routed fragment gets one string extra built from getOaidOrDefault plus a decoded
        // suffix, and two boolean extras; the topic and text tabs pass false then true, while the
        // mine tab swaps them to true then false. The cast requires the route to yield a
        // LayoutBaseFragment.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> topicTab = new TabItem<LayoutBaseFragment>(topicName, topicFragment);
        topicTab.selectedIconRes = R.drawable.review4_topic_sel;
        topicTab.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(topicTab);

        // 资讯tab：按分组与渠道决定是否显示
        if (!EnvironmentChecker2.matchesGroupE(getContext()) && !isKsdjZiXunHideChannel()) {
            String ziXunName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Created directly rather than routed, so it receives none of the extras the other
            // tabs get.
            TabBaiduNewsFragment4 ziXunFragment = TabBaiduNewsFragment4.newInstance();
            TabItem<LayoutBaseFragment> ziXunTab = new TabItem<LayoutBaseFragment>(ziXunName, ziXunFragment);
            ziXunTab.selectedIconRes = R.drawable.review4_new_sel;
            ziXunTab.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(ziXunTab);
        }

        // tab2
        String textName = StringDecoder.decode(new byte[]{}, new byte[]{});
        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> textTab = new TabItem<LayoutBaseFragment>(textName, textFragment);
        textTab.selectedIconRes = R.drawable.review4_text_sel;
        textTab.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(textTab);

        // tab3
        String mineName = StringDecoder.decode(new byte[]{}, new byte[]{});
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mineTab = new TabItem<LayoutBaseFragment>(mineName, mineFragment);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);

        // Span count equals the number of tabs, so every tab sits in one row with equal width; it
        // must be set after the last add, for example 4 spans when the extra tab is present.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare with TabItem.equals, which includes selected, so the same tab
        // with a flipped flag counts as a different item.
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

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 4 tabs the limit is 3, so no page is destroyed when jumping
        // across the bar.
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
        // tab风格
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is the same index into tabs, so pager and highlight change
                // together.
                setCurrentItem(position);
            }
        });
        // All selected flags start false, so this marks tab 0 and rebinds only that cell.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Moves the pager first, then the highlight; position must be a valid index into tabs.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Walks every tab and notifies only cells whose flag actually changes: moving from 0 to 2
     * rebinds cells 0 and 2 and leaves the rest untouched. A null payload adds nothing to the
     * payload list, so RecyclerView performs a full bind that reaches convert.
     */
    private void refreshTabUI(int position) {
        for (int k = 0; k < tabs.size(); ++k) {
            if (k == position) {
                if (!tabs.get(k).selected) {
                    tabs.get(k).selected = true;
                    tabAdapter.notifyItemChanged(k,null);
                }
            } else if (tabs.get(k).selected) {
                tabs.get(k).selected = false;
                tabAdapter.notifyItemChanged(k,null);
            }
        }
    }

    /**
     * True only when the channel string equals a decoded value and at least one of matchesGroupB,
     * matchesGroupE, matchesGroupD or matchesExtraGroup holds.
     */
    private boolean isKsdjZiXunHideChannel() {
        return ChannelUtils.getChannel(getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (EnvironmentChecker2.matchesGroupB(getContext()) || EnvironmentChecker2.matchesGroupE(getContext())||EnvironmentChecker2.matchesGroupD(getContext())||EnvironmentChecker2.matchesExtraGroup(getContext()));
    }

    /**
     * Pairs a tab's title and fragment, exposed through TabInfo, with the icon resources and the
     * mutable selected flag that the tab bar renders.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {

        public final String title;

        private final T fragment;

        @DrawableRes
        public int selectedIconRes;

        @DrawableRes
        public int normalIconRes;

        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }

        /**
         * Compares every field, including the mutable selected flag and the fragment via
         * Objects.equals; hashCode uses the same fields, so both change whenever selection
         * toggles.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes
                    && normalIconRes == tabItem.normalIconRes
                    && selected == tabItem.selected
                    && Objects.equals(title, tabItem.title)
                    && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
        }
    }

    /**
     * Binds each TabItem to a tab cell: title text, a text color chosen by selected, and the
     * matching icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // Both decoded strings must be color strings that Color.parseColor accepts, or binding
            // throws IllegalArgumentException.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Repeats the full binding from convert, so a payload update shows the same result as
            // a full bind.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }
}

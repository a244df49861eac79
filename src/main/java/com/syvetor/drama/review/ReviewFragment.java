/*
 * Builds a three-button bottom tab bar over a ViewPager whose pages are fragments obtained through
 * ARouter. onViewCreated binds the buttons, builds the page list, and wires page swipes and button
 * clicks so both paths end in refreshUI, which marks one icon and label pair as selected. The
 * middle tab and its page are added only when EnvironmentChecker2.matchesGroupE returns false. As
 * a result the pager holds two or three pages, while the buttons keep the positions 0, 1 and 2.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTab;
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.EnvironmentChecker2;
import unnamed.StatusBarLayoutHelper;
import unnamed.DeviceInfoCollector;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {
    /**
     * These are the three clickable containers of the tab bar, in left, middle and right order;
     * their click listeners pass positions 0, 1 and 2.
     */
    private LinearLayout shoutianxia, shouzixun, mine;
    /**
     * Each tab has an icon and a label, and refreshUI always sets the selected state of both
     * together.
     */
    private ImageView ivShoutianxia, ivShouzixun, ivMine;
    private TextView tvShoutianxia, tvShouzixun, tvMine;
    private ViewPager viewPager;
    private CommonFragmentAdapter<FragmentTab<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Looks up the tab views inside the inflated root and sets each label from StringDecoder; this
     * must run before refreshUI or any listener, since those dereference these fields.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Selects the icon and label for clickPosition and clears the other two; a position outside 0
     * to 2 matches no case and leaves the current selection unchanged.
     */
    private void refreshUI(int clickPosition) {
        switch (clickPosition) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }

    }

    /**
     * The tab bar is updated before the pager moves; ViewPager.setCurrentItem then fires
     * onPageSelected when the page changes, which calls refreshUI again with the page index.
     */
    private void setCurrentItem(int clickPosition) {
        refreshUI(clickPosition);
        viewPager.setCurrentItem(clickPosition);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        initView(root);
        StatusBarLayoutHelper.setLightStatusBar(getActivity());
        StatusBarLayoutHelper.setViewTopMargin(getActivity(), root);
        viewPager = root.findViewById(R.id.viewPager);

        List<FragmentTab<LayoutBaseFragment>> fragments = new ArrayList<>();
        // Built with the same call pattern as iFragmentAdapter1: a string extra formed from
        // getOaidOrDefault plus a decoded suffix, followed by two boolean extras set to true and
        // false.
        LayoutBaseFragment iFragmentAdapter = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebugEnabled())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        LayoutBaseFragment iFragmentAdapter1 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        // The first page is always iFragmentAdapter, so page 0 matches the left tab in both
        // layouts.
        fragments.add(
                new FragmentTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), iFragmentAdapter));

        // When the check matches, the middle button is hidden and no middle page is added, which
        // leaves two pages; otherwise TabBaiduNewsFragment becomes page 1.
        if (EnvironmentChecker2.matchesGroupE(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragments.add(
                    new FragmentTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }

        // Because this page is added last, it is index 2 with three pages or index 1 with two.
        fragments.add(
                new FragmentTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), iFragmentAdapter1));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragments);

        viewPager.setAdapter(commonFragmentAdapter);
        // The limit is one less than the page count, 2 for three pages and 1 for two, so every
        // page other than the current one stays within the retained range wherever the current
        // page is.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // with the middle tab hidden, page 1 belongs to the right-hand tab
                refreshUI(shouzixun.getVisibility() == View.GONE && position == 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each click moves to its fixed position and then reports the click to SensorsData
        // auto-tracking.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the left tab at start, because the pager opens on page 0 without calling
        // onPageSelected for it.
        refreshUI(0);

    }
}

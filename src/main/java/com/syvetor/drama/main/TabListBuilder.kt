/*
 * Builds the main screen's bottom tabs and hands them to the presenter's view. The home tab is
 * chosen by sourceType first, then homeType: sourceType 2 gives the KS home, homeType 5 gives
 * DramaHomeFragmentB, 4 defers to a request callback, anything else gives DramaHomeFragment. A
 * routed video tab is added for one channel only, then fuli and mine close the list.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppUtils3
import unnamed.ChannelUtils
import unnamed.FragmentState
import unnamed.StringDecoder

class TabListBuilder(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : (Int) -> Unit {

    override fun invoke(homeType: Int) {
        // With no view, nothing is built and no request is made, not even the homeType 4 one.
        val view = presenter.view ?: return
        val tabs = ArrayList<FragmentState>()
        // sourceType 2 takes priority, so homeType is ignored on this branch.
        if (sourceType == 2) {
            val homeTab = FragmentState(DramaKSHomeFragment())
            homeTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            homeTab.isVisible = true
            // Color.parseColor throws IllegalArgumentException on an invalid color string, which
            // aborts the whole build.
            homeTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            homeTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // tabIndex receives the selected icon and sourceIndex the unselected one; every tab
            // uses this pairing.
            homeTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
            homeTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
            tabs.add(homeTab)
        } else {
            // No home tab is added synchronously here and showTabPage below still runs at once, so
            // the list it gets starts with the video or fuli tab unless the callback has added to
            // it by then.
            if (homeType == 4) {
                // The home tab for this type is added asynchronously by the filler
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(RequestTabCallback(tabs))
            } else if (homeType != 5) {
                val homeTab = FragmentState(DramaHomeFragment())
                homeTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                homeTab.isVisible = true
                homeTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                homeTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(homeTab)
            } else {
                val homeTab = FragmentState(DramaHomeFragmentB())
                homeTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                homeTab.isVisible = true
                homeTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                homeTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(homeTab)
            }
        }

        // The video tab is only shown for one particular channel
        val channel = ChannelUtils.getChannel(AppUtils3.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            // A null route result throws NullPointerException, and a result that is not a
            // LayoutBaseFragment fails the cast below; either way showTabPage is never reached.
            val routed = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val fragment = routed as LayoutBaseFragment
            // Unlike the home tabs, isVisible is not set on the video, fuli and mine tabs, so they
            // keep FragmentState's default.
            val videoTab = FragmentState(fragment)
            videoTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            videoTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            videoTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            videoTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_video_selected
            videoTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_video_unselected
            tabs.add(videoTab)
        }

        val fuliTab = FragmentState(DramaFuliFragment())
        fuliTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fuliTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fuliTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fuliTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_selected
        fuliTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_unselected
        tabs.add(fuliTab)

        val mineTab = FragmentState(DramaMineFragment())
        mineTab.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mineTab.itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mineTab.pageIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mineTab.tabIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_selected
        mineTab.sourceIndex = com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_unselected
        tabs.add(mineTab)
        // Order is home, video, fuli, mine with absent tabs skipped; e.g. homeType 5 on another
        // channel gives three tabs.
        view.showTabPage(tabs)
    }
}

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
        val view = presenter.view ?: return
        val tabs = ArrayList<FragmentState>()
        if (sourceType == 2) {
            val homeTab = FragmentState(DramaKSHomeFragment())
            homeTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            homeTab.setVisible(true)
            homeTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            homeTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            homeTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected)
            homeTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected)
            tabs.add(homeTab)
        } else {
            if (homeType == 4) {
                // The home tab for this type is added asynchronously by the filler
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(LotteryTabFiller(tabs))
            } else if (homeType != 5) {
                val homeTab = FragmentState(DramaHomeFragment())
                homeTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.setVisible(true)
                homeTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                homeTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                homeTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected)
                homeTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected)
                tabs.add(homeTab)
            } else {
                val homeTab = FragmentState(DramaHomeFragmentB())
                homeTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                homeTab.setVisible(true)
                homeTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                homeTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                homeTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected)
                homeTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected)
                tabs.add(homeTab)
            }
        }

        // The video tab is only shown for one particular channel
        val channel = ChannelUtils.getChannel(AppUtils3.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            val routed = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val fragment = routed as LayoutBaseFragment
            val videoTab = FragmentState(fragment)
            videoTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            videoTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            videoTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            videoTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_video_selected)
            videoTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_video_unselected)
            tabs.add(videoTab)
        }

        val fuliTab = FragmentState(DramaFuliFragment())
        fuliTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fuliTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fuliTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fuliTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_selected)
        fuliTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_unselected)
        tabs.add(fuliTab)

        val mineTab = FragmentState(DramaMineFragment())
        mineTab.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mineTab.setItemCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mineTab.setPageIndex(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mineTab.setTabIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_selected)
        mineTab.setSourceIndex(com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_unselected)
        tabs.add(mineTab)
        view.showTabPage(tabs)
    }
}

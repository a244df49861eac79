/*
 * Shows a bottom dialog that slides up and lets the viewer pick an episode of a drama from tabbed
 * pages, each holding a group of 21 episodes. init reads the title, the total and the starting
 * episode from the DramaItem according to its dramaSourceType. It then builds one
 * TabEpisodePageFragment per group and hands them to a ViewPager2 through EpisodeTabAdapter, with
 * TabLayoutMediator linking the pager to the TabLayout. The tab holding the starting episode is
 * styled and selected first, and only after that is a selection listener attached to restyle tabs
 * on later changes. Picking an episode, tapping the ticket area or cancelling each ends in one of
 * the constructor callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * The three callbacks are the dialog's only outputs: onEpisodeClickListener gets the chosen
 * episode or null on cancel, onTicketContentClickListener runs after the ticket area closes the
 * dialog, and onTabChangeClickListener runs on each tab change after the initial one.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
    var onTicketContentClickListener: (() -> Unit),
    var onTabChangeClickListener: (() -> Unit)
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog from the same arguments and shows it at once; the returned instance
         * lets the caller dismiss it later.
         */
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
            onTicketContentClickListener: (() -> Unit),
            onTabChangeClickListener: (() -> Unit)
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity = activity,
                dramaItem = dramaItem,
                onEpisodeClickListener = onEpisodeClickListener,
                onTicketContentClickListener = onTicketContentClickListener,
                onTabChangeClickListener = onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }

    /**
     * Kept after attach so the mediator linking tabs to pages stays referenced by the dialog.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpAnimation(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownAnimation(context)
    }

    @SuppressLint("")
    override fun init() {
        // Colors the navigation bar with the color_ffffff resource and then hides it for this
        // dialog window.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_ffffff)
            )
            BarUtils.setNavBarVisibility(it, false)
        }
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val dramaEpisodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        val currentTickectCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTickect = findViewById<Group>(R.id.g_tickect)
        val tvMineDesc = findViewById<TextView>(R.id.drama_mine_desc)
        tvMineDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tvCurrentTicketCount = findViewById<TextView>(R.id.tv_more_tickect_desc)
        tvCurrentTicketCount?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stays empty when dramaSourceType is neither 1 nor 3, so the ticket route is then built
        // with an empty id.
        var dramaID: String = ""
        // Each branch fills the header and yields the episode to start from: type 1 reads
        // episodeCount, type 3 reads gzZpDrama.current, and any other type falls back to episode 1
        // and leaves the header as laid out.
        val startEpisode = when (dramaItem.dramaSourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.dramaName
                // With finishedNum of 0 the total is followed by a decoded suffix; otherwise a
                // decoded prefix precedes it and 集 ends it.
                dramaEpisodeTotal?.text =
                    if (dramaItem.finishedNum == 0) "${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodes}集"
                dramaID = dramaItem.dramaId
                dramaItem.episodeCount
            }
            3 -> {
                dramaTitle?.text = dramaItem.gzZpDrama.dramaName
                dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                dramaID = dramaItem.gzZpDrama.dramaId
                dramaItem.gzZpDrama.current
            }
            else -> {
                1
            }
        }

        // Order matters here: the dialog closes first, then the caller is told, PlayStateEvent(1)
        // is posted on the default EventBus, and only then does DramaRouterPath.fuLiPage supply
        // the value that is joined with dramaID for the ARouter navigation.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(PlayStateEvent(1))
            DramaRouterPath.fuLiPage {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaID
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }
        // Modes 4 and 5 hide the ticket group without a further request. Any other mode asks
        // DataCenter for a status code and hides the group if any of the six UserUtil isStatusCode
        // checks passes, showing it otherwise. INVISIBLE keeps the group's space, so the layout
        // does not shift.
        OperateModeUtil.instance.fetchOperateMode { operateMode ->
            if (operateMode == 4 || operateMode == 5) {
                gTickect?.visibility = View.INVISIBLE
            } else {
                DataCenter.instance.getWithdrawGuideTest { statusCode ->
                    if (UserUtil.isStatusCode1102(statusCode) || UserUtil.isStatusCode1103(
                            statusCode
                        ) || UserUtil.isStatusCode1107(
                            statusCode
                        ) || UserUtil.isStatusCode1106(statusCode) || UserUtil.isStatusCode1108(
                            statusCode
                        ) || UserUtil.isStatusCode1104(statusCode)
                    ) {
                        gTickect?.visibility = View.INVISIBLE
                    } else {
                        gTickect?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The count arrives through a callback and replaces whatever the layout showed before.
        DataCenter.instance.requestUserMovieTicket { drawTicketCount, watchEpisode ->
            currentTickectCount?.text = "$drawTicketCount"
        }


        val episodes: MutableList<DramaItem.Episode> = dramaItem.episodes

        // One tab per group of 21 episodes; tabs ending before the current episode move the start position
        var adapterPosition = 0
        val tabTitles = ArrayList<TabItem>()
        ListChunker.chunk(episodes, 21)
            .forEach {
                val endEpisode = it.last()
                // A group of one episode is titled with its index alone, for example 50 rather
                // than 50-50.
                val episodeIndex = if (it.size > 1) "${it[0].episodeIndex}-${endEpisode.episodeIndex}" else "${it[0].episodeIndex}"
                // Worked example: with episodes 1 to 50 and startEpisode 30, the tabs are 1-21,
                // 22-42 and 43-50. Only the first ends below 30, so adapterPosition becomes 1 and
                // the 22-42 tab opens first. An empty episode list yields no tabs and leaves it at
                // 0.
                if (endEpisode.episodeIndex < startEpisode) {
                    adapterPosition++
                }
                tabTitles.add(
                    TabItem(
                        episodeIndex, TabEpisodePageFragment()
                            .apply {
                                // Each page gets its own copy of the group, with startEpisode
                                // passed as currentIndex.
                                this.episodes =
                                    ArrayList<DramaItem.Episode>().apply {
                                        addAll(it)
                                    }
                                currentIndex = startEpisode
                                // Choosing an episode closes the dialog without the out animation
                                // before the episode is forwarded.
                                onItemClickListener = {
                                    dismissNoAnimation()
                                    onEpisodeClickListener(it)
                                }
                            }
                    )
                )
            }

        viewPager?.let {
            it.adapter = EpisodeTabAdapter(activity, tabTitles)
        }

        // The non-null assertions require the layout to contain both views. The strategy runs on
        // attach for each tab and sets the custom view before updateTabTextView looks inside it,
        // so the tab at adapterPosition starts bold with its underline.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                updateTabTextView(tab, position == adapterPosition)
                tab.text = tabTitles[position].title
                // Returning true consumes long presses on the tab.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener {

                }
            }
        ).apply {
            attach()
        }
        // The selection listener is added only after the initial page has been set
        viewPager.post {
            // Moving the pager here also selects the matching tab through the mediator. Because
            // the listener is added on the next line, this first selection does not call
            // onTabChangeClickListener.
            viewPager.currentItem = adapterPosition
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    onTabChangeClickListener()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Cancelling the dialog reports null, so the caller can tell a cancel from a chosen
        // episode.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    /**
     * Both branches expect the custom tab layout to contain android.R.id.text1 and under_line, and
     * a tab without its custom view fails at the non-null checks. Selected tabs become bold with
     * the underline shown. Other tabs return to normal weight with the underline hidden but still
     * taking space.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (!isSelect) {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val view =
                tab.customView!!.findViewById<View>(R.id.under_line)!!
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            view.visibility = View.INVISIBLE
        } else {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val view =
                tab.customView!!.findViewById<View>(R.id.under_line)!!
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Pairs a tab title with the page fragment built for it in init, and list order is tab order.
     */
    class TabItem(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Serves the fragments already built in init by position instead of creating new ones, so the
     * page count always equals the number of tabs.
     */
    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: List<TabItem>)
        : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): TabEpisodePageFragment = tabs[position].fragment
    }
}

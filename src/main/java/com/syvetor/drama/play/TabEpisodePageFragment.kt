/*
 * Shows a three-column grid of episodes, and builds it only after DataCenter's forceRefresh
 * callback delivers a Boolean. The host sets currentIndex, episodes and onItemClickListener before
 * the view is created. onViewCreated then reads the red-pocket count: if any of six UserUtil
 * status checks passes, the adapter gets the member flag forced to true, otherwise it gets the
 * callback's value. A tap turns the grid position back into an entry of episodes and hands that
 * entry to onItemClickListener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment(){
    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }
    /**
     * Must be set before the refresh callback runs, because the adapter copies it once when it is
     * built and later changes don't reach it.
     */
    var currentIndex : Int? = null

    /**
     * The adapter receives this list once, and the click handler indexes it again by position, so
     * both must refer to the same list for taps to resolve correctly.
     */
    var episodes : List<DramaItem.Episode>? = null


    /**
     * Receives null when episodes is null at click time.
     */
    var onItemClickListener:((item: DramaItem.Episode?)->Unit)? = null

    private var tabEpisodePageAdapter:TabEpisodePageAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)!!
        // Everything below runs inside this callback, so the grid stays empty and has no adapter
        // until forceRefresh answers; it is the Boolean the adapter takes as its member flag.
        DataCenter.getInstance().forceRefresh{

        val redPocketCount = DataCenter.getInstance().getRedPocketCount()

        // 命中以下任一状态码时按会员样式展示，否则使用回调返回的状态
        if (UserUtil.isStatusCode1102(redPocketCount) 
            || UserUtil.isStatusCode1103(redPocketCount) 
            || UserUtil.isStatusCode1107(redPocketCount)
            || UserUtil.isStatusCode1106(redPocketCount)
            || UserUtil.isStatusCode1108(redPocketCount)
            || UserUtil.isStatusCode1104(redPocketCount)
        ) {
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex,true)
        }else{
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, it)
        }
        tabEpisodePageAdapter?.setNewData(episodes)
        // The span count of 3 here matches the GridLayoutManager's 3 columns, with 8dp on each of
        // the four sides.
        rvContent.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
            )
        )
        // The position maps straight into episodes, because setNewData was given that same list;
        // for example, tapping the fifth cell passes episodes[4].
        tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.invoke(episodes?.get(position))
        }
        rvContent.layoutManager = GridLayoutManager(context, 3)
        rvContent.adapter = tabEpisodePageAdapter
        }
    }

    /**
     * convert picks one style per item: the current episode first, then the member flag, then the
     * locked state.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks:Boolean) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {
            if (item != null) {
                item?.episodeText?.let {
                    holder.setText(R.id.tv_title, it)
                }
                // This check comes before the member flag, so the current episode keeps the
                // selected background even for member users.
                if (item.episodeIndex == currentIndex) {
                    holder.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }else if(memberUserWhetherItWorks){
                    // 会员用户
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                }else if (item.locked) {
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                }else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)

                }
            }
        }
    }
}

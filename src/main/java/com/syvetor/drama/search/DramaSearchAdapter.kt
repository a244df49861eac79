/*
 * Shows drama search results in a RecyclerView: each row binds cover, title, description and
 * episode count, and a tap reports tracking and opens playback. setNewData and clearData replace
 * the adapter's own list wholesale. pageItemViewHolder holds the live holders so onResume and
 * onScrollStop reach each of them. Holders join that list when created or bound and leave it when
 * recycled. Set recyclerView before holders are created, because each holder copies it only in
 * onCreateViewHolder.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AnimationLoader
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {

    /**
     * Given to each holder as moduleName, and passed to tracking and to the play screen on click.
     */
    var adapterModuleName = ""

    var recyclerView: RecyclerView? = null

    /**
     * 是否需要关键字变色
     */
    var needSpannableString = false

    /**
     * 搜索的关键字，需要标色
     */
    var mSearchKey = ""

    companion object

    private var mList: MutableList<DramaItem> = mutableListOf()

    /**
     * onCreateViewHolder adds a holder, and the bind that follows removes it and adds it again, so
     * each holder appears once.
     */
    private val pageItemViewHolder : MutableList<DramaBaseViewHolder>  = mutableListOf()
    var recyclerViewOnScrollStateChangedLastState : Int = -1

    /**
     * Notifies only when there was something to remove, so clearing an empty list triggers no
     * redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()

            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = mList.size

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Always notifies, even when both lists are empty. Items are copied into mList, so later
     * changes to newList are not shown.
     */
    fun setNewData(newList : List<DramaItem>){
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val item = mList[position]
        item?.apply {
            holder.onBind(this, position)
            // Removing before adding keeps one entry per holder and moves it to the end of the
            // list.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val dramaHolder = SearchHolderDrama(view)
        pageItemViewHolder.add(dramaHolder)
        dramaHolder.recyclerView = recyclerView
        return dramaHolder
    }

    /**
     * Recycled holders stop receiving onResume and onScrollStop.
     */
    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv : RoundImageView by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val titleTv : TextView by lazy {
            itemView.findViewById(R.id.title_tv)
        }
        val descTv : TextView by lazy {
            itemView.findViewById(R.id.desc_tv)
        }
        val totalNoTv : TextView by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }
        val goToWatchTv : TextView by lazy {
            itemView.findViewById(R.id.go_to_watch_tv)
        }
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.moduleName = adapterModuleName
            // 1-based: position 0 gives moduleOrder 1; the click handler uses the same value.
            this.moduleOrder = position + 1
            AnimationLoader.loadImage(itemView.context, coverRiv, item.subtitle)
            val dramaName : String = item.dramaName
            if (needSpannableString) {
                // Case-sensitive and first match only: "ABCAB" with key "AB" colors only index 0
                // to 2.
                val start : Int = dramaName.indexOf(mSearchKey)
                if(start==-1){
                    titleTv.text = dramaName
                }else{
                    val spannableString = SpannableString(dramaName)
                    val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The span covers start to start plus the key length, so "ABCDE" with key "CD"
                    // colors 2 to 4. SPAN_EXCLUSIVE_INCLUSIVE lets the span grow if text is
                    // inserted at its end.
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + mSearchKey.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = dramaName
            }
            // Falls back to dramaName when the title contains the decoded text.
            descTv.text = if(item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.dramaName else item.title
            // When finishedNum is 0 only the decoded suffix is used; otherwise totalEpisodes is
            // appended after a second decoded string.
            val suffix = if (item.finishedNum == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodes + ""
            totalNoTv.text = item.totalEpisodes.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + suffix

            // Set again on every bind, so the listener uses this bind's item and position.
            // Tracking runs before playback opens.
            itemView.setOnClickListener {
                DramaTrackReporter.trackStart(item, adapterModuleName, position + 1)
                it?.let {
                    DramaPlayActivity.openDrama(item.dramaId, adapterModuleName, position + 1, mSearchKey, it.context)
                }
            }
        }
    }
}

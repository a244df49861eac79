/*
 * Binds home detail cards of DramaHolderDrama. convert gives each holder the adapter's
 * recyclerView, typeName and a one-based order, then calls its onBind. When a caller assigns
 * pageItemViewHolder, it tracks holders as they are bound and recycled.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragment.DramaHolderDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter :
    BaseQuickAdapter<DramaItem, DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {
    /**
     * Null by default, so no tracking happens until a caller assigns a list.
     */
    var pageItemViewHolder: MutableList<DramaHolderDrama>? = null
    var typeName : String? = null
    override fun convert(viewHolder: DramaHolderDrama, dramaItem: DramaItem?) {
        // Removing before adding keeps each reused holder in the list once, at the end.
        pageItemViewHolder?.remove(viewHolder)
        pageItemViewHolder?.add(viewHolder)
        // A null item leaves the holder tracked but unbound.
        dramaItem?.let {
            viewHolder.recyclerView = this.recyclerView
            // A null typeName becomes "null" here, while onBind gets an empty string.
            viewHolder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Example: layoutPosition 0 gives moduleOrder 1.
            viewHolder.moduleOrder = viewHolder.layoutPosition + 1
            viewHolder.dramaItem = it
            viewHolder.onBind(it,typeName ?: "",viewHolder.layoutPosition)
        }
    }

     override fun onViewRecycled(holder: DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}

/*
 * Same binding and tracking as DramaHomeDetailAdapter, but for DramaHolderBDrama on its own
 * layout, with typeOrder also passed to each holder's onBind.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragmentB.DramaHolderBDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB :
    BaseQuickAdapter<DramaItem, DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {
    /**
     * Null until a caller assigns it; convert then keeps each bound holder in it once, and
     * onViewRecycled removes it.
     */
    var pageItemViewHolder: MutableList<DramaHolderBDrama>? = null
    var typeName : String? = null
    /**
     * Forwarded to onBind, with -1 when unset.
     */
    var typeOrder : Int? = null
    override fun convert(viewHolder: DramaHolderBDrama, dramaItem: DramaItem?) {
        pageItemViewHolder?.remove(viewHolder)
        pageItemViewHolder?.add(viewHolder)
        dramaItem?.let {
            viewHolder.recyclerView = this.recyclerView
            // A null typeName becomes "null" here, unlike the empty string given to onBind.
            viewHolder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One-based, so layoutPosition 2 gives moduleOrder 3.
            viewHolder.moduleOrder = viewHolder.layoutPosition + 1
            viewHolder.dramaItem = it
            // Unset typeName and typeOrder fall back to "" and -1.
            viewHolder.onBind(it,typeName ?: "",typeOrder ?: -1,viewHolder.layoutPosition)
        }
    }

     /**
      * Once recycled, a holder leaves the tracked list until convert binds it again.
      */
     override fun onViewRecycled(holder: DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}

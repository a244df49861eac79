/*
 * Shared base for home detail fragments that show DramaItem entries in a grid, with an optional
 * trailing footer row when the config provider reports case numbers as enabled.
 * checkCaseNumberItemAdd appends an empty item to mDramaList. getRecyclerViewItemViewType maps the
 * last position to holderTypeCaseNumber, getGridLayoutManager makes that position span the full
 * row, and getDramaCaseNumberHolder creates its holder. Each check reads mDramaList, so the
 * placeholder must be added after the real items and the list must match what the adapter shows.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder

import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStore

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {

    /**
     * With the footer enabled, the last entry is the placeholder, not a real drama.
     */
    val mDramaList = mutableListOf<DramaItem>()

    val holderTypeDefault = 1
    /**
     * Returned for the footer position and tested by isHolderTypeCaseNumber.
     */
    val holderTypeCaseNumber = 2

    // Appends a placeholder item that is shown as the case number footer
    fun checkCaseNumberItemAdd() {
        // Comparing with true means only a true result adds the item.
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled() == true) {
            mDramaList.add(DramaItem())
        }
    }


     /**
      * Inflates with attachToRoot false, since RecyclerView attaches item views itself.
      */
     fun getDramaCaseNumberHolder(parent: ViewGroup) :DramaBaseViewHolder{
         val view = LayoutInflater.from(parent.context)
             .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
         return DramaCaseNumberHolderDrama(view)
     }

     fun isHolderTypeCaseNumber(viewType: Int): Boolean {
         return viewType == holderTypeCaseNumber
     }

     /**
      * Example: spanCount 3 and 7 items including the footer; positions 0 to 5 take one span each,
      * and position 6 takes all 3, on a row of its own.
      */
     fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
         val gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(context,spanCount)
         if(ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled() == true){
             // The last item (case number footer) spans the full row
             gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                 override fun getSpanSize(position: Int): Int {
                     return  if (mDramaList.size > 0 && mDramaList.size-1 == position) {
                         // Read at lookup time, so a later spanCount change still gives full
                         // width.
                         gridLayoutManager.spanCount
                     }  else 1
                 }
             }
         }
         return gridLayoutManager
     }

    /**
     * Example: with the footer enabled and 5 items, position 4 gives 2 and the others give 1; with
     * it disabled, every position gives 1.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if(ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled() == true){
            if (mDramaList.size > 0 && mDramaList.size-1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        }else{
            holderTypeDefault
        }

    }

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        /**
         * Nullable, so a layout without case_number_tv makes the binding below do nothing.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.case_number_tv) }

        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            // Text and click are set only when TextStore delivers its value: the value goes
            // between two decoded strings, and a click asks TextStore to open its route.
            TextStore.instance.requestValue {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    TextStore.instance.openRoute()
                }
            }

        }
    }
}

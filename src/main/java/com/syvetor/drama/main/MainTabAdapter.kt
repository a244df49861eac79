/*
 * Binds each FragmentState to one tab item, choosing the tab's text color and icon by the state's
 * visibility.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.syvetor.drama.R

import unnamed.FragmentState

class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    override fun convert(helper: BaseViewHolder, item: FragmentState) {
        helper.setText(R.id.drama_tab_text, item.title)
        // The values are used as a color int and, below, as a drawable resource id: itemCount and
        // tabIndex when visible, pageIndex and sourceIndex when not.
        helper.setTextColor(R.id.drama_tab_text, if (item.isVisible) item.itemCount else item.pageIndex)
        helper.setImageResource(R.id.drama_tab_icon, if (item.isVisible) item.tabIndex else item.sourceIndex)
    }
}

/*
 * Three function objects. Each looks up one view by id in the given item view on every call and
 * returns null when the layout has no such view.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

/** 新用户提示卡片的视图查找（NewUserTipView.NewUserTipHolder 的 lazy 初始化） */
class DescTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? = itemView.findViewById(R.id.desc_tv)
}

class CoverRivLookup(private val itemView: View) : () -> RoundImageView? {
    override fun invoke(): RoundImageView? = itemView.findViewById(R.id.cover_riv)
}

class CoverBgLookup(private val itemView: View) : () -> View? {
    override fun invoke(): View? = itemView.findViewById(R.id.cover_bg_v)
}

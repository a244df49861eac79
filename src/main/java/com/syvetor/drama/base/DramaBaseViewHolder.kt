/*
 * A RecyclerView view holder base that reports a module show event once its item is bound and
 * fully on screen. onBind stores the item and, like onResume and onScrollStop, calls
 * trackModuleShow, which posts the check to the item view. The check first asks the
 * LinearLayoutManager whether the position is in the visible range, then compares the view's local
 * visible rect with its measured height. Once a report fires, a private flag stops later calls
 * from reporting again.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * @description 短剧首页列表item扩展,super onBind才会上报模块show事件
 */
open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Starts true and is cleared the first time the posted check passes; no shown code sets it
     * back.
     */
    private var callOnBindTrackModuleShow = true
    var moduleName: String? = null
    var moduleOrder: Int = 0
    var dramaItem: DramaItem? = null
    /**
     * Must be assigned by the caller; while null, checkViewInListVisible returns false and nothing
     * is reported.
     */
    var recyclerView: RecyclerView? = null

    /**
     * 当前控件是否完了显示在当前屏幕的list中
     */
    fun checkViewInListVisible(): Boolean {
        // Also false when the layout manager is not a LinearLayoutManager (GridLayoutManager
        // passes, since it extends it).
        return recyclerView?.let { rv ->
            (rv.layoutManager as? LinearLayoutManager)?.let { lm ->
                val firstPos = lm.findFirstVisibleItemPosition()
                val lastPos = lm.findLastVisibleItemPosition()
                val curPos = layoutPosition
                // debug texts, built but not output
                val firstPosText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstPos
                val lastPosText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastPos
                val curPosText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + curPos
                if (curPos == RecyclerView.NO_POSITION) return false
                // Any position before the last visible one counts as visible, e.g. firstPos 5,
                // lastPos 9, curPos 2 returns true.
                if (lastPos > curPos) return true
                if (curPos in firstPos..lastPos) return true
                return false
            }
        } ?: false
    }

    /**
     * 当前view是否完整的显示在屏幕上
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        // Returns false when no part of the view is visible; rect is in the view's own
        // coordinates.
        val bVisible = itemView.getLocalVisibleRect(rect)
        // debug text, built but not output
        val visibleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bVisible
        if (bVisible) {
            val visibleHeight = rect.height()
            val bottom = rect.bottom
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            val measuredHeight = itemView.measuredHeight
            val measuredHeightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // For a 300px view, a visible bottom of 300 passes and a clipped bottom of 250 fails;
            // top clipping is not checked.
            if (measuredHeight > 0 && bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting runs the check after the pending layout pass, so positions and rects reflect the
        // new bind.
        itemView.post {
            //调用了onBind之后才判断是否模块show
            if (callOnBindTrackModuleShow && this.dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEnter(this.dramaItem, this.moduleName, this.moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }
}

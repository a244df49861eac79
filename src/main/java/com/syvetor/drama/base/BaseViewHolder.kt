/*
 * Reports an exposure event for a list item once, the first time it is fully on screen. Binding,
 * resuming and scroll stops all go through trackModuleShow, which posts a check that needs
 * recyclerView set and a LinearLayoutManager, then compares the visible rect with the measured
 * height. The private flag is never reset here, so a reused holder reports no more.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaTrackReporter
import unnamed.liIi1I1I1l
import unnamed.DramaItem

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    //统计曝光上报用
    var moduleName: String? = null
    var moduleOrder = 0
    /**
     * Must be assigned by the caller; while null, checkViewInListVisible returns false and nothing
     * is reported.
     */
    var recyclerView: RecyclerView? = null
    val TAG = liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())
    //首次完全可见时上报一次曝光，之后不再上报
    private var callOnBindTrackModuleShow = true
    var dramaItem: DramaItem? = null

    open fun onBind(dramaItem: DramaItem, position: Int) {
        // Stored before tracking so the posted check sees a non-null item.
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
        // Posting defers the check until after the pending layout pass, so positions and the
        // visible rect reflect the new binding.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEnter(dramaItem, moduleName, moduleOrder)
                }
                // Cleared only after a passing check, so failed checks leave it true and the
                // report is retried on resume or scroll stop.
                callOnBindTrackModuleShow = false
            }
        }
    }

    fun checkViewInListVisible(): Boolean {
        recyclerView ?: return false
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val currentPosition = layoutPosition
            val firstText = liIi1I1I1l.li1llI1ll(
                byteArrayOf(),
                byteArrayOf()
            ) + firstVisibleItem
            val lastText = liIi1I1I1l.li1llI1ll(
                byteArrayOf(),
                byteArrayOf()
            ) + lastVisibleItem
            val currentText = liIi1I1I1l.li1llI1ll(
                byteArrayOf(),
                byteArrayOf()
            ) + currentPosition
            // A position of -1 means the holder is not laid out yet.
            if (currentPosition == -1) {
                return false
            }
            if (lastVisibleItem > currentPosition) {
                return true
            } else if (currentPosition in firstVisibleItem..lastVisibleItem) {
                return true
            }
        }
        return false
    }

    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        // The rect is in the item view's own coordinates.
        val visible = itemView.getLocalVisibleRect(rect)
        val visibleText = liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + visible
        if (visible) {
            rect.height()
            val bottomText = liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightText = liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Only the bottom edge is compared, e.g. height 200 with bottom 200 passes, bottom 150
            // (clipped) fails; zero height means not measured yet.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())
        return false
    }
}

/*
 * Sets one top margin on both the arrow view and the top episode view: dp62 when firstPlay is true
 * and viewDramaTime is 2, otherwise dp16. Each change runs in a task posted to that view.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

import unnamed.BoolIntCallback

/**
 * 箭头与顶部集数位置调整回调
 */
class ArrowMarginCallback(private val fragment: InnerDramaPlayFragment) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(
        firstPlay: Boolean,
        viewDramaTime: Int,
    ) {
        val finalMargin = if (firstPlay && viewDramaTime == 2) fragment.dp62 else fragment.dp16
        val arrow = fragment.ivArrow
        // Changing topMargin in place does not lay the view out again, so requestLayout must
        // follow. A null view is skipped.
        arrow?.post {
            (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = finalMargin
            arrow.requestLayout()
        }
        val episodeView = fragment.topDramaEpisode
        episodeView?.post {
            (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin =
                finalMargin
            episodeView.requestLayout()
        }
    }
}

/*
 * Sets the top margin of the fragment's arrow and top episode views; each change runs inside post,
 * later on the UI thread, and is followed by requestLayout.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.BoolIntCallback

class ArrowMarginCallback(private val fragment: CSJDramaPlayFragment) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(isVideo: Boolean, layoutType: Int) {
        // Only a video with layout type 2 gets dp62, while a video with type 1 gets dp16.
        val marginTop =
            if (isVideo && layoutType == 2) fragment.dp62 else fragment.dp16

        fragment.ivArrow?.let {
            it.post {
                (it.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                it.requestLayout()
            }
        }

        fragment.topDramaEpisode?.let {
            it.post {
                (it.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                it.requestLayout()

            }
        }
    }
}

/*
 * Scales ViewPager2 pages by their offset from the current page: 1.0 at position 0, falling
 * linearly to 0.7 at ±1 and held at 0.7 beyond that. Pages left of center pivot on their right
 * edge and pages right of center on their left edge, so shrinking pulls them toward the current
 * page.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {

    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat();
        view.pivotX = (pageWidth / 2).toFloat();
        if (position < -1) {
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                // For position -0.5 this gives 0.7 + 0.3 × 0.5 = 0.85.
                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth.toFloat()



            } else {
                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = 0f
            }
        } else {
            view.pivotX = 0f
            view.scaleX = mMinScale;
            view.scaleY = mMinScale
        }
    }
}

/*
 * A base dialog for subclasses, which recolours the navigation bar when the window style is
 * applied.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavBarDialog : AnimationDialog2 {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    // Paints the navigation bar black
    override fun applyWindowStyle() {
        // Nothing is painted when the dialog has no window yet.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_000000)
            )
        }
    }
}

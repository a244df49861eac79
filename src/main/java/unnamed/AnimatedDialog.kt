/*
 * Abstract dialog base with a fixed animation style, carrying an optional MovieTicketBalanceBean
 * and optional show and dismiss callbacks.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimatedDialog(context: Activity) : NavBarDialog(context, R.style.drama_common_animation_dialog2) {

    var controller: MovieTicketBalanceBean? = null

    var showListener: BoolIntCallback<IntArray?, IntArray?, Unit>? = null

    var dismissListener: BoolIntCallback<IntArray?, IntArray?, Unit>? = null
}

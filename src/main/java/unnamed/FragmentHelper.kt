/*
 * Treats target as unusable when it is null, has no activity, belongs to a destroyed activity, is
 * detached, or is not added; rawFrag is never read.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentHelper {

    @JvmStatic
    fun isFragmentUnusable(rawFrag: Fragment, target: Fragment?): Boolean {
        val activity = target?.activity
        return when {
            target == null -> true
            activity == null -> true
            activity.isDestroyed -> true
            target.isDetached -> true
            !target.isAdded -> true
            else -> false
        }
    }
}

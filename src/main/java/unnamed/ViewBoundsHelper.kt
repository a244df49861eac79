/*
 * Returns a view's position in its window and its size as x, y, width and height.
 */
package unnamed

import android.view.View

object ViewBoundsHelper {
    fun getWindowBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A view with zero width or height, such as one not yet laid out, gives null.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(
                location[0],
                location[1],
                view.width,
                view.height
            )
        }
        return null
    }
}

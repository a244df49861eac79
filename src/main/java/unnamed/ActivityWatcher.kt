/*
 * Watches activity lifecycle callbacks and acts only on resume; every other callback does nothing.
 * On resume, a page PopupManager reports as visited always gets the popup. An unvisited page gets
 * it only if it is a BaseTitleBarActivity whose class name contains a decoded marker.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityWatcher(
    private val popupManager: PopupManager
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (popupManager.isPageVisited(activity)) {
            popupManager.show(activity)
        } else {
            if (activity is BaseTitleBarActivity) {
                // The third argument, true, makes contains ignore case when matching the class
                // name.
                val normalScreen = activity.javaClass.name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                if (normalScreen) {
                    popupManager.show(activity)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}

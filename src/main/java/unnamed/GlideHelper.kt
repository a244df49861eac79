package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideHelper {

    /**
     * Resolve the RequestManager for the given context.
     * For an Activity, the manager of its Application is returned.
     */
    fun requestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }
}

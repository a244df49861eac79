/*
 * Loads a cover image with Glide into an ImageView and, once the bitmap arrives, posts a task to
 * DelayedTaskRunner that shrinks it, applies a Gaussian blur and stores the result in memory under
 * the URL's hashCode. loadBlurred starts the flow, and its listener calls scheduleBlur, which
 * skips any URL that is already pending or cached. showCached shows a blurred bitmap only after
 * that task has finished. clearCache empties the stored bitmaps but leaves the pending marks.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 模糊封面加载器。
 * 在后台线程中使用 RenderScript 处理高斯模糊，并提供轻量级内存缓存。
 *
 * @param radius 模糊半径，取值范围（0, 25]
 * @param sampling 缩放比例，取值范围（0, 1]
 */
class BlurLoader(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val sampling: Float
) {
    val keyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Keyed by url.hashCode(), so two URLs with the same hash share one entry, and the second is
     * treated as already cached.
     */
    private val cache = mutableMapOf<Int, Bitmap>()
    /**
     * Hashes of URLs whose blur task has been posted but has not finished yet; this stops the same
     * URL from being scheduled twice while a task is in flight.
     */
    private val pendingKeys = mutableSetOf<Int>()

    /**
     * 清除所有缓存的模糊位图。
     */
    fun clearCache() {
        // A task still in flight stores its result after this call, because pendingKeys is left
        // untouched.
        cache.clear()
    }

    /**
     * 将封面加载到 ImageView，位图就绪后调度后台模糊处理。
     *
     * @param view 目标 ImageView
     * @param url  封面图片 URL
     */
    fun loadBlurred(context: Context, view: ImageView, url: String) {
        // The view receives the original, unblurred image; the blurred copy is only reachable
        // later through showCached.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean {
                    // Returning false keeps Glide's normal failure handling for the target, and no
                    // blur is scheduled.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap, model: Any,
                    target: Target<Bitmap>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false after scheduling lets Glide still set the original bitmap on
                    // the view.
                    scheduleBlur(resource, url)
                    return false
                }
            })
            .into(view)
    }

    /**
     * 安排后台模糊任务（如果缓存中还没有）。
     *
     * @param bitmap 源位图（来自 Glide 下载）
     * @param url    图片 URL（作为缓存 Key 和去重 Key）
     */
    fun scheduleBlur(bitmap: Bitmap, url: String) {
        // Pending is checked before the cache, because a running task's URL is not in the cache
        // yet.
        if (pendingKeys.contains(url.hashCode())) {
            val pendingMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            return
        }
        val cached = cache.containsKey(url.hashCode())
        if (!cached) {
            val scheduleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            // The URL is marked before posting, so a repeat call made before the task runs is
            // rejected at the pending check.
            pendingKeys.add(url.hashCode())
            DelayedTaskRunner.post {
                // 第一步：缩小位图以加速模糊
                var scaled = bitmap
                try {
                    // Each side is multiplied by 0.125 and rounded, so 800x600 becomes 100x75. A
                    // side under 4 pixels rounds to 0, which createScaledBitmap rejects with an
                    // exception. When scaling throws, scaled stays the original bitmap and the
                    // blur runs at full size.
                    scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.round(bitmap.width * 0.125f),
                        Math.round(bitmap.height * 0.125f),
                        false
                    ) ?: bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 第二步：RenderScript 高斯模糊
                val blurred = ImageUtils.renderScriptBlur(scaled, radius)

                // 第三步：放入缓存
                if (blurred != null) {
                    // When the blur returns null nothing is stored, and since the pending mark is
                    // still removed below, a later call can schedule the URL again.
                    cache[url.hashCode()] = blurred
                }
                val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
                // 第四步：从待处理 Set 中移除
                pendingKeys.remove(url.hashCode())
            }
        }
    }

    /**
     * 将缓存的模糊位图渲染到 ImageView（同步）。
     *
     * @param view 目标 ImageView
     * @param url  图片 URL（缓存查找键）
     */
    fun showCached(view: ImageView, url: String) {
        // Does nothing when no blurred bitmap exists for the URL, leaving the view's current image
        // in place.
        cache[url.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }
}

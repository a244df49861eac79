/*
 * Builds a video-feed widget through DPSdk with fixed display options and wraps it with its
 * fragment in a DrawHolder that PageNavigator can drive. loadDraw creates the holder first so
 * DrawListener can receive it, then fills the widget and fragment fields. The holder's navigation
 * moves one step from page, which nothing inside DrawHolder updates.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Draw（视频流）组件的工厂类。
 */
class DrawLoader {

    /**
     * 封装 Draw Widget 实例及其持有的 Fragment 的容器类。
     * 实现 [PageNavigator.PageListener] 以便统一的页面导航。
     */
    class DrawHolder : PageNavigator.PageListener {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        /**
         * With the initial -1, nextPage requests page 0 and previousPage requests -2. Any
         * exception thrown by setCurrentPage is swallowed.
         */
        var page = -1

        override fun nextPage() {
            try {
                widget?.setCurrentPage(page + 1)
            } catch (e: Exception) {
                // 忽略位置设置错误，防止崩溃
            }
        }

        override fun previousPage() {
            try {
                widget?.setCurrentPage(page - 1)
            } catch (e: Exception) {
                // 忽略位置设置错误
            }
        }

        override fun pause() {
            // 空实现
        }

        override fun resume() {
            // 空实现
        }
    }

    /**
     * 加载 Draw（视频流）Fragment。
     *
     * @param keepPlaying 是否允许下拉刷新（默认 true）
     * @param progressStyle 进度条样式（默认 2）
     * @param pageNavigator 提供页面切换支持的导航器
     * @return 包含 Widget 和 Fragment 的 [DrawHolder]
     */
    fun loadDraw(
        keepPlaying: Boolean = true,
        progressStyle: Int = 2,
        pageNavigator: PageNavigator
    ): DrawHolder {
        // The holder must exist before the widget so it can go to DrawListener, whose holder still
        // has null widget and fragment at that moment.
        val holder = DrawHolder()
        // keepPlaying is passed to enableRefresh. If createDraw returns null, the holder comes
        // back with null widget and fragment.
        val drawWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(keepPlaying)
                .progressBarStyle(progressStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawListener(pageNavigator, holder))
                .adListener(DrawAdListener())
        )
        holder.widget = drawWidget
        holder.fragment = drawWidget?.fragment
        return holder
    }
}

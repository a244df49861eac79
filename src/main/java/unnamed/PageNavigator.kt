/*
 * Fixes only the shape of the exchange with a custom view provider. The provider builds its view
 * under the given parent, receives ids and codes on bind, and gets page data as maps whose keys
 * and values may be null; onStatus and onFinish may also get no map at all.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 视频流（Draw）页面的自定义视图提供者；[PageListener] 是建好的视频流交回给调用方的翻页、暂停、恢复控制。
 */
interface PageNavigator {

    /** 自定义视图绑定后交给提供者的回调 */
    interface Callback

    /** 视频流页面的控制 */
    interface PageListener {
        fun nextPage()

        fun previousPage()

        fun pause()

        fun resume()
    }

    fun createView(parent: ViewGroup): View

    fun onPrepare(data: Map<String?, Any?>)

    fun onBind(
        view: View,
        ids: MutableList<String>,
        eventCode: Int,
        errorCode: Int,
        callback: Callback,
        data: Map<String?, Any?>
    )

    fun onStart()

    fun onResult(result: Map<String?, Any?>)

    fun onStatus(status: Int, data: Map<String?, Any?>?)

    fun onFinish(data: Map<String?, Any?>?)
}

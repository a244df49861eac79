/*
 * Keeps one string value in memory, backed by an MMKV store under the companion's storeName and
 * keyName. Reads check memory first and then MMKV. requestValue also falls back to the user
 * service's id and saves it. Holder creates a single shared instance on first access.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class TextStore private constructor() {

val listeners = CopyOnWriteArrayList<(String) -> Unit>()
val initialized = AtomicBoolean(false)
var routeParam = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private var cachedValue = ""
val value: String
    get() {
        // An empty cache forces an MMKV read on every access, so a missing or empty stored value
        // keeps going to storage.
        if (cachedValue.isEmpty()) {
            val mmkv = MmkvManager.getInstance().getMmkv(storeName)
            cachedValue = mmkv.decodeString(keyName, "") ?: ""
        }
        return cachedValue
    }
private fun fetchUserId(): String {
    val service = ComponentManager.getInstance().getUserService()
    return service.getUserId() ?: ""
}
fun setCachedValue(value: String) {
    // Empty input is ignored, so this can never clear the cache or write an empty value to MMKV.
    if (value.isNotEmpty()) {
        cachedValue = value
        val mmkv = MmkvManager.getInstance().getMmkv(storeName)
        mmkv.encode(keyName, value)
    }
}
fun requestValue(callback: (String) -> Unit) {
    var currentValue = value
    // 缓存为空时从组件重新获取并保存
    if (currentValue.isEmpty()) {
        currentValue = fetchUserId()
        setCachedValue(currentValue)
    }
    // The callback receives value read again after the save, not currentValue. If the user id was
    // also empty, nothing was saved and the callback gets an empty string.
    callback(value)
}
fun removeListener(callback: (String) -> Unit) {
    listeners.remove(callback)
}
fun openRoute() {
    // Navigation is skipped when routeParam is empty; otherwise routeParam goes in as the last
    // string extra.
    if (routeParam.isNotEmpty()) {
        ARouter.getInstance().build(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), " ")
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), routeParam)
            .navigation()
    }
}
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val keyName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmStatic
        val instance: TextStore = TextStore.Holder.instance
    }

    /**
     * Holder is initialized once, on its first access, so the instance is created lazily and only
     * once.
     */
    object Holder {
        val instance: TextStore = TextStore()
    }
}

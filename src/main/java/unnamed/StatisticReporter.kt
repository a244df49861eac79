/*
 * Uploads a status code through StatisticNetModel only when it is higher than the last code that
 * uploaded successfully. That code is kept in memory and in MMKV under storageKey, so it lasts
 * across restarts.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

object StatisticReporter {
    @JvmField
    val logPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 状态常量定义
    const val STATUS_ERROR = -1
    const val STATUS_PENDING = -2
    const val STATUS_NONE = -3
    const val STATUS_SKIPPED = -4

    /**
     * -5 means "not loaded yet" and is lower than every status constant, so any defined status
     * passes the first comparison.
     */
    private var cachedCode: Int = -5

    private fun saveCachedCode(code: Int) {
        cachedCode = code
        val mmkv = MMKV.defaultMMKV()
        // Memory is updated even when MMKV is null, and in that case the value lasts only for this
        // process.
        mmkv?.putInt(storageKey, code)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun loadCachedCode(): Int {
        // If MMKV is null or holds no value, the sentinel remains and storage is read again on the
        // next call.
        if (cachedCode == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedCode = mmkv?.getInt(storageKey, -5) ?: -5
        }
        return cachedCode
    }



    private fun onReportSuccess(code: Int, response: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The cache moves forward only after a successful upload, so after a failed upload the
        // same code can be sent again.
        saveCachedCode(code)
    }

    private fun onReportError(code: Int, error: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun reportStatus(code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCachedCode()

        // The comparison is strictly greater: with -2 cached, -1 uploads while -2 or -3 is
        // skipped, and a code that has already succeeded is not sent again.
        if (code > loadCachedCode()) {
            try {
                StatisticNetModel.getInstance().uploadStatus(
                    code,
                    { response -> onReportSuccess(code, response) },
                    { error -> onReportError(code, error) }
                )
            } catch (e: Exception) {
                e.stackTrace
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}

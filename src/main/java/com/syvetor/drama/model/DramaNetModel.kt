/*
 * Builds and sends JSON requests for the drama feature. Each public method builds its URL with
 * DeviceInfoCollector.buildSignString from the OAID (or its default), a decoded path, a key and
 * the debug flag. The key is either a decoded string or the value of getSecretKey. Each method
 * then starts its body from buildWrappedDeviceInfo, adds its own fields, wraps the body with
 * wrapPayload and hands it to sendRequest, which picks the requester by what the URL contains.
 * Several methods first collect their fields in a separate JSONObject, encrypt its text through
 * signParams, and put the cipher text next to the same timestamp. One instance is created lazily
 * and shared through the companion object.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.AppUtils3
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoCollector
import unnamed.DramaRequest
import unnamed.FeatureCache
import unnamed.JsonRequester
import unnamed.NetRequester
import unnamed.RequestCallbacks
import unnamed.StringDecoder

/**
 * The `context` passed to every buildWrappedDeviceInfo call below is the one this class reaches
 * through BaseApi, which is built from the application object.
 */
class DramaNetModel : BaseApi(AppUtils3.getApplication()) {

    /**
     * The base URL is decoded again on every call; no copy of it is kept.
     */
    override fun getBaseUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Encrypts the given parameters with the current user's id and the timestamp.
     * Returns an empty string when there is nothing to encrypt, no user id, or encryption fails.
     */
    private fun signParams(params: String, timestamp: Long): String {
        // With empty params the user service is never queried, so the caller stores an empty
        // string under the cipher key.
        if (TextUtils.isEmpty(params)) {
            return ""
        }
        val userInfo = ComponentManager.getInstance().getUserService().getUserInfo()
        // TextUtils.isEmpty treats null as empty, so both a missing user info object and a missing
        // or empty id end here with an empty string.
        return if (!TextUtils.isEmpty(userInfo?.id)) {
            try {
                // The return inside the try leaves the method directly. The timestamp is passed in
                // decimal form, so 1700000000000L becomes "1700000000000". Any exception from
                // AesCipher is swallowed and turned into an empty string, so callers cannot tell a
                // failed encryption from a missing user.
                return AesCipher.encrypt(params, userInfo?.id, timestamp.toString())
            } catch (exception: Exception) {
                ""
            }
        } else ""
    }

    /**
     * Chooses the requester by the url: two url patterns go through [JsonRequester], everything else through [NetRequester].
     */
    private fun sendRequest(
        url: String,
        body: JSONObject,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        // Each test is a case-sensitive substring check, and the first match wins. Both matching
        // branches go to JsonRequester, and any URL that matches neither pattern goes to
        // NetRequester.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequester.send(url, body, listener, errorListener)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequester.send(url, body, listener, errorListener)
        } else {
            NetRequester.send(url, body, listener, errorListener)
        }
    }

    /**
     * The body holds only the wrapped device info. The URL's key is a decoded string, not the
     * secret key.
     */
    fun requestBase(listener: RequestCallbacks.SuccessListener<JSONObject>, errorListener: RequestCallbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    /**
     * Sends the same device-info body as requestBase, but the URL is built with the key from
     * getSecretKey.
     */
    fun requestBaseWithSecretKey(listener: RequestCallbacks.SuccessListener<JSONObject>, errorListener: RequestCallbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        val payload = DeviceInfoCollector.wrapPayload(DeviceInfoCollector.buildWrappedDeviceInfo(context), DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    /**
     * Same URL inputs as requestBase. The body also carries the constant 7 under a decoded field
     * name.
     */
    fun requestTypeSeven(listener: RequestCallbacks.SuccessListener<JSONObject>, errorListener: RequestCallbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // The field is added before wrapPayload so that it is already in the body when the body is
        // wrapped.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    fun requestTypeTwo(listener: RequestCallbacks.SuccessListener<JSONObject>, errorListener: RequestCallbacks.ErrorListener) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        // Holds only the constant 2. Only the encrypted text of this object goes into the body,
        // never the object itself.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // The time is read once, so the cipher text and the plain timestamp field carry the same
        // value.
        val timestamp = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(params.toString(), timestamp))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    /**
     * Sends without a way to respond: the empty lambdas drop both the result and any error.
     */
    fun requestByCode(code: Int) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // The caller's code is sent alongside the constant 2.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, {}, {})
    }

    /**
     * Also sends without a way to respond. The body carries only the device info and the given
     * type.
     */
    fun requestByType(type: Int) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, {}, {})
    }

    /**
     * All six event fields are encrypted together into one cipher string. `ts` is sent inside that
     * string, separate from the millisecond timestamp put in the body next to it.
     */
    fun uploadEvent(
        eventId: String,
        eventCategory: Int,
        eventSubtype: Int,
        pagePath: String,
        params: String,
        ts: Int,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        // The order of these puts does not change the result, since each goes under its own key. A
        // repeated key would overwrite the earlier value.
        val eventParams = JSONObject()
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventId)
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCategory)
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventSubtype)
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pagePath)
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        eventParams.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val body: JSONObject = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(eventParams.toString(), timestamp))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    /**
     * Unlike the encrypted requests, these values go into the body as plain fields. They sit next
     * to the current time in milliseconds.
     */
    fun postStats(
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        extra: String?,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstValue)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondValue)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), thirdValue)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty extra leaves its field out of the body, rather than sending it blank.
        if (!TextUtils.isEmpty(extra)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        }
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    fun submitRecord(
        request: DramaRequest,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        // Holds the record fields that are encrypted into a single cipher string.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.dramaId)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.episodeNo)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.type)
        // The extra and the count are added as a pair, and only when both are present. The null
        // check on count in this same condition is what keeps the !! on the next line from
        // throwing.
        if (!TextUtils.isEmpty(request.extra) && request.count != null) {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.extra)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.count!!.toInt())
        }
        // An empty or null remark is left out of the params.
        if (!TextUtils.isEmpty(request.remark)) {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.remark)
        }
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.value)
        val body: JSONObject = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(params.toString(), timestamp))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    /**
     * Because `value` has a default but the listeners after it do not, a caller who wants to leave
     * out the value must pass the listeners by name.
     */
    fun reportValue(
        value: Double? = null,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        val params = JSONObject()
        // The constant 1 is always present. The value is added only when it is non-null, so a call
        // without a value encrypts just the one field.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (value != null) {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
        val body: JSONObject = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(params.toString(), timestamp))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    fun postJsonArray(
        array: JSONArray,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // The array goes in as a nested JSON array, not as its string form.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)

    }

    fun postStringList(
        list: List<String>,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        val body = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // An empty list gives an empty JSON array, which is still sent.
        val array = JSONArray(list)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        this.sendRequest(url, payload, listener, errorListener)
    }

    fun reportWithFlag(
        flag: Boolean,
        listener: RequestCallbacks.SuccessListener<JSONObject>,
        errorListener: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.buildSignString(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this@DramaNetModel.getSecretKey(), DebugConfig.isDebug())
        val body: JSONObject = DeviceInfoCollector.buildWrappedDeviceInfo(context)
        // The stored text is parsed as a number. If parsing fails, or the result is not above
        // zero, the field is left out. For example, "12.5" is sent as 12.5, while "abc" and "-3"
        // both leave it out.
        var lastPostTime: Double = 0.0
        try {
            lastPostTime = FeatureCache.getInstance().getStoredText().toDouble()
        } catch (exception: Exception) {
        }
        if (lastPostTime > 0.0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastPostTime)
        }
        // The boolean is sent as the number 1 or 0.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        val payload = DeviceInfoCollector.wrapPayload(body, DebugConfig.isDebug())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.sendRequest(url, payload, listener, errorListener)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create only
         * one instance.
         */
        private val dramaNetModel: Lazy<DramaNetModel> = lazy { DramaNetModel() }

        /**
         * Every call returns the same lazily created instance, built with the application taken
         * from AppUtils3.
         */
        fun getInstance(): DramaNetModel {
            return lazyModel()
        }

        private fun lazyModel() = dramaNetModel.value
    }
}

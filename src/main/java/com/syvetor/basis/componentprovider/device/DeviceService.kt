/*
 * One optional device number is kept in memory and reported as the oaid. getMdidInfo wraps it with
 * a null cdid, and getOaid reads it back from that bean. The client, secure and component ids are
 * always null.
 */
package com.syvetor.basis.componentprovider.device

import android.util.Base64
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.LzCodec

/**
 * [IDeviceService] 的实现。oaid / cdid 来自移动安全联盟的 SDK，这个构建里是替身，拿不到标识；
 * 调试面板可以设一个设备号顶替 oaid。设备号编码与请求头里的做法相同（压缩后 Base64）。
 */
class DeviceService : IDeviceService {

    private var deviceNumber: String? = null

    override fun getMdidInfo(): MdidInfoBean = MdidInfoBean(deviceNumber, null)

    override fun getOaid(): String? = getMdidInfo().oaid

    override fun encodeDeviceId(deviceId: String?): String? {
        // Null and empty input come back unchanged, so an empty string never reaches the
        // compressor.
        if (deviceId.isNullOrEmpty()) {
            return deviceId
        }
        // Kotlin's toByteArray uses UTF-8, and NO_WRAP keeps the Base64 output free of line
        // breaks.
        return Base64.encodeToString(LzCodec.compress(deviceId.toByteArray(), 3), Base64.NO_WRAP)
    }

    override fun isChannelDisabled(): Boolean = false

    override fun setDeviceNumber(deviceNumber: String?) {
        // An empty number is stored as null, so getOaid then returns null rather than an empty
        // string.
        this.deviceNumber = if (deviceNumber.isNullOrEmpty()) null else deviceNumber
    }

    override fun getClientId(): String? = null

    override fun getSecureId(): String? = null

    override fun getComponentId(): String? = null
}

/*
 * The getters for device identifiers are all nullable except the MdidInfoBean. setDeviceNumber
 * supplies a number for an implementation to report, and encodeDeviceId turns an id into its
 * encoded form.
 */
package com.syvetor.basis.componentprovider.device

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean

/** 设备标识：oaid 等移动安全联盟标识、设备号、客户端标识。 */
interface IDeviceService {

    fun getMdidInfo(): MdidInfoBean

    fun getOaid(): String?

    fun encodeDeviceId(deviceId: String?): String?

    fun isChannelDisabled(): Boolean

    fun setDeviceNumber(deviceNumber: String?)

    fun getClientId(): String?

    fun getSecureId(): String?

    fun getComponentId(): String?
}

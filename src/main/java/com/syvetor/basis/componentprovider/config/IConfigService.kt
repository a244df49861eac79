/*
 * Three flags return Boolean?, so null can stand for "no value". isEnabled looks a switch up by a
 * nullable key, and two getters return nullable strings.
 */
package com.syvetor.basis.componentprovider.config

/** 应用配置与开关（服务端下发的配置；取不到时为默认值）。 */
interface IConfigService {

    fun isCaseNumberEnabled(): Boolean?

    fun getCachedRemoteFlag(): Boolean?

    fun getOverrideFlag(): Boolean?

    fun isReportEnabled(): Boolean

    fun isEnabled(key: String?): Boolean

    fun isOpenFullScreenMode(): Boolean

    fun getComClickIds(): String?

    fun getThirdChannel(): String?
}

/*
 * Each getter returns a fixed constant. The Boolean? flags return null rather than false, so
 * callers see them as unset. isEnabled answers false for every key, null included.
 */
package com.syvetor.basis.componentprovider.config

/**
 * [IConfigService] 的实现。这些值由服务端配置下发，而服务端地址在代码里是隐藏的，
 * 取不到配置：开关一律按未下发处理（备案号不显示、无覆盖值、无全屏、无归因点击和三方渠道），上报默认开启。
 */
class ConfigService : IConfigService {

    override fun isCaseNumberEnabled(): Boolean? = null

    override fun getCachedRemoteFlag(): Boolean? = null

    override fun getOverrideFlag(): Boolean? = null

    override fun isReportEnabled(): Boolean = true

    override fun isEnabled(key: String?): Boolean = false

    override fun isOpenFullScreenMode(): Boolean = false

    override fun getComClickIds(): String? = null

    override fun getThirdChannel(): String? = null
}

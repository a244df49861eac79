/*
 * A single method returns the module parameter as a non-null string.
 */
package com.syvetor.basis.componentprovider.app

/** 当前业务模块：打开网页页面时附在地址后的模块参数。 */
interface IModuleProvider {
    fun routeParam(): String
}

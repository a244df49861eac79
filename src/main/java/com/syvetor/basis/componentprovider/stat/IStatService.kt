/*
 * The interface declares two argument-free reports, a named event with nullable JSON params, and a
 * per-channel counter.
 */
package com.syvetor.basis.componentprovider.stat

import org.json.JSONObject

/** 统计：启动、激活和自定义事件。 */
interface IStatService {

    fun openApp()

    fun reportActivation()

    fun track(eventName: String?, params: JSONObject?)

    fun getCount(channel: String?): Int
}

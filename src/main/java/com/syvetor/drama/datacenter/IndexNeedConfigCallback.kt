/*
 * Decides, after a config request succeeds, how the caller learns whether index config is ready. A
 * cache valid for sinceTime answers true on the main thread straight away. Otherwise the caller
 * that claims the loading flag queues its callback and starts a load, which
 * IndexConfigSuccessCallback completes. Callers that arrive during that load join the listener
 * queue.
 */
package com.syvetor.drama.datacenter

import unnamed.ConfigCallback
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo3

class IndexNeedConfigCallback(
    private val sinceTime: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : ConfigCallback {

    override fun onSuccess(
        userInfo3: UserInfo3?
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val f =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(sinceTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (center.isCacheValidFor(sinceTime)) {
            //无等待，直接执行回调
            MainThreadPoster.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
            }
        } else if (center.isLoading.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //未在加载中且缓存无效才需要执行加载配置操作
            center.listeners.add(callback)
            // The callback is queued before the request starts, so the completion handler that
            // drains the queue finds it.
            DataCenter.requestWithReady(center, true, IndexConfigSuccessCallback(center))
        } else {
            // This branch is reached when another caller holds the loading flag. The wait check
            // runs on the main thread, which is also where IndexConfigSuccessCallback drains the
            // queue.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //已有加载在进行中
            MainThreadPoster.postIfNeeded({
                //重新处理等待逻辑
                waitForIndexConfig(center, callback)
            }, true)
        }
    }

    /**
     * Errors are ignored, so no callback fires and isLoading is not changed.
     */
    override fun onError(msg: String?) = Unit

    /**
     * 加载已完成且缓存有效时直接回调，否则加入等待队列，待加载完成后统一回调。
     *
     * @param center DataCenter 实例
     * @param callback 回调函数
     */
    private fun waitForIndexConfig(
        center: DataCenter,
        callback: (Boolean) -> Unit
    ) {
        // 已经加载完成且缓存有效，立即执行回调
        if (!center.isLoading.get()
            && center.isCacheValidFor(Long.MAX_VALUE)) {
            MainThreadPoster.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
            }
            return
        }

        // 还在加载中，加入等待队列
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Queued callbacks receive the load result, and the queue is cleared when
        // IndexConfigSuccessCallback runs.
        center.listeners.add(callback)
    }
}

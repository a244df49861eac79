/*
 * Turns a fetched drama list into at most one DramaCategory, built from the first drama type
 * config held by the data center. The category is built on TaskExecutor, and the callback is then
 * posted through DelayedTaskRunner once that work is done. When the config is null or its type
 * list is null or empty, the callback still fires, with an empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DelayedTaskRunner
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TaskExecutor

class RequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (result: List<DramaCategory>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(p1: List<DramaItem>) {
        // elapsed-time message, built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fetchCostMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        TaskExecutor.getInstance().execute {
            val list = ArrayList<DramaCategory>()
            val config = center.config
            if (config != null) {
                val dramaTypes = config.dramaTypeConfigs
                if (!dramaTypes.isNullOrEmpty()) {
                    // Only index 0 is read; any further type configs are passed over, so the
                    // result never holds more than one category.
                    val dramaType = dramaTypes[0]
                    val dramaCategory = DramaCategory().apply {
                        id = dramaType.type
                        name = dramaType.typeName
                        // The whole fetched list goes to buildItemListFor, together with this
                        // type's exclude ids, special index configs and the cache time.
                        items = DataCenter.buildItemListFor(center, cacheTime, dramaType.excludeIds, dramaType.type, dramaType.typeName, dramaType.specialIdxConfigs, p1)
                    }
                    list.add(dramaCategory)
                }
            }
            DelayedTaskRunner.post {
                // elapsed-time message, built but not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val totalCostMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(list);
            }
        }
    }
}

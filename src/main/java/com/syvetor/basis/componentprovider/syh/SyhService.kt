/*
 * Filters the cache pool's loaders for one key and maps the survivors to ValidCache entries.
 */
package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdLoaderCache

/** [ISyhService] 的实现：从加载器缓存池里取一个广告位上仍有效（未展示、未过期）、类型相符的已加载广告，按 ecpm 从高到低。 */
class SyhService : ISyhService {

    override fun getValidCaches(adKey: String?, adType: Int): List<ValidCache> {
        // A null key yields an empty list without touching the cache.
        if (adKey == null) return emptyList()
        // adType 是上报用的类型编号（AInfoAdSourceType.type），与 AdSourceType 同序、从 1 起
        val valid = AdLoaderCache.getStore().getLoaders(adKey).filter {
            // Example: a loader whose adSourceType has ordinal 2 matches only adType 3.
            !it.isShown && !it.checkExpired() && it.loader.adSourceType.ordinal + 1 == adType
        }
        // count is the filtered list's size, the same on every entry, and a null adId becomes an
        // empty id. sorted() applies ValidCache's ordering.
        return valid.map { ValidCache(it.loader.adId ?: "", it.loader.ecpm, it.loader.bidPrice, valid.size) }.sorted()
    }
}

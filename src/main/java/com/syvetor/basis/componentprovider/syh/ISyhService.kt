/*
 * One lookup by ad key and a numeric ad type, returning a list that may be empty.
 */
package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 广告缓存：某个广告位上仍有效的已加载广告。 */
interface ISyhService {
    fun getValidCaches(adKey: String?, adType: Int): List<ValidCache>
}

/*
 * Keeps the drama names that contain the search text, using a case-sensitive match, and posts them
 * on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

/**
 * 按剧名筛选剧集，结果在主线程回调。
 */
class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(
        lt: List<DramaItem>
    ) {
        // Matches are appended to the caller's list, so its earlier contents stay and repeated
        // calls accumulate.
        lt.forEach {
            if (it
                    .dramaName
                    .contains(dramaName)
            ) dramaItemResult.add(it)
        }

        MainThreadPoster.post { callback.invoke(dramaItemResult) }
    }
}

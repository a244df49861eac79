/*
 * Process-wide singleton that owns four AHighEcpmDramaA slots and passes their load events on to
 * registered listeners. Each slot is wired to onAdLoadedCallback at construction. loadAll starts
 * every slot, and getValidCaches merges the cache provider's entries for all slot positions.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.CollectionUtils
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val dramaAds: MutableList<AHighEcpmDramaA> = mutableListOf()
    private val listeners = mutableListOf<(AHighEcpmDramaA) -> Unit>()

    companion object {
        private val INSTANCE by lazy { AHighEcpmPool() }

        fun getInstance(): AHighEcpmPool {
            return INSTANCE
        }
    }

    /**
     * Shared by all slots, it reads listeners at call time, so a listener added after construction
     * still hears later loads.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = { ad ->
        listeners.forEach {
            it(ad)
        }
    }

    init {
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }

    fun loadAll() {
        dramaAds.forEach {
            it.load()
        }
    }

    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        // Matches by equals, which for lambdas is normally identity, so pass the same instance
        // that was given to addListener.
        listeners.remove(listener)
    }

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun getValidCaches(): MutableSet<ValidCache> {
        val caches = CollectionUtils.newTreeSet<ValidCache>()
        dramaAds.forEach {
            val validCaches = ComponentManager.getInstance().getAdCacheProvider().getValidCaches(it.position, 6)
            if (validCaches.isNotEmpty()) {
                caches.addAll(validCaches)
            }
        }
        return caches
    }

}

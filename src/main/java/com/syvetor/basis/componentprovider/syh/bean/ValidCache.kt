/*
 * Ordering puts higher ecpm first, then ascending id; price and count never affect it.
 */
package com.syvetor.basis.componentprovider.syh.bean

/** 一条仍有效的广告缓存；按 ecpm 从高到低排序（集合里第一条是最好的一条）。 */
class ValidCache(
    val id: String,
    val ecpm: Double,
    val price: Double,
    val count: Int
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        // Example: other.ecpm 5.0 against this.ecpm 3.0 gives a positive result, so this entry
        // sorts after.
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else id.compareTo(other.id)
    }
}

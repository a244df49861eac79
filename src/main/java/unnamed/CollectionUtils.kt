/*
 * All three factories return a new, empty, natural-order TreeSet, so the elements must be mutually
 * Comparable.
 */
package unnamed

import java.util.TreeSet

/** 有序集合 */
object CollectionUtils {

    @JvmStatic
    fun <T> sortedSetOf(): TreeSet<T> = TreeSet()

    @JvmStatic
    fun <T> newTreeSet(): TreeSet<T> = TreeSet()

    @JvmStatic
    fun <T> treeSetOf(): TreeSet<T> = TreeSet()
}

/*
 * Wraps a Fragment with mutable display state: visibility, title, item count, and page, source and
 * tab indexes. equals and hashCode use only these state fields and never fragment, so states
 * wrapping different fragments but holding the same values are equal. Every field is a var, so
 * changing one after the object is put in a hash set or map changes its hash.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var isVisible = false
    var title: String? = null
    var itemCount: Int = 0
    var pageIndex = 0
    var sourceIndex: Int = 0
    var tabIndex = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as FragmentState

        if (isVisible != other.isVisible) return false
        if (title != other.title) return false
        if (itemCount != other.itemCount) return false
        if (pageIndex != other.pageIndex) return false
        if (sourceIndex != other.sourceIndex) return false
        if (tabIndex != other.tabIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + itemCount
        result = 31 * result + pageIndex
        result = 31 * result + sourceIndex
        result = 31 * result + tabIndex
        return result
    }

}

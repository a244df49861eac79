/*
 * Instances come only from of, because the constructor is private.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * 资讯 SDK 的页面（Fragment）放进宿主之前的准备：需要刷新的页面对用户可见，进页面即加载。
 * [type] 是页面种类（1 资讯频道页）。
 */
class FragmentPageHelper private constructor(
    private val fragment: Fragment,
    private val refresh: Boolean,
    val type: Int
) {

    @Suppress("DEPRECATION")
    fun requestByType() {
        // The deprecated userVisibleHint takes the refresh flag, so false marks the page as not
        // visible; type is kept for callers and is not read here.
        fragment.userVisibleHint = refresh
    }

    companion object {
        fun of(fragment: Fragment, refresh: Boolean, type: Int): FragmentPageHelper =
            FragmentPageHelper(fragment, refresh, type)
    }
}

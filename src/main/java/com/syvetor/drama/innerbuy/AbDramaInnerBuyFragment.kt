/*
 * Holds a public nullable callback, which stays null until it is assigned, and the one-method
 * interface that types it; onInnerBuyClose passes the closing fragment along.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/**
 * 会员购买页的两种样式（DramaInnerBuyFragment / DramaInnerBuyFragmentB）共用的基类：
 * 页面关闭时经 InnerBuyCallback 告诉宿主 DramaInnerBuyActivity。
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    var mInnerBuyCallback: InnerBuyCallback? = null

    interface InnerBuyCallback {
        fun onInnerBuyClose(fragment: Fragment, isClickClose: Boolean)
    }
}

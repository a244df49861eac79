/*
 * Runs lazyFetchData once per fragment instance, on the first resume, after the parent has resumed
 * the presenter.
 */
package com.syvetor.drama.base

import unnamed.BasePresenter

/**
 * 懒加载的 BasePresenterFragment：第一次显示时调用 lazyFetchData()
 */
abstract class BasePresenterFragment2<P : BasePresenter> : BasePresenterFragment<P>() {

    private var isDataFetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!isDataFetched) {
            isDataFetched = true
            lazyFetchData()
        }
    }
}

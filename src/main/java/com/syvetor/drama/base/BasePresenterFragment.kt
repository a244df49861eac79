/*
 * Base fragment that creates its presenter in onCreate and forwards resume, pause and destroy to
 * it.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带 Presenter 的 Fragment：创建时由 ARouter 注入 @Autowired 字段并取 newBasePresenter()，随页面 resume / pause / destroy
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    /**
     * Not assigned before onCreate; reading it earlier throws.
     */
    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so @Autowired fields are already set when newBasePresenter runs.
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}

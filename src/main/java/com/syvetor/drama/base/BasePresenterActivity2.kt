/*
 * Base activity that fixes the creation order for presenter pages: pre-content hooks, layout,
 * optional status bar colour, presenter, then views. It forwards resume, pause and destroy to the
 * presenter; subclasses supply the layout, presenter, title bar options and view setup.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.syvetor.basis.base.activity.BaseActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带 Presenter 的 Activity：设置布局和状态栏颜色，创建 Presenter，再 initView()
 */
abstract class BasePresenterActivity2<P : BasePresenter> : BaseActivity() {

    /**
     * Assigned in onCreate just before initView, so initView can use it but initBeforeContentView
     * cannot.
     */
    lateinit var presenter: P

    @LayoutRes
    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun titleBarOptions(): TitleBarOptions?

    abstract fun initView()

    @ColorRes
    open fun statusBarColor(): Int = 0

    @ColorRes
    open fun statusBarMColor(): Int = 0

    /** 是否透明状态栏（播放页全屏，答 false） */
    open fun isNeedTranslateBar(): Boolean = true

    /** setContentView 之前：窗口标志、全屏 */
    open fun initBeforeContentView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        setContentView(layoutResID())
        // 0 means no colour resource, leaving the window's status bar colour as it is.
        if (statusBarColor() != 0) {
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor())
        }
        presenter = newBasePresenter()
        initView()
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

/*
 * Hosts a child page fetched from ARouter and tracks when its web content finishes loading.
 * onViewCreated clears the shared load flag, builds the child with a route path and a boolean
 * extra, and adds it to the container. If the child is a CommonWebViewFragment, a page-load
 * callback is attached when it starts. That callback calls onFragmentLoadFinish, which runs and
 * empties the queue and sets the flag; whenFragmentLoaded runs a function at once or queues it
 * until then. The queue and flag live in the companion object, so every instance shares them.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    /**
     * Back presses go to the hosted child; the result is false while no child exists.
     */
    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag makes whenFragmentLoaded queue work again until the new child's page
        // reports a result.
        isFragmentLoadFinish.set(false)
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(124, -52, -25, 38, -101, -100, -69, -89, 72, -104, 49, -32, 7, -118, -65, -36, 37, -69, 100, -10, -35, 67, -16, 66, 121, -25, 79, 113, -95, 18, 8, 104, -81, -114, -107, 87, -14, 95, 103, 86, -40, 46, 22, 20, 110, 26), byteArrayOf(26, 9, -13, 37, -74, -56, 9, -61)), DramaRouterPath.adRoutePath)
            .withBoolean(StringDecoder.decode(byteArrayOf(27, -127, -101, -78, 58, -125, -3, -78, 60, 113, 43, -110, -28, -23, -47, -43, 119, 35, -103, -6, -52, -78, -7, -81, 119, -65, -3, 47, -89, -4, -115, 107, 39, 116, -16, -120, -16, -41, -82), byteArrayOf(93, 33, -24, 80, -114, -83, -83, -68)), true).navigation() as LayoutBaseFragment
        mineFragment?.let { addFragment(it) }
    }

    private fun addFragment(fragment: Fragment) {
        // Registered before the transaction so the child's start is observed; the false argument
        // limits reports to direct children of childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The started fragment is matched against this specific child, so other children
                // never get the page-load callback.
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setPageLoadCallback(WebViewLoadCallback())
                    }
                }
            }
        }, false)

        // commitAllowingStateLoss still commits after state has been saved, at the cost that this
        // transaction may not survive a restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        val isFragmentLoadFinish = AtomicBoolean(false)

        fun onFragmentLoadFinish() {
            // Both companion methods lock the same object, so a function cannot be queued after
            // the queue has run but before the flag is set and then be left unrun.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                // Clearing after the run means each queued function runs once, and later calls run
                // directly because the flag is now true.
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        fun whenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                // Once loading has finished, the function runs synchronously on the caller's
                // thread while the lock is held.
                if (isFragmentLoadFinish.get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }
    }
}

/**
 * 我的页网页加载结束（成功或失败）时标记我的页加载完成
 */
class WebViewLoadCallback : unnamed.ResultCallback<Boolean?> {
    /**
     * The Boolean result, null included, is ignored.
     */
    override fun onResult(t: Boolean?) = DramaMineFragment.onFragmentLoadFinish()
}

/*
 * Hosts a web page as a child fragment, built through ARouter from the value supplied by
 * DramaRouterPath.fuLiPage, and publishes a process-wide "page loaded" signal. Other code queues
 * work with whenFragmentLoaded; it runs at once if the page has already loaded, otherwise it waits
 * until the child web view reports its page load. onViewCreated clears the flag, so each new view
 * makes queued work wait again. Back presses go to the child first.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentHelper
import unnamed.MainTabEventSubscriber
import unnamed.ResultCallback
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * The shared lock makes check-then-add and flush-then-set atomic toward each other, so a
         * callback cannot slip in between the flush and the flag being set.
         */
        fun whenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    function()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }

        /**
         * 标记fragmentLoadFinish
         */
        fun onFragmentLoadFinish() {
            // Queued callbacks run in insertion order while the lock is held, then the list is
            // cleared, and only afterwards is the flag set to true.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        /**
         * 是否加载福利fragment完成
         */
        val isFragmentLoadFinish = AtomicBoolean(false)
    }

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID() = R.layout.gz_drama_fuli_fragment

    override fun onBackPressed(): Boolean {
        // Returns true only when the child fragment consumed the back press.
        if ((fuliFragment?.onBackPressed()) == true){
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage {

            fuliFragment = (ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()) as LayoutBaseFragment?

            fuliFragment?.let {
                addFragment(it)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        if (FragmentHelper.isFragmentUnusable(this, parentFragment)) {
            // 页面不可用，就不添加了
            return;
        }

        // 监听福利fragment加载完成
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Only the added fragment, and only when it is a CommonWebViewFragment, ever
                // triggers onFragmentLoadFinish. Otherwise queued work keeps waiting.
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setPageLoadCallback(object : ResultCallback<Boolean?> {
                        override fun onResult(t: Boolean?) {

                            // Only an explicit false posts the event. Null or true skip it, but
                            // both still mark the load as finished.
                            if (t != null && !t) {
                                EventBus.getDefault()
                                    .post(MainTabEventSubscriber(false, "", 0L, ""))
                            }
                            onFragmentLoadFinish()
                        }
                    })
                }
            }

        }, false)

        // replace discards any previous fragment in the container. commitAllowingStateLoss still
        // commits after state is saved, at the risk of the change being lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}

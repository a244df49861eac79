/*
 * Embeds a draw-video fragment supplied by the ad component into this fragment's container once
 * its view exists. Pause and resume are then relayed to that child fragment.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    /**
     * replace keeps at most one child in the container, and commitAllowingStateLoss avoids an
     * exception if the callback arrives after state was saved.
     */
    private fun addFragment(f: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, f)
            .setMaxLifecycle(f, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        // The provider hands back the draw-video fragment, which is then placed into the container
        ComponentManager.instance.adComponent().
        loadDrawWidget(context, true, 2, FeedAdListener()) { fragment, _ ->
            csjFragment = fragment
            // Setting the reference first lets pause and resume reach this fragment.
            addFragment(fragment)
        }

    }

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    fun onVideoPause() {
        // Only the child's hidden hook is invoked; nothing is removed or hidden. Before the
        // callback delivers a fragment, this does nothing.
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }
}

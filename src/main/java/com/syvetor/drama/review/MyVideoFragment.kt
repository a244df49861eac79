/*
 * Hosts a VideoRecyclerView, built from a default VideoInitBean, inside the layout's container,
 * and forwards the fragment's pause and resume to it.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    private var container: FrameLayout? = null

    private var mVideoListView: VideoRecyclerView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    override fun onPause() {
        super.onPause()
        // Before the view is created, or when no container was found, the list is null and this
        // does nothing.
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)
        container?.let {
            mVideoListView = VideoRecyclerView(it.context, VideoInitBean())
            mVideoListView?.let {
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Index 0 places the list beneath any children already in the container, and it
                // fills the container in both directions.
                container?.addView(it,0,layoutParams)
            }
        }
    }
}

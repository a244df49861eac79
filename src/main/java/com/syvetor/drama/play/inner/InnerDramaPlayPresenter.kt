/*
 * Asks DataCenter for the drama detail of a video id and hands the result to the view, if one is
 * still attached.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaPlayView

class InnerDramaPlayPresenter(var view: DramaPlayView?) : BasePresenter {
    fun requestDramaDetail(videoId: String) {
        DataCenter.instance.requestDramaDetailZP(videoId) {
            view?.requestDramaDetailResult(it)
        }
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Dropping the view makes any callback arriving after destroy do nothing.
        view = null
    }

}

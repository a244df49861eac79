package com.syvetor.drama.play.inner

import unnamed.DramaListResponse

class UnlockFailureCallback(
    private val fragment: InnerDramaPlayFragment,
    private val topDrama: DramaListResponse.Data.ZpDrama,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(topDrama.episodeNo)
    }
}

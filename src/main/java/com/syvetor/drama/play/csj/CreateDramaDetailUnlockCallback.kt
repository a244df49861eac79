/*
 * Ignores the unlock count it receives. It builds a DramaDetailConfig from the presenter's
 * listener for this drama and sets the bottom offset. It then asks the drama provider to load the
 * detail for the item's gzdpDrama.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaDetailConfig
import unnamed.DramaItem

/**
 * getUnlockCount 的回调：以片段的播放回调与底部留白建短剧详情组件，组件经 CreateDramaDetailWidgetCallback 回到片段
 */
internal class CreateDramaDetailUnlockCallback(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val bottomOffset: Int
) : (Int) -> Unit {
    override fun invoke(unlockCount: Int) {
        // When the presenter has no callback, the config gets a null listener.
        val config = DramaDetailConfig(presenter.callback?.requestDramaDetailOnIGZDPDramaListener(dramaItem))
        config.bottomOffset = bottomOffset
        ComponentManager.getInstance().getDramaProvider()
            .loadDetail(context, dramaItem.gzdpDrama, config, CreateDramaDetailWidgetCallback(presenter))
    }
}

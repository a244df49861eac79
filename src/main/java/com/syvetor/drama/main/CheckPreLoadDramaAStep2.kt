/*
 * Acts as a Boolean callback that, when the flag is true, hands work to the main service from
 * ComponentManager. That work requests the drama list from DataCenter and opens the first drama in
 * DramaPlayActivity. It then routes to a page whose path ends with that drama's name. The route is
 * posted to the UI thread 300 ms after openDrama is called, so the two navigations run in that
 * order.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.ActivityRouter
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.StringDecoder

// 通过主服务加载短剧列表，打开第一部短剧后再跳转
class CheckPreLoadDramaAStep2 constructor(
    private val activity: Activity
) : (Boolean) -> Unit {


    override fun invoke(p1: Boolean) {
        if (p1) {
            ComponentManager.instance
                .getMainService().runTask { loadDramaListAndRoute(activity) }
        }
    }

    private fun loadDramaListAndRoute(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().requestDramaList {
            // An empty list ends the flow: no drama is opened and no route is scheduled.
            if (it.isNotEmpty()) {
                // 打开列表中的第一部短剧
                val drama = it[0]
                DramaPlayActivity.openDrama(
                    drama.dramaId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    activity
                )

                DelayedTaskRunner.runOnUiThreadDelayed({
                    routeToDramaDetail(activity, drama)
                }, 300L)
            }
        }
    }

    /**
     * The route string is a prefix from StringDecoder followed by dramaName, and the final true
     * argument is passed to ActivityRouter unchanged.
     */
    private fun routeToDramaDetail(
        activity: Activity,
        it: DramaItem
    ) {
        ActivityRouter.navigate(
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.dramaName,
            true
        )
    }

}

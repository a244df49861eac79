/*
 * Acts only when told the user is new: on the main service it requests the drama list, opens the
 * first drama in DramaPlayActivity, then 300 ms later routes to a destination built from a decoded
 * prefix plus that drama's name. A null or empty list ends the flow with nothing opened.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.ActivityRouter
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder

class ShowRedPocketAction(
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(isNewUser: Boolean) {
        if (!isNewUser) return
        val service = ComponentManager.getInstance().getMainService()
        service.post {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().requestDramaList { list ->
                if (!list.isNullOrEmpty()) {
                    val drama = list.get(0)
                    val dramaId = drama.dramaId
                    DramaPlayActivity.openDrama(
                        dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        1,
                        "",
                        activity
                    )
                    // Posted 300 ms after openDrama is called, so this navigation is issued after
                    // the play screen launch.
                    DelayedTaskRunner.postDelayed({
                        ActivityRouter.navigate(
                            activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.dramaName,
                            true
                        )
                    }, 300L)
                }
            }
        }
    }
}

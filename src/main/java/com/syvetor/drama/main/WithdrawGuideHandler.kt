/*
 * Reacts to a Boolean result by possibly opening a drama. Nothing happens unless the result is
 * true and UserUtil.isStatusCode15 accepts the stored withdrawGuideTest value. It then waits for
 * the main service through runWhenReady and requests the drama list from DataCenter. It opens the
 * first entry in DramaPlayActivity and later navigates with ActivityRouter to a route made of a
 * decoded prefix followed by that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityRouter
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder

internal class WithdrawGuideHandler(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(showRewardPopup: Boolean) {
        // Both conditions are required. With false, or with a code the predicate rejects, the call
        // returns without effect.
        if (showRewardPopup && UserUtil.isStatusCode15(withdrawGuideTest)) {
            ComponentManager.instance.mainService.runWhenReady {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                // Open the first drama in the list, then route to its page shortly after
                DataCenter.instance.requestDramaList {
                    // An empty list ends the flow silently: neither the play screen nor the route
                    // is opened.
                    if (it.isNotEmpty()) {
                        val drama = it.first()
                        DramaPlayActivity.openDrama(
                            drama.dramaId,
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ),
                            1, "", activity
                        )
                        // Navigation is scheduled 300 after openDrama through DelayedTaskRunner,
                        // so it follows the request to open the play screen and reuses the same
                        // drama's name.
                        DelayedTaskRunner.runDelayed({
                            ActivityRouter.navigate(
                                activity, StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ) + drama.dramaName, true
                            )
                        }, 300L)
                    }
                }
            }
        }
    }
}

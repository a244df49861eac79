/*
 * Sends the user to a purchase page through ARouter. When an ActivityDestroyedEvent arrives, it
 * closes the unlock dialog, stops listening, forces a DataCenter refresh and then asks the
 * presenter to unlock the episode with a movie ticket. run must come first, since it registers the
 * listener on the default EventBus.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityDestroyedEvent
import unnamed.DramaItem
import unnamed.PlayStateEvent
import unnamed.StringDecoder

internal class InnerBuyDoneListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {

    /**
     * Delivered only while registered, which run arranges; unregistering here keeps a second event
     * from repeating the refresh.
     */
    @Subscribe
    fun eventInnerBuyDone(event: ActivityDestroyedEvent) {
        //关闭解锁弹窗
        activity.unlockDramaDialog.dismissNoAnimation()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val dataCenter: DataCenter = DataCenter.getInstance()
        dataCenter.forceRefresh(BuyDoneRefreshCallback(activity, unLockEpisode))
    }


    override fun run() {
        // The check lets run be called again without a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(activity)
    }
}

// 开通会员回来刷新会员状态后，再用电影票解锁该集（会员可直接解锁）
internal class BuyDoneRefreshCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {

    /**
     * The refreshed flag is not read, so the event and ticket request happen in every case.
     */
    override fun invoke(refreshed: Boolean) {
        EventBus.getDefault().post(PlayStateEvent(1))
        (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(unLockEpisode, null)
    }
}

package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityDestroyedEvent
import unnamed.DramaItem
import unnamed.StringDecoder

internal class InnerBuyDoneListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {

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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(activity)
    }
}

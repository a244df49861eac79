package com.syvetor.drama.router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DelayedTaskRunner
import unnamed.LocalStatsStore
import unnamed.DateUtils2
import unnamed.StringDecoder

object JumpToDramaInnerBuyActivityInnerCallback : (Boolean) -> Unit {
    override fun invoke(isCanGoInnerBuy: Boolean) {
        if (isCanGoInnerBuy) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val showSplashValueTime: Long = LocalStatsStore.getValueTime()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val showSplashValueTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    DateUtils2.formatTimestamp(showSplashValueTime)
            val innerBuyInterval: Int = UserGroupTestManager.getInstance().getTimeoutSeconds()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val innerBuyIntervalStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    innerBuyInterval

            val nowTime: Long = System.currentTimeMillis()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val nowTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    DateUtils2.formatTimestamp(nowTime)

            if (nowTime - showSplashValueTime >= innerBuyInterval * 60 * 1000) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ComponentManager.getInstance().businessService().runWhenReady {
                    DelayedTaskRunner.runOnMainThread {
                        if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                            val activityList: MutableList<Activity> = ActivityUtils.getActivityList()
                            val currentActivity: Activity? = when {
                                activityList.isNotEmpty() -> {
                                    if (activityList.size > 1) {
                                        // 获取列表中的倒数第二个元素 (最后一个元素的前一个元素)
                                        activityList.get(activityList.size - 2)
                                    } else {
                                        // 列表只有一个元素，直接获取第一个
                                        activityList.get(0)
                                    }
                                }
                                else -> null // 列表为空，返回 null
                            }
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                )
                                .navigation(currentActivity)
                        }
                    }
                }
            }
        }
    }
}

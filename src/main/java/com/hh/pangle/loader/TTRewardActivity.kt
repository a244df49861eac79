/*
 * Posts one task that calls onShow and then onReward, so the two reports always arrive together
 * and in that order.
 */
package com.hh.pangle.loader

import unnamed.DelayedTaskRunner

/**
 * 短剧 SDK 自定义解锁广告的展示回报：应用自己的激励广告已在解锁流程里看过，
 * 这里在主线程依次告诉 SDK“已展示”和“已发奖励”
 */
object TTRewardActivity {

    fun start(onShow: () -> Unit, onReward: () -> Unit) {
        DelayedTaskRunner.post {
            onShow()
            onReward()
        }
    }
}

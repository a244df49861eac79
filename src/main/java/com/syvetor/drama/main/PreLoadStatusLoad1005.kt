/*
 * Handles the red pocket check result for user status 1005, as set up by PreLoadUserStatusHandler.
 * On success it loads through ACompareLoadCenter, shows CPOnSPage with the withdraw prize suffix
 * and schedules the tab switch ad preload after 30000. On failure it only schedules that preload,
 * after 3000.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.NoticeActCenter
import unnamed.StringDecoder

internal class PreLoadStatusLoad1005(private val activity: Activity) : BoolIntCallback<Boolean, Int, Unit> {
    override operator fun invoke(success: Boolean, status: Int) {
        if (success) {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val yfContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NoticeActCenter.PRIZE_SUFFIX_WITHDRAW
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.show(activity, NoticeActCenter.PRIZE_SUFFIX_WITHDRAW, null)
            // This matches the sequence and delays of the status code branch in
            // PreLoadLotteryCallback.
            DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 30000)
        } else {
            DelayedTaskRunner.postDelayed(Runnable { TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity) }, 3000)
        }
    }
}

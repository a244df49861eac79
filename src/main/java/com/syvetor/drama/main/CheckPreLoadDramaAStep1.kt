/*
 * Serves as a one-argument Boolean callback that warms up ad content for the given activity. When
 * the flag is true, it preloads CPOnSPage with PromptTexts.noticeText and asks the shared
 * ACompareLoadCenter to load one slot. Separately, a status check on withdrawGuideTest decides
 * whether a Tab-switch ad preload is scheduled through DelayedTaskRunner.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DelayedTaskRunner
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * 打开 CPOnSPage 并预加载广告；满足用户条件时 30 秒后预加载 Tab 切换广告
 */
class CheckPreLoadDramaAStep1 constructor(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {


    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.noticeText
            CPOnSPage.preload(activity, PromptTexts.noticeText)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadSingle(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }

        // This check runs whether p1 is true or false. Any one of the four status codes is enough
        // to schedule the delayed preload.
        if (UserUtil.isStatusCode1102(withdrawGuideTest) ||
            UserUtil.isStatusCode1103(withdrawGuideTest) ||
            UserUtil.isStatusCode1106(withdrawGuideTest) ||
            UserUtil.isStatusCode1104(withdrawGuideTest)
        ) {
            // 30 秒后预加载 Tab 切换广告
            DelayedTaskRunner.runDelayed({
                preLoadTabAd(activity)
            }, 30 * 1000L)
        }
    }

    /**
     * Hands the held activity to the TabSwitchUtil singleton, which does the actual preload.
     */
    private fun preLoadTabAd(activity: Activity) {
        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
    }
}

/*
 * Decides whether to show an already-loaded ad once a fast-ad config arrives. It compares the ad's
 * ecpm with the config's minimum and uses the time left in the presenter's timeout window, read
 * from timeoutMillis and lastTimestamp. If the ecpm meets the minimum, showAdCallback receives
 * true and the ad is shown. Otherwise showAdCallback receives false and nothing is shown. In both
 * cases the action runs at once when the window has passed, or is posted to DelayedTaskRunner for
 * the remaining milliseconds.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder
import unnamed.UserInfo2

class NewUserInnerScreenAdLoadedCallback(
    private val dramaA: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
): ((UserInfo2.FastAdConfig?) -> Unit) {

    override fun invoke(it: UserInfo2.FastAdConfig?){
        // A null config gives a minimum of 0.0, so the check below passes for any ecpm of zero or
        // more.
        val firstAdEcpm = it?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val taskTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adInfo.ecpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdEcpm
        val now = System.currentTimeMillis()
        // 进 APP 结束超限时间
        val timeoutMillis = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.lastTimestamp)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val taskTimeOutTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.lastTimestamp) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(now) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                timeoutMillis + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (dramaA.adInfo.ecpm >= firstAdEcpm){
            // The test is strictly greater than zero, so a remaining time of exactly 0 shows the
            // ad immediately.
            if (timeoutMillis > 0) {
                // Local copies are what the delayed lambda captures and uses when it runs after
                // timeoutMillis.
                val lastAd = dramaA
                val showAdCallback = showAdCallback
                val activity = activity
                DelayedTaskRunner.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val innerT = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastAd.adRequest.getPositionId()
                    // The callback hears true before showAd is called, so the listener is told of
                    // the show before the ad starts.
                    showAdCallback?.invoke(true)
                    lastAd.showAd(activity)
                }, timeoutMillis)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val t3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adRequest.getPositionId()
                showAdCallback?.invoke(true)
                dramaA.showAd(activity)
            }
        }else {
            // 广告 ECPM 低于配置值，不展示（有剩余时间则延后回调）
            if (timeoutMillis > 0) {
                // The false result is still held back until the window ends, so callers get the
                // outcome at the same point as in the show path.
                DelayedTaskRunner.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, timeoutMillis)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}

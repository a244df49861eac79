/*
 * One-argument callback that, when its flag is true, starts a single load through
 * ACompareLoadCenter for the held activity; a false flag does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

internal class PreLoadLotteryLoad(private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(canLottery: Boolean) {
        if (canLottery) {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

/*
 * Has the same two-argument hook shape as the other preload steps but covers three slots. With a
 * true flag, it makes three sequential loadSingle calls on ACompareLoadCenter.instance for the
 * held activity, each keyed by a StringDecoder result.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.BoolIntCallback
import unnamed.StringDecoder

/**
 * 预加载三个广告位
 */
class CheckPreLoadDramaAStep4 constructor(
    private val activity: Activity
) : BoolIntCallback<Boolean, Int, Unit> {

    /**
     * A false flag returns without loading anything, and p2 never affects which slots are
     * requested.
     */
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

            ACompareLoadCenter.instance
                .loadSingle(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
            ACompareLoadCenter.instance
                .loadSingle(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
        }
    }
}

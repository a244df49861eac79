/*
 * Reports a quit event when the app goes to the background and does nothing when it returns to the
 * foreground.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTrackReporter
import unnamed.IIi1Ill

/**
 * 应用切后台回调
 * 切到后台时使用 activity 的剧信息上报埋点。
 */
class AppForegroundListener constructor(private val activity: DramaPlayActivity) :
    Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {

    }

    /**
     * Reads the constructor's activity, not this parameter, so the report uses that screen's
     * current drama and module fields.
     */
    override fun onBackground(activity: Activity?) {
        DramaTrackReporter.trackQuit(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
    }
}

/*
 * The drama service hands back a page object, and callers pass in listeners for page lifecycle,
 * playback, unlock interaction and feed clicks. Every page, video and interaction callback
 * receives a nullable KsDrama, and TubeListener receives a nullable TubeDetail.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.KsDrama
import unnamed.TubeDetail

/** 快手内容页（短剧播放页、剧集流）及其回调。 */
interface GZKsContentPage {

    /** 建好的内容页。 */
    interface ContentPage {
        fun getFragment(): Fragment

        fun onBackPressed(): Boolean
    }

    interface PageListener {
        fun onPageEnter(drama: KsDrama?)

        fun onPageLeave(drama: KsDrama?)

        fun onPagePause(drama: KsDrama?)

        fun onPageResume(drama: KsDrama?)
    }

    interface VideoListener {
        fun onVideoPlayStart(drama: KsDrama?)

        fun onVideoPlayCompleted(drama: KsDrama?)

        fun onVideoPlayProgress(drama: KsDrama?, currentPlayTime: Int, totalDuration: Int)

        fun onVideoPlayPaused(drama: KsDrama?)

        fun onVideoPlayResume(drama: KsDrama?)

        /**
         * This is the only VideoListener method with an empty default body, so implementers may
         * leave it out.
         */
        fun onVideoPlayError(drama: KsDrama?, errorCode: Int, errorExtra: Int) {
        }
    }

    interface InteractListener {

        /** 看激励视频解锁的结果。 */
        interface RewardCallback {
            fun onRewardArrived()

            fun onRewardFail(nextStep: Int)
        }

        fun showAdIfNeeded(activity: Activity?, drama: KsDrama?, rewardCallback: RewardCallback?)

        /**
         * isNeedBlock defaults to this method, so overriding needUnlock alone changes both
         * answers.
         */
        fun needUnlock(drama: KsDrama?): Boolean

        /** 这一集是否要挡住（未解锁）。 */
        fun isNeedBlock(drama: KsDrama?): Boolean = needUnlock(drama)
    }

    /** 剧集流里点了一部剧。 */
    fun interface TubeListener {
        /**
         * TubeListener is a fun interface, so a Kotlin lambda can be passed as the callback to
         * createKsFeed.
         */
        fun onTubeChannelClick(tube: TubeDetail?)
    }
}

/*
 * Connects the KsAdSDK short-drama ("tube") API to the app's GZKsContentPage interfaces, turning
 * SDK content items and channel data into KsDrama and TubeDetail objects. Each DramaKSLoader
 * caches a KsTubePage, a KSTubeParam and a KsScene, each built lazily on first use. It also keeps
 * the listeners of the most recently opened content page. The SDK callbacks on every content page
 * read those listener fields when an event fires, so opening another page or calling
 * clearListeners redirects or silences events from earlier pages. Drama lists arrive
 * asynchronously through KSTubeLoadListener adapters, and requestAllDramas chains page requests
 * until an empty page arrives.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoCollector
import unnamed.KsDrama
import unnamed.StringDecoder
import unnamed.TubeDetail

class DramaKSLoader {

    /**
     * Created once by getOrCreateTubePage from the first id and context given. requestDramasByIds,
     * requestTubePage, requestAllDramas and openContentPage all share it, and later ids are
     * ignored.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Set only on the first createTubePage call, so later calls with other episode counts keep the
     * first values. loadPreloadedContentPage also reads this field, together with scene.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * The same nullable-typed null is used for all three listeners. They are replaced on every
     * content-page open and read by the SDK callbacks at event time, not captured when the page is
     * opened.
     */
    private var pageListener = null as? GZKsContentPage.PageListener
    private var videoListener = null as? GZKsContentPage.VideoListener
    private var interactListener = null as? GZKsContentPage.InteractListener
    /**
     * Built from the id of the first createTubePage call. It stays null until then.
     */
    private var scene: KsScene? = null

    companion object Converter {
        /**
         * Returns null when the item is null or carries no tubeData. Otherwise it copies the item
         * fields and the tube fields into a new KsDrama and keeps the SDK item itself in
         * contentItem.
         */
        fun KsContentPage.ContentItem?.toDramaItem(): KsDrama? {
            if (this == null) return null
            var tubeInfo = tubeData ?: return null
            return KsDrama().apply {
                this.id = this@toDramaItem.id
                this.position = this@toDramaItem.position
                this.videoDuration = this@toDramaItem.videoDuration
                this.info = KsDrama.KsDramaInfo().apply {
                    this.authorId = tubeInfo.authorId
                    this.authorName = tubeInfo.authorName
                    this.tubeId = tubeInfo.tubeId
                    this.tubeName = tubeInfo.tubeName
                    this.episodeNumber = tubeInfo.episodeNumber
                    this.totalEpisodeCount = tubeInfo.totalEpisodeCount
                    this.playCount = tubeInfo.playCount
                    this.coverUrl = tubeInfo.coverUrl
                    this.isFinished = tubeInfo.isFinished
                    this.isLocked = tubeInfo.isLocked
                    this.freeEpisodeCount = tubeInfo.freeEpisodeCount
                    this.unlockEpisodeCount = tubeInfo.unlockEpisodeCount
                }
                this.contentItem = this@toDramaItem
            }
        }

        /**
         * Keeps the SDK object in kSTubeDetailParam. openContentPage and loadPreloadedContentPage
         * pass that field back to loadTubeContentPage, so a TubeDetail not made here opens with a
         * null parameter.
         */
        fun KSTubeChannelData?.toDramaChannel(): TubeDetail? {
            if (this == null) return null
            return TubeDetail().apply {
                this.authorId = this@toDramaChannel.authorId
                this.authorName = this@toDramaChannel.authorName
                this.tubeId = this@toDramaChannel.tubeId
                this.tubeName = this@toDramaChannel.tubeName
                this.totalEpisodeCount = this@toDramaChannel.totalEpisodeCount
                this.playCount = this@toDramaChannel.playCount
                this.coverUrl = this@toDramaChannel.coverUrl
                this.isFinished = this@toDramaChannel.isFinished
                this.freeEpisodeCount = this@toDramaChannel.freeEpisodeCount
                this.unlockEpisodeCount = this@toDramaChannel.unlockEpisodeCount
                this.kSTubeDetailParam = this@toDramaChannel
            }
        }
    }

    /**
     * Never invokes callBack on error or when tubeList is null, so a failed request gives the
     * caller no answer at all. Entries whose conversion yields null are dropped by mapNotNull.
     */
    class QuietTubeListCallback(
        val callBack: ((tubes: List<TubeDetail>) -> Unit)?
    ) : KSTubeLoadListener {
        override fun onError(
            code: Int,
            msg: String
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }
        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            tubeResult.tubeList?.let {  tubeList ->
                callBack?.invoke(tubeList.mapNotNull { it.toDramaChannel() })
            }
        }
    }

    /**
     * Invokes callBack exactly once per SDK result, with an empty list on error or a null
     * tubeList. requestAllPages treats an empty list as the end, so an error partway through ends
     * paging and delivers what was gathered so far.
     */
    class TubeListCallback(
        val callBack: ((tubes: List<TubeDetail>) -> Unit)?
    ) : KSTubeLoadListener {
        override fun onError(
            code: Int,
            msg: String
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack?.invoke(emptyList())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            tubeResult.tubeList?.let {  tubeList ->
                callBack?.invoke(tubeList.mapNotNull { it.toDramaChannel() })
            } ?: callBack?.invoke(emptyList())
        }
    }
    /**
     * Channel clicks go to the fixed tubeListener. Block and ad decisions read
     * loader.interactListener at call time, so they follow whichever content page was opened last.
     */
    class TubeInteractAdapter(
        val tubeListener: GZKsContentPage.TubeListener,
        private val loader: DramaKSLoader
    ) : KsTubePage.InteractListener {

        override fun isNeedBlock(contentItem: KsContentPage.ContentItem?): Boolean {
            // With no interact listener, for example after clearListeners, no item is blocked.
            return loader.interactListener?.isNeedBlock(contentItem.toDramaItem()) ?:false
        }

        override fun onTubeChannelClick(channelData: KSTubeChannelData?) {
            tubeListener.onTubeChannelClick(channelData.toDramaChannel())
        }

        override fun showAdIfNeeded(
            activity: Activity?,
            contentItem: KsContentPage.ContentItem?,
            rewardCallback: KsTubePage.RewardCallback?
        ) {
            // With no interact listener, nothing happens and the SDK's rewardCallback is never
            // answered.
            loader.interactListener?.showAdIfNeeded(
                activity,
                contentItem.toDramaItem(),
                RewardCallbackAdapter(rewardCallback)
            )
        }

        /**
         * Forwards reward results back to the SDK's callback. A null callback makes both methods
         * no-ops.
         */
        class RewardCallbackAdapter(
            private val callback: KsTubePage.RewardCallback?
        ) : GZKsContentPage.InteractListener.RewardCallback {

            override fun onRewardArrived() {
                callback?.onRewardArrived()
            }

            override fun onRewardFail(nextStep: Int) {
                callback?.onRewardFail(nextStep)
            }
        }
    }

    /**
     * If the SDK returned no page, getFragment hands back a new empty Fragment and back presses
     * report as not handled.
     */
    class TubePageWrapper(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
        override fun getFragment(): Fragment = page?.getFragment() ?: Fragment()
        override fun onBackPressed(): Boolean = page?.onBackPressed() ?: false
    }

    class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
        override fun getFragment(): Fragment = page?.getFragment() ?: Fragment()
        override fun onBackPressed(): Boolean = page?.onBackPressed() ?: false
    }

    /**
     * Behaves the same as ContentPageWrapper. loadPreloadedContentPage returns this type instead.
     */
    class ContentPageHolder(
        private val page: KsContentPage?,
    ) : GZKsContentPage.ContentPage {
        override fun getFragment(): Fragment = page?.getFragment() ?: Fragment()
        override fun onBackPressed(): Boolean = page?.onBackPressed() ?: false
    }


    /**
     * Loads a fresh tube page on each call from the stored scene and tubeParam rather than the
     * cached tubePage, and replaces the loader's listeners for every page already open.
     */
    fun loadPreloadedContentPage(
        tube: TubeDetail?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        // scene and tubeParam are still null unless createTubePage has run before this.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        val contentPage = tubePage?.loadTubeContentPage(tube?.kSTubeDetailParam)

        // Each forwarder goes through this@DramaKSLoader, so events reach whichever listener is
        // stored when they fire, not necessarily the one passed to this call.
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(itemData.toDramaItem())
            }

            override fun onPageLeave(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(itemData.toDramaItem())
            }

            override fun onPagePause(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(itemData.toDramaItem())
            }

            override fun onPageResume(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(itemData.toDramaItem())
            }
        })

        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(contentItem.toDramaItem())
            }

            override fun onVideoPlayError(
                contentItem: KsContentPage.ContentItem?,
                errorCode: Int,
                errorExtra: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(
                    contentItem.toDramaItem(),
                    errorCode,
                    errorExtra
                )
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(contentItem.toDramaItem())
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(contentItem.toDramaItem())
            }
            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(contentItem.toDramaItem())
            }
        })

        return ContentPageHolder(contentPage)
    }

    /**
     * The counts and id only take effect on the first call, because tubeParam and scene are built
     * only while null. Each call still loads a new page from the SDK.
     */
    fun createTubePage(
        context: Context?,
        id: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: GZKsContentPage.TubeListener

    ): GZKsContentPage.ContentPage {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoCollector.getDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        if (scene == null) {
            scene = KsScene.Builder(id).build()
        }

        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The adapter holds this loader so it can read interactListener when each callback
        // arrives.
        page?.setPageInteractListener(TubeInteractAdapter(listener, this))
        return TubePageWrapper(page)
    }

    /**
     * After this, page and video events are dropped, isNeedBlock answers false and ad requests get
     * no reply until a page is opened again with new listeners.
     */
    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * Unlike createTubePage, this builds its own scene and a parameter with zero free and unlock
     * episodes. Neither is stored in scene or tubeParam.
     */
    private fun getOrCreateTubePage(context: Context, id: Long): KsTubePage? {
        if (tubePage == null) {
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                KsScene.Builder(id).build(),
                KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoCollector.getDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    fun requestDramasByIds(
        context: Context,
        id: Long,
        dramaIds: List<Long>,
        callBack: ((tubes: List<TubeDetail>) -> Unit)?
    ) {
        val page = getOrCreateTubePage(context, id)
        // Uses the quiet callback, so callBack is not called if the request fails.
        page?.requestTube(dramaIds, QuietTubeListCallback(callBack))
    }

    /**
     * Passes the first returned drama, or null when the list is empty. On a failed request
     * callBack is never invoked.
     */
    fun requestDrama(context: Context, id: Long, dramaId: Long, callBack: ((tube: TubeDetail?) -> Unit)?) {
        this.requestDramasByIds(context, id, listOf(dramaId)) { tubes ->
            if (tubes.isNotEmpty()) callBack?.invoke(tubes[0])
            else callBack?.invoke(null)
        }
    }

    /**
     * The callback gets an empty list both on error and when the page has no entries, so the two
     * cases cannot be told apart here.
     */
    fun requestTubePage(
        context: Context,
        id: Long,
        pageIndex: Int,
        pageSize: Int,
        callBack: ((tubes: List<TubeDetail>) -> Unit)?
    ) {
        val page = getOrCreateTubePage(context, id)
        page?.requestTube(pageIndex, pageSize, TubeListCallback(callBack))
    }

    fun requestAllDramas(
        context: Context,
        id: Long,
        callBack: ((List<TubeDetail>) -> Unit)?
    ) {
        // Paging starts at index 1 with a new list that is filled across the chained requests.
        requestAllPages(context, id, 1, mutableListOf(), callBack)
    }

    // Requests pages of 30 one after another until an empty page arrives, then delivers everything collected.
    private fun requestAllPages(
        context: Context,
        posID: Long,
        page: Int,
        allGZdpDramas: MutableList<TubeDetail>,
        callBack: ((List<TubeDetail>) -> Unit)?
    ) {
        // Each next request is made from inside the previous callback. If pages 1 and 2 return 30
        // and 12 items and page 3 is empty, callBack gets one list of 42 after three requests. No
        // page limit exists beyond the first empty result.
        requestTubePage(context, posID, page, 30) { tubeList ->
            if (tubeList.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack?.invoke(allGZdpDramas)
            } else {
                // The same list object grows on every page and is finally handed to callBack.
                allGZdpDramas.addAll(tubeList)
                requestAllPages(context, posID, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    fun openContentPage(
        context: Context,
        id: Long,
        tube: TubeDetail?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Uses the shared cached tube page, so the id only matters if no page exists yet.
        val tubePage = getOrCreateTubePage(context, id)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        // A null tube or a TubeDetail without kSTubeDetailParam passes null to the SDK.
        val contentPage = tubePage?.loadTubeContentPage(tube?.kSTubeDetailParam)

        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageEnter(itemData.toDramaItem())
            }

            override fun onPageLeave(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageLeave(itemData.toDramaItem())
            }

            override fun onPagePause(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPagePause(itemData.toDramaItem())
            }

            override fun onPageResume(itemData: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPageResume(itemData.toDramaItem())
            }
        })

        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(contentItem.toDramaItem())
            }

            override fun onVideoPlayError(
                contentItem: KsContentPage.ContentItem?,
                errorCode: Int,
                errorExtra: Int
            ) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(
                    contentItem.toDramaItem(),
                    errorCode,
                    errorExtra
                )
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(contentItem.toDramaItem())
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(contentItem.toDramaItem())
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(contentItem.toDramaItem())
            }
        })

        // Wraps a possibly null page. The wrapper then serves an empty Fragment.
        return ContentPageWrapper(contentPage)
    }

    /**
     * Acts on whatever player the SDK considers current, not on a page opened by this loader.
     */
    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }
}

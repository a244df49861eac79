/*
 * Builds DPSdk news feed fragments, either the multi-tab feed or a single channel, and adds
 * tracking to their callbacks. Each factory method wraps a do-nothing delegate in
 * ContentNewsListener. That listener forwards most news callbacks and adds events on item click
 * and on the first finished refresh. The one-tab feed also gets ContentAdListener, which copies a
 * value from the ad-show map into the same ContentConfig the news listener holds, so later news
 * events carry it. Both methods dispatch a creation event after the SDK returns the fragment.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * Returns the multi-tab feed. Its ad callbacks go to PassThroughAdListener, so ad events here
     * are neither tracked nor forwarded, unlike in the one-tab feed.
     */
    fun createNewsTabs2(contentConfig: ContentConfig): Fragment {
        val fragment: Fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(ContentNewsListener(contentConfig, EmptyNewsTabListener()))
                .adListener(PassThroughAdListener())
        ).fragment
        // Runs only after createNewsTabs returns, so the event marks a built fragment, once per
        // call, not each time the fragment is shown.
        EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig).dispatch()
        return fragment
    }

    /**
     * Same flow as createNewsTabs2 but limited to channelCategory, with the refresh animation on
     * and ad events tracked. contentConfig is passed to both listeners as one object, so changes
     * the ad side makes to it reach events on the news side.
     */
    fun createNewsOneTab2(channelCategory: String, contentConfig: ContentConfig): Fragment {
        val fragment: Fragment =
            DPSdk.factory().createNewsOneTab(
                DPWidgetNewsParams
                    .obtain()
                    .channelCategory(channelCategory)
                    .showRefreshAnim(true)
                    .listener(ContentNewsListener(contentConfig, EmptyNewsOneTabListener()))
                    .adListener(ContentAdListener(contentConfig, EmptyAdListener()))
            ).fragment
        EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig).dispatch()
        return fragment
    }


    /**
     * Decorator over delegate: each callback runs delegate's version, some after dispatching an
     * event with config. Both fields are var, so reassigning them changes which target and which
     * config the following callbacks use.
     */
    class ContentNewsListener(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * Held per instance, so each fragment built by the factory reports its first finished
         * refresh once; later refreshes only forward.
         */
        private var firstRefresh: Boolean = true

        /**
         * Reads two entries from map and passes them to AppUtils3.shareText. A value that is not a
         * String makes the cast throw, and that, like any failure inside shareText, is swallowed.
         * It always returns true and never consults delegate, even when map is null.
         */
        override fun onDPNewsClickShare(map: MutableMap<String, Any>?): Boolean {
            try {
                if (map != null) {
                    AppUtils3.shareText(
                        map[StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        )] as String?,
                        map[StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        )] as String?
                    )
                }
            } catch (e: Exception) {
            }
            return true
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(map: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsFavor(map, p1)
        }

        override fun onDPNewsFilter(p0: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(p0)
        }

        /**
         * Dispatches the click event and stores config in DetailPageDurationTracker before
         * delegate runs, so the tracker already holds this config while delegate handles the
         * click.
         */
        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(config).dispatch()
            DetailPageDurationTracker.setContentConfig(config)
            delegate.onDPNewsItemClick(map)
        }

        override fun onDPNewsLike(map: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsLike(map, p1)
        }

        override fun onDPNewsOtherA(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsVideoDetailOrientation(map: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        override fun onDPRefreshFinish() {
            // Example: three refreshes finishing in a row give one event and three delegate calls.
            if (firstRefresh) {
                firstRefresh = false
                EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withContent(config).dispatch()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(map: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        override fun onDPStickView(p0: Context, p1: ViewGroup?): View? {
            return delegate.onDPStickView(p0, p1)
        }

        override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(p0)
        }

        override fun onDPVideoOver(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(p0)
        }

        override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(p0)
        }

    }


    /**
     * All ten overrides only call super, so this behaves like the base IDPAdListener; it keeps no
     * state and tracks nothing.
     */
    class PassThroughAdListener : IDPAdListener() {

        override fun onDPAdShow(p0: MutableMap<String, Any>?) {
            super.onDPAdShow(p0)
        }

        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
        }

        override fun onDPAdRequest(p0: MutableMap<String, Any>?) {
            super.onDPAdRequest(p0)
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
        }

        override fun onDPAdRequestSuccess(p0: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(p0)
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, p2)
        }

        override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
            super.onDPAdFillFail(p0)
        }

    }

    /**
     * Each override calls super first and then, except in onDPAdRequest, calls delegate. Only
     * onDPAdShow dispatches an event, using config.
     */
    class ContentAdListener(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdShow(params: MutableMap<String, Any>?) {
            super.onDPAdShow(params)
            delegate.onDPAdShow(params)
            // The builder is made before sourceId is updated, but withContent is called
            // afterwards, so the event carries the map's value when one is present.
            val eventB = EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val contentConfig = this.config
            params?.let {
                val sourceId =
                    params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                // A missing key or a non-String value leaves sourceId as it was. This writes into
                // the shared ContentConfig, so the ContentNewsListener built with the same object
                // reports the new sourceId on later clicks and refreshes.
                if (sourceId != null && sourceId is String) {
                    contentConfig.sourceId = sourceId
                }
            }
            eventB.withContent(contentConfig)
                .dispatch()
        }

        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        /**
         * Unlike the other callbacks here, the request is not passed on to delegate; nothing
         * happens when map is null.
         */
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + map
            }
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)

            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + map
            }
        }

        /**
         * super and delegate both receive the failure before any text is built, so they run even
         * when map is null.
         */
        override fun onDPAdRequestFail(p0: Int, p1: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, map)
            delegate.onDPAdRequestFail(p0, p1, map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + map + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + p0 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }

        override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)
            if (p0 != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + p0
            }
        }

    }


    /**
     * Do-nothing defaults that the factory methods pass in as delegates, so every forwarded
     * callback ends in the SDK base class behaviour.
     */
    class EmptyNewsTabListener : IDPNewsListener()

    class EmptyNewsOneTabListener : IDPNewsListener()

    class EmptyAdListener : IDPAdListener()
}

/*
 * Besides the identity and setup calls, four nested contracts cover news, an immersive video
 * stream and two drama sources. Each has abstract methods to implement and default methods that
 * only forward to them under another name, passing the same values. An implementation overrides
 * the abstract one, and both names then behave alike. Overriding a default as well would make the
 * two names diverge. The outer service extends ARouter's IProvider, so it is obtained by route.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.BoolIntCallback
import unnamed.ContentPosInfo
import unnamed.DramaDetailConfig
import unnamed.DramaWidget
import unnamed.PageNavigator
import unnamed.ScriptInfo
import unnamed.TubeDetail

/**
 * 三方内容 SDK（短剧、资讯、快手内容）的服务，经 ARouter 取得。
 * 调用方有几处用的是另一个名字，接口里的同名默认方法把它们接到实现的方法上。
 */
interface IThirdGGSdkService : IProvider {

    fun getServiceTag(): String

    fun getSourceName(): String

    fun getVersionCode(): Int

    fun refreshComponent()

    fun initSdk(context: Context?)

    /** 资讯。 */
    interface NewsService {
        fun attachFragment(fragment: Fragment, isFragment: Boolean, tabNo: Int)

        // Overriding attachFragment alone covers this name too.
        fun prepareNewsFragment(fragment: Fragment, isFragment: Boolean, tabNo: Int) =
            attachFragment(fragment, isFragment, tabNo)

        // The result comes back through pager, a nullable (Fragment) -> Unit, rather than as a
        // return value.
        fun openContentFragment(context: Context?, posInfo: ContentPosInfo?, pager: ((Fragment) -> Unit)?)

        // loadNewsFragment passes its channel argument into this contentId slot.
        fun openContentWithTag(context: Context?, contentId: String?, originTime: ContentPosInfo?, pager: ((Fragment) -> Unit)?)

        // channel goes in as contentId and extra as originTime, so the two parameter lists must
        // change together.
        fun loadNewsFragment(context: Context?, channel: String?, extra: ContentPosInfo?, pager: ((Fragment) -> Unit)?) =
            openContentWithTag(context, channel, extra, pager)
    }

    /** 沉浸式视频流。 */
    interface DrawService {
        /**
         * The page is delivered through fragBuilder, whose type arguments are Fragment and
         * PageNavigator.PageListener. pageListener itself must not be null.
         */
        fun openPage(context: Context?, isFragment: Boolean, tabNo: Int, pageListener: PageNavigator, fragBuilder: BoolIntCallback<in Fragment, in PageNavigator.PageListener, Unit>?)

        /**
         * Forwards every argument unchanged to openPage.
         */
        fun loadDrawWidget(context: Context?, isFragment: Boolean, tabNo: Int, pageListener: PageNavigator, fragBuilder: BoolIntCallback<in Fragment, in PageNavigator.PageListener, Unit>?) =
            openPage(context, isFragment, tabNo, pageListener, fragBuilder)
    }

    /** 快手短剧。 */
    interface DramaKSService {
        fun pauseContent()

        fun release()

        fun refreshContent()

        fun preload(context: Context?, cId: Long)

        /**
         * The ContentPage is returned directly, and clicks on an item are reported through
         * callback, a TubeListener.
         */
        fun createKsFeed(context: Context?, page: Long, count: Int, keyword: Int, callback: GZKsContentPage.TubeListener): GZKsContentPage.ContentPage

        /**
         * All four listeners may be null.
         */
        fun createKsPage(
            detail: TubeDetail?,
            listener: GZKsContentPage.PageListener?,
            drama: GZKsContentPage.VideoListener?,
            dramaKSActionListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage

        fun loadFeedList(context: Context, page: Long, ci: ((List<TubeDetail>) -> Unit)?)

        fun loadFilteredList(context: Context, page: Long, ids: List<Long>, ci: ((List<TubeDetail>) -> Unit)?)

        /**
         * Unlike the other list loaders, loadPagedList takes a non-null callback.
         */
        fun loadPagedList(context: Context, page: Long, recommendUserType: Int, delta: Int, ci: (List<TubeDetail>) -> Unit)

        fun loadContentRange(context: Context, limitTime: Long, keyword: Long, ci: ((TubeDetail?) -> Unit)?)

        /**
         * Same arguments as createKsFeed; it returns the ContentPage that createKsFeed builds.
         */
        fun createContentPage(context: Context?, page: Long, count: Int, keyword: Int, callback: GZKsContentPage.TubeListener) =
            createKsFeed(context, page, count, keyword, callback)

        /**
         * Forwards to createKsPage with the listeners in the same order.
         */
        fun loadContentPage(
            detail: TubeDetail?,
            listener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ) = createKsPage(detail, listener, videoListener, interactListener)

        /**
         * resume maps to refreshContent and pause maps to pauseContent; release has no alias.
         */
        fun resume() = refreshContent()

        fun pause() = pauseContent()
    }

    /** 穿山甲短剧。 */
    interface DramaService {
        fun loadChannelList(context: Context, keyword: String, ig: (List<ScriptInfo>) -> Unit)

        fun loadPageWithKeyword(context: Context, keyword: String, page: Int, pageSize: Int, seq: (List<ScriptInfo>) -> Unit)

        fun loadItem(context: Context, tubeId: Long, cb: (ScriptInfo?) -> Unit)

        fun loadAll(context: Context, ig: (List<ScriptInfo>) -> Unit)

        fun getPersonRec(): Boolean

        fun setPersonalRec(recommend: Boolean)

        fun loadRecommendList(context: Context, ts: (List<ScriptInfo>) -> Unit)

        fun loadListPaged(context: Context, pos: Int, start: Int, ts: (List<ScriptInfo>) -> Unit)

        /**
         * This untilTime parameter carries the id list, as requestDramaDetails shows by passing
         * its ids here.
         */
        fun loadByIds(context: Context, untilTime: List<Long>, pageId: (List<ScriptInfo>) -> Unit)

        fun loadPageRange(context: Context, originTime: Int, count: Int, ts: (List<ScriptInfo>) -> Unit)

        /**
         * This is the only DramaService call whose result is a single DramaWidget; posInfo and ei
         * must not be null.
         */
        fun loadDetail(context: Context, posInfo: ScriptInfo, ei: DramaDetailConfig, ts: (DramaWidget) -> Unit)

        /**
         * requestDramaList forwards to loadRecommendList, loadDramaList to loadAll, and
         * requestDramaDetails to loadByIds.
         */
        fun requestDramaList(context: Context, ts: (List<ScriptInfo>) -> Unit) = loadRecommendList(context, ts)

        fun loadDramaList(context: Context, ig: (List<ScriptInfo>) -> Unit) = loadAll(context, ig)

        fun requestDramaDetails(context: Context, ids: List<Long>, cb: (List<ScriptInfo>) -> Unit) = loadByIds(context, ids, cb)
    }
}

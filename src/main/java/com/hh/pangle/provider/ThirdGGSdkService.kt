/*
 * Exposes one routed service object that implements several third-party content service interfaces
 * and passes most calls to the PangleContentADHelper singleton, which builds the pages, widgets
 * and list requests. initSdk sets up that helper and ContentSdk, but only when FeatureCache
 * reports content as enabled and a context is supplied. Callbacks received here are handed on
 * unchanged, so list and page results come back through them rather than as return values; only
 * the two page factories return a ContentPage directly. The two content-fragment openers share
 * createConfig to turn a ContentPosInfo into a ContentConfig, report that config through
 * EventTracker, and then build the widget with it.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppConstants
import unnamed.AppUtils
import unnamed.BoolIntCallback
import unnamed.ContentPosInfo
import unnamed.ContentSdk
import unnamed.DebugConfig
import unnamed.DramaDetailConfig
import unnamed.DramaWidget
import unnamed.EventTracker
import unnamed.FeatureCache
import unnamed.FragmentPageHelper
import unnamed.PageNavigator
import unnamed.ScriptInfo
import unnamed.Settings4
import unnamed.StringDecoder
import unnamed.TubeDetail

/**
 * Registered under this route path, so callers obtain the service by path lookup through the
 * router and share the instance it supplies.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {
    override fun getServiceTag(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSourceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getVersionCode(): Int {
        return 3020142
    }

    override fun refreshComponent() {
        // Refreshes only the component identified by NEWS_COMPONENT_ID, using whatever context the
        // manager currently holds rather than one passed in.
        ComponentManager.getInstance().refreshComponent(ComponentManager.getInstance().currentContext(), NEWS_COMPONENT_ID)
    }

    /**
     * Does nothing; SDK setup happens in initSdk instead.
     */
    override fun init(context: Context?) {

    }

    override fun initSdk(context: Context?) {
        // Both checks must pass, so with content disabled or a null context neither the helper nor
        // ContentSdk is set up.
        if (FeatureCache.getInstance().isContentEnabled() && context != null){
            PangleContentADHelper.getInstance()
                .initPangleContent(context)
            // The setting's enabled flag follows DebugConfig.isDebug(), so it is on only in debug
            // builds.
            val config = Settings4.builder()
                .setEnabled(DebugConfig.isDebug())
                .build()
            // ContentSdk receives the application object from AppUtils rather than the context
            // argument.
            ContentSdk.initialize(AppUtils.getApplication(), config)
        }
    }

    override fun pauseContent() {
        PangleContentADHelper.getInstance().clearKsListeners()
    }

    override fun release() {
        PangleContentADHelper.getInstance().refreshKsCache();
    }

    override fun refreshContent() {
        PangleContentADHelper.getInstance().clearKsCache();
    }

    override fun openPage(context: Context?, isFragment: Boolean, tabNo: Int, pageListener: PageNavigator, fragBuilder: BoolIntCallback<in Fragment, in PageNavigator.PageListener, Unit>?) {
        // A null context or a null fragBuilder turns this into a silent no-op, so neither the
        // widget nor any callback is produced.
        if (context!=null&&fragBuilder!=null){
            PangleContentADHelper.getInstance()
                .buildDrawWidget(context,isFragment,tabNo,pageListener,fragBuilder)
        }

    }

    override fun loadChannelList(context: Context, keyword: String, ig: (List<ScriptInfo>) -> Unit) {
        // Uses the same searchDrama entry and true flag as loadPageWithKeyword, but without page
        // and page-size arguments.
        PangleContentADHelper.getInstance()
            .searchDrama(context,keyword,true,ig)
    }

    override fun createKsFeed(
        context: Context?,
        page: Long,
        count: Int,
        keyword: Int,
        callback: GZKsContentPage.TubeListener
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.getInstance().createKsFeedPage(context,page,count,keyword,callback)
    }

    /**
     * Does nothing; cId is ignored.
     */
    override fun preload(context: Context?, cId: Long) {

    }

    override fun loadFeedList(context: Context, page: Long, ci: ((List<TubeDetail>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaList(context,page,ci)
    }

    override fun createKsPage(
        detail: TubeDetail?,
        listener: GZKsContentPage.PageListener?,
        drama: GZKsContentPage.VideoListener?,
        dramaKSActionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.getInstance().createKsContentPage(detail,listener,drama,dramaKSActionListener)
    }

    override fun loadPageWithKeyword(context: Context, keyword: String, page: Int, pageSize: Int, seq: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().searchDrama(context,keyword,true,page,pageSize,seq)
    }

    override fun loadItem(context: Context, tubeId: Long, cb: (ScriptInfo?) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context,tubeId,cb)
    }

    override fun loadFilteredList(context: Context, page: Long, ids: List<Long>, ci: ((List<TubeDetail>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaListByIds(context,page,ids,ci)
    }

    override fun loadAll(context: Context, ig: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context,ig)
    }

    override fun getPersonRec(): Boolean {
        // The personal-recommendation flag is read from and written to DPUpdate, so this service
        // keeps no copy of it.
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(recommend: Boolean) {
        DPUpdate.setPersonalRec(recommend)
    }

    override fun loadDetail(
        context: Context,
        posInfo: ScriptInfo,
        ei: DramaDetailConfig,
        ts: (DramaWidget) -> Unit
    ) {
        PangleContentADHelper.getInstance().createDramaDetail(context,posInfo,ei,ts)
    }

    override fun loadRecommendList(context: Context, ts: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context,ts)
    }

    override fun loadPagedList(context: Context, page: Long, recommendUserType: Int, delta: Int, ci: (List<TubeDetail>) -> Unit) {
        PangleContentADHelper.getInstance().requestKsNewsList(context,page,recommendUserType,delta,ci)
    }

    override fun loadListPaged(context: Context, pos: Int, start: Int, ts: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context,pos,start,ts)
    }

    override fun loadByIds(context: Context, untilTime: List<Long>, pageId: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context,untilTime,pageId)
    }

    override fun loadPageRange(context: Context, originTime: Int, count: Int, ts: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context,originTime,count,ts)
    }

    override fun loadContentRange(context: Context, limitTime: Long, keyword: Long, ci: ((TubeDetail?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaPage(context,limitTime,keyword,ci)
    }

    override fun attachFragment(fragment: Fragment, isFragment: Boolean, tabNo: Int) {
        // Builds the page helper for this fragment and issues its request straight away.
        FragmentPageHelper.of(fragment,isFragment,tabNo)
            .requestByType()
    }

    override fun openContentFragment(
        context: Context?,
        posInfo: ContentPosInfo?,
        pager: ((Fragment) -> Unit)?
    ) {
        // Without both a context and a pager, nothing is reported and no widget is built.
        if (context != null) {
            if (pager != null) {
                // Replaces any channel ids the caller set with an empty list before the config
                // copies them; if posInfo is null, this step is skipped and the config gets null
                // channel ids.
                posInfo?.channelIds=ArrayList()
                var fea = createConfig(posInfo)
                // The report carries the same config object that is then handed to the widget
                // builder.
                EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(fea)
                    .report()
                PangleContentADHelper.getInstance().buildNewsTabsWidget(context, fea,pager)
            }
        }

    }

    override fun openContentWithTag(
        context: Context?,
        contentId: String?,
        originTime: ContentPosInfo?,
        pager: ((Fragment) -> Unit)?
    ) {
        if (context != null) {
            if (contentId != null) {
                if (pager != null) {
                    // Narrows the channels to the one requested id, e.g. contentId "a" gives
                    // channelIds ["a"]; a null originTime skips this, yet the widget is still
                    // built with contentId.
                    originTime?.channelIds= arrayListOf(contentId)
                    var fea = createConfig(originTime)
                    EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withContent(fea)
                        .report()
                    PangleContentADHelper.getInstance().buildNewsOneTabWidget(context, contentId,fea,pager)
                }
            }
        }

    }

    /**
     * Copies position id, name, channel ids and session id from posInfo, so a null posInfo yields
     * a config with all four null; prdId is always AppConstants.PRD_ID.
     */
    private fun createConfig(posInfo:ContentPosInfo?):ContentConfig{
        var fea=ContentConfig()
        fea.contentPosId = posInfo?.posId
        fea.contentPosName = posInfo?.posName
        fea.prdId = AppConstants.PRD_ID
        fea.channelIds = posInfo?.channelIds
        fea.setSessionId(posInfo?.sessionId)
        return fea
    }

    companion object {
        /**
         * 业务组件ID
         */
        private const val NEWS_COMPONENT_ID = 1000006
    }
}

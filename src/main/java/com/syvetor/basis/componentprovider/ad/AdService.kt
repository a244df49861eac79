/*
 * preInit may run on its own or as the first step of init. init then adds the one-time Application
 * setup and marks the service ready, after which isSupported answers true whatever ad type is
 * asked.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Application
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AdCallback4
import unnamed.AdComponent2
import unnamed.AdConfigManager2
import unnamed.AdInitParams
import unnamed.AdSourceManager
import unnamed.ActivityLifecycleTracker
import unnamed.EventTracker3
import unnamed.ImageDownloadManager
import unnamed.AdRequest
import unnamed.AppSdk
import unnamed.AppStateEvent
import unnamed.SdkConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * [IAdService] 的实现：记下初始化状态，把 SDK 配置交给 [AppSdk]，广告由 [IAdProvider] 创建的加载器加载。
 * 初始化（同意隐私之后）时登记 [ActivityLifecycleTracker]，它的前后台事件交给主业务服务；装上埋点的拦截器
 * （[EventTracker3.reportDeviceInfo]），建广告源管理 [AdSourceManager]（同 SourceLoader）。
 */
open class AdService : IAdService {

    private var application: Application? = null
    private var params: AdInitParams? = null
    /**
     * Set only at the end of init; it keeps later preInit calls from resetting the SDK init state,
     * and isSupported answers from it.
     */
    private var initialized = false
    private var testDeviceId: String? = null

    override fun setup(application: Application, preInit: Boolean) {
        this.application = application
    }

    override fun preInit(application: Application, params: AdInitParams) {
        this.application = application
        this.params = params
        // The SDK config is replaced on every preInit, including the one that runs inside init.
        AppSdk.setAppConfig(SdkConfigManager.getInstance().getConfig(params))
        if (!initialized) {
            AppSdk.setInitState(true, false)
        }
    }

    override fun init(application: Application, params: AdInitParams) {
        preInit(application, params)
        // trackedApp is static, so the lifecycle callbacks, the downloader, the device report and
        // the EventBus subscriber are set up once per Application, even if init runs again.
        if (trackedApp !== application) {
            trackedApp = application
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(AppSdk.getAppConfig()))
            ImageDownloadManager.initDownloader(application)
            EventTracker3.getInstance(application).reportDeviceInfo()
            // EventBus throws when a subscriber that is already registered registers again, so the
            // check comes first.
            if (!EventBus.getDefault().isRegistered(AppStateForwarder)) {
                EventBus.getDefault().register(AppStateForwarder)
            }
        }
        AdConfigManager2.getInstance().init()
        AdSourceManager.getInstance(AppSdk.getAppConfig())
        initialized = true
        AppSdk.setInitState(false, true)
    }

    override fun getSDKVersionCode(): Int = 0

    override fun getSdkVersionName(): String? = null

    override fun setTestDeviceId(deviceId: String?) {
        testDeviceId = deviceId
    }

    override fun loadAd(request: AdRequest, callback: AdCallback4?): AdComponent2 {
        // Each call builds a new loader through the ad provider from ComponentManager; the
        // listener is attached before load, so no early callback is missed.
        val loader = ComponentManager.getInstance().getAdComponent().createAdLoader(request)
        loader.setAdListener(callback)
        loader.load()
        return loader
    }

    override fun isSupported(adType: Int): Boolean = initialized

    companion object {
        /** 已登记前后台跟踪的 Application（本类与 [ExtraAdService] 共用一次）。 */
        private var trackedApp: Application? = null
    }

    /** [ActivityLifecycleTracker] 的 [AppStateEvent]：1 前台，2 后台，交给主业务服务。 */
    object AppStateForwarder {
        @Subscribe
        fun onAppStateEvent(event: AppStateEvent) {
            // States other than 1 and 2 are ignored.
            when (event.state) {
                1 -> ComponentManager.getInstance().getProvider().onAppForeground()
                2 -> ComponentManager.getInstance().getProvider().onAppBackground()
            }
        }
    }
}

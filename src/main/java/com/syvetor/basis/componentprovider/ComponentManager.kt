/*
 * Acts as one process-wide locator: its single instance is created with the companion and reached
 * through several static spellings, and each service is resolved in one of three ways. Core
 * services are Kotlin lazy properties built on first use. Optional implementations are
 * instantiated by reflection from their class name and cached in a map. ARouter services are
 * looked up by route path on every call. Many accessor names return the same field, so switching a
 * caller from one alias to another never changes which object it gets.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.ad.IAdProvider
import com.syvetor.basis.componentprovider.ad.IAdService
import com.syvetor.basis.componentprovider.ad.IAdsService
import com.syvetor.basis.componentprovider.app.AppConfigComponent
import com.syvetor.basis.componentprovider.app.IAppComponent
import com.syvetor.basis.componentprovider.app.IModuleProvider
import com.syvetor.basis.componentprovider.news.NewsComponent
import com.syvetor.basis.componentprovider.config.ConfigService
import com.syvetor.basis.componentprovider.config.IConfigService
import com.syvetor.basis.componentprovider.density.DensityService
import com.syvetor.basis.componentprovider.density.IDensityService
import com.syvetor.basis.componentprovider.device.DeviceService
import com.syvetor.basis.componentprovider.device.IDeviceService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.basis.componentprovider.module.IModuleService
import com.syvetor.basis.componentprovider.navigation.INavigationService
import com.syvetor.basis.componentprovider.navigation.NavigationService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.push.PushService
import com.syvetor.basis.componentprovider.sdkinit.ISdkInitService
import com.syvetor.basis.componentprovider.sdkinit.SdkInitService
import com.syvetor.basis.componentprovider.stat.IStatService
import com.syvetor.basis.componentprovider.stat.ITaskService
import com.syvetor.basis.componentprovider.stat.StatService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.thread.IThreadService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thread.ThreadService
import com.syvetor.basis.componentprovider.user.IUserService

/**
 * 各模块服务的入口。调用方用不同的写法取单例（instance / getInstance() / Companion /
 * Holder）和服务；同一服务的几个名字指向同一个对象。
 * 由 ARouter 提供的服务按 @Route 路径取；其余的实现按类名建一次。
 */
class ComponentManager private constructor() {

    /**
     * Cache of reflected implementations keyed by class name; it is read and written only under
     * its own lock, inside service.
     */
    private val services = HashMap<String, Any?>()

    /** 按类名建一次实现（实现类要能无参构造）。 */
    @Suppress("UNCHECKED_CAST")
    private fun <T> service(className: String): T = synchronized(services) {
        // getOrPut under the lock builds each class at most once, even with concurrent callers. If
        // the class is missing or has no no-arg constructor, the reflection exception reaches the
        // caller and nothing is cached, so the next call tries again. Because the cast is
        // unchecked, a wrong type surfaces as a ClassCastException in the typed accessor rather
        // than here.
        services.getOrPut(className) { Class.forName(className).getDeclaredConstructor().newInstance() } as T
    }

    /** ARouter 提供的服务（按 @Route 路径）。 */
    @Suppress("UNCHECKED_CAST")
    private fun <T> route(path: String): T = ARouter.getInstance().build(path).navigation() as T

    /**
     * Kotlin's default lazy is synchronized, so each core service is built once even when several
     * threads reach it first.
     */
    private val mainServiceImpl: IMainService by lazy { MainService() }
    private val threadServiceImpl: IThreadService by lazy { ThreadService() }
    private val configServiceImpl: IConfigService by lazy { ConfigService() }
    private val deviceServiceImpl: IDeviceService by lazy { DeviceService() }
    /**
     * Typed as the concrete StatService because it is returned both as IStatService and as
     * ITaskService.
     */
    private val statServiceImpl: StatService by lazy { StatService() }
    private val pushServiceImpl: IPushService by lazy { PushService() }
    private val navigationServiceImpl: INavigationService by lazy { NavigationService() }
    /**
     * Kept concrete for the same reason: it serves both as IAppComponent and as IModuleProvider.
     */
    private val appComponentImpl: AppConfigComponent by lazy { AppConfigComponent() }
    private val densityServiceImpl: IDensityService by lazy { DensityService() }
    private val sdkInitServiceImpl: ISdkInitService by lazy { SdkInitService() }
    private val newsComponentImpl: NewsComponent by lazy { NewsComponent() }

    /** 主业务服务。 */
    fun getProvider(): IMainBusinessService = route(MAIN_BUSINESS_PATH)

    /** 三方内容 SDK 的服务：短剧、快手短剧、资讯和视频流都由它提供。 */
    private fun thirdSdk(): IThirdGGSdkService = route(THIRD_SDK_PATH)

    /**
     * The single third-party SDK service is routed again on every call and cast to each of its
     * nested roles; if the routed object does not implement a role, that accessor throws
     * ClassCastException.
     */
    fun getDramaProvider(): IThirdGGSdkService.DramaService = thirdSdk() as IThirdGGSdkService.DramaService

    /**
     * Goes through getDramaProvider, so it also routes through ARouter on every call.
     */
    fun dramaService(): IThirdGGSdkService.DramaService = getDramaProvider()

    fun getKsDramaService(): IThirdGGSdkService.DramaKSService = thirdSdk() as IThirdGGSdkService.DramaKSService

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = getKsDramaService()

    fun getNewsProvider(): IThirdGGSdkService.NewsService = thirdSdk() as IThirdGGSdkService.NewsService

    /** 资讯组件（频道与频道内容，内容 SDK 的资讯加载）。 */
    fun getNewsComponent(): NewsComponent = newsComponentImpl

    fun adComponent(): IThirdGGSdkService.DrawService = thirdSdk() as IThirdGGSdkService.DrawService

    /** 当前页面（没有时为 Application）。 */
    fun currentContext(): Context = ActivityUtils.getTopActivity() ?: Utils.getApp()

    /** 按组件 id 重新初始化组件（资讯组件即三方内容 SDK）。 */
    fun refreshComponent(context: Context?, componentId: Int) {
        // Only the news component id re-runs the SDK initialization, and any other id is ignored;
        // the context is passed on even when it is null.
        if (componentId == NEWS_COMPONENT_ID) {
            thirdSdk().initSdk(context)
        }
    }

    fun getMainService(): IMainService = mainServiceImpl

    /**
     * Renamed on the JVM because the property's default getter name would clash with the
     * getMainService() function above.
     */
    @get:JvmName("mainService")
    val mainService: IMainService get() = mainServiceImpl

    val introMainService: IMainService get() = mainServiceImpl

    fun getMainProvider(): IMainService = mainServiceImpl

    fun getComponent(): IMainService = mainServiceImpl

    fun businessService(): IMainService = mainServiceImpl

    fun getSdkComponent(): IMainService = mainServiceImpl

    fun getDelayed(): IMainService = mainServiceImpl

    fun threadProvider(): IThreadService = threadServiceImpl

    fun threadService(): IThreadService = threadServiceImpl

    fun getConfigProvider(): IConfigService = configServiceImpl

    fun getConfig(): IConfigService = configServiceImpl

    fun getAppConfig(): IConfigService = configServiceImpl

    fun getAppProvider(): IConfigService = configServiceImpl

    fun getSwitchService(): IConfigService = configServiceImpl

    fun getDeviceService(): IDeviceService = deviceServiceImpl

    fun getDeviceProvider(): IDeviceService = deviceServiceImpl

    fun getAboutService(): IDeviceService = deviceServiceImpl

    fun getComponentProvider(): IDeviceService = deviceServiceImpl

    fun getStatService(): IStatService = statServiceImpl

    fun getStatisticsProvider(): IStatService = statServiceImpl

    fun getCountService(): IStatService = statServiceImpl

    /**
     * The task-facing aliases return the same StatService object as the stat ones.
     */
    fun getSyncService(): ITaskService = statServiceImpl

    fun getTaskService(): ITaskService = statServiceImpl

    fun getPushService(): IPushService = pushServiceImpl

    fun getNavigation(): INavigationService = navigationServiceImpl

    fun getAppComponent(): IAppComponent = appComponentImpl

    fun currentModuleProvider(): IModuleProvider = appComponentImpl

    fun getDensityService(): IDensityService = densityServiceImpl

    /** 三方 SDK 能否初始化。 */
    fun getSdkInitService(): ISdkInitService = sdkInitServiceImpl

    /**
     * Every reflected accessor goes through service, so aliases that share a class-name constant,
     * such as getModuleService and getAppService, return the same cached object.
     */
    fun getModuleService(): IModuleService = service(MODULE_SERVICE)

    fun getAppService(): IModuleService = service(MODULE_SERVICE)

    fun getAds(): IAdsService = service(ADS_SERVICE)

    /**
     * Declared as a property, but every read passes through the cached lookup, so repeated reads
     * return the same instance.
     */
    val innerBuyService: ISyhInnerBuyService get() = service(INNER_BUY_SERVICE)

    fun getAdProvider(): IAdProvider = service(AD_PROVIDER)

    fun getErrorCodes(): IAdProvider = service(AD_PROVIDER)

    fun getAdComponent(): IAdProvider = service(AD_PROVIDER)

    fun getAdService(): IAdService = service(AD_SERVICE)

    fun getExtraAdService(): IAdService = service(EXTRA_AD_SERVICE)

    fun getSyhService(): ISyhService = service(SYH_SERVICE)

    fun getAdCacheProvider(): ISyhService = service(SYH_SERVICE)

    fun getUserService(): IUserService = service(USER_SERVICE)

    fun getUserProvider(): IUserService = service(USER_SERVICE)

    fun configService(): IUserService = service(USER_SERVICE)

    fun getAccountService(): IAccountService = service(ACCOUNT_SERVICE)

    fun getApiInfo(): IAccountService = service(ACCOUNT_SERVICE)

    /**
     * Holds the route paths and class names used for lookups; a class name is resolved only when
     * it is first requested, so an absent implementation fails at that call and not at startup.
     */
    companion object {
        private const val MAIN_BUSINESS_PATH = "/main_business/service/main"
        private const val THIRD_SDK_PATH = "/thridAd/provider/thridAdSdk"
        private const val NEWS_COMPONENT_ID = 1000006
        private const val AD_PROVIDER = "com.syvetor.basis.componentprovider.ad.AdProvider"
        private const val AD_SERVICE = "com.syvetor.basis.componentprovider.ad.AdService"
        private const val EXTRA_AD_SERVICE = "com.syvetor.basis.componentprovider.ad.ExtraAdService"
        private const val SYH_SERVICE = "com.syvetor.basis.componentprovider.syh.SyhService"
        private const val MODULE_SERVICE = "com.syvetor.basis.componentprovider.module.ModuleService"
        private const val ADS_SERVICE = "com.syvetor.basis.componentprovider.ad.AdsService"
        private const val INNER_BUY_SERVICE = "com.syvetor.basis.componentprovider.syh.InnerBuyService"
        private const val USER_SERVICE = "com.syvetor.basis.componentprovider.user.UserService"
        private const val ACCOUNT_SERVICE = "com.syvetor.basis.componentprovider.account.AccountService"

        // Created eagerly when the companion is initialized; every static entry point below
        // returns this same object.
        private val INSTANCE = ComponentManager()

        /** Java 写法 `ComponentManager.companion.getInstance()`。 */
        @JvmField
        val companion: Companion = this

        /** Java 写法 `ComponentManager.holder.getInstance()`。 */
        @JvmField
        val holder: Holder = Holder

        // JvmName avoids a clash between this property's default getter and the getInstance()
        // function; Java sees the getter as instanceValue().
        @get:JvmName("instanceValue")
        val instance: ComponentManager get() = INSTANCE

        // Kotlin callers can write ComponentManager.getInstance(); without @JvmStatic, Java
        // callers go through Companion or one of the fields above.
        fun getInstance(): ComponentManager = INSTANCE

        fun instance(): ComponentManager = INSTANCE

        /** 前后台广告与页面栈（`getProvider().getAds()` / `getNavigation()`）。 */
        fun getProvider(): ComponentManager = INSTANCE

        /** 账号等服务（`getServiceProvider().getAccountService()`）。 */
        fun getServiceProvider(): ComponentManager = INSTANCE
    }

    object Holder {
        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE
    }
}

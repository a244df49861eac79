/*
 * The splash screen, the main Activity and app-level events call into the main business module
 * through these hooks. They cover splash intent, result and finish; window setup; privacy and
 * permission checks; main Activity lifecycle; Fragment creation; back handling; JSON config
 * pushes; ad show and click; and user-state queries. The interface extends ARouter's IProvider, so
 * an implementation is obtained by route and also carries IProvider's init(Context).
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent2
import unnamed.DialogConfig
import unnamed.MainEntryView
import unnamed.MainReturnListener
import unnamed.PermissionCallback
import unnamed.ResultCallback
import unnamed.RouteInfo

/** 主业务模块提供给宿主（启动页、主页面、应用前后台）的服务，经 ARouter 取得。 */
interface IMainBusinessService : IProvider {

    /** 主页面 Fragment 建好后的回调。 */
    fun interface FragmentCallback {
        /**
         * FragmentCallback is a fun interface, so a Kotlin lambda can be passed wherever it is
         * expected.
         */
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun initVideoPlayer()

    fun initAdLoader()

    fun getDebugModel(): DebugModel?

    fun getAgreementUrl(): String?

    fun getPrivacyUrl(): String?

    fun getCustomTabPath(): String?

    fun getResultCallback(): ResultCallback<Boolean>?

    fun getMainReturnListener(): MainReturnListener?

    fun onSplashIntent(activity: Activity?, intent: Intent?)

    fun onSplashFinish(finish: Boolean)

    /**
     * The arguments match Activity.onActivityResult, so the splash Activity can forward its result
     * unchanged.
     */
    fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun setupSplashWindow(activity: Activity)

    fun useCustomSplash(): Boolean

    fun showSplashAd(): Boolean

    /**
     * The outcome comes back as separate allow and deny Runnables, either of which may be null,
     * instead of a return value.
     */
    fun showPrivacyDialog(activity: Activity?, allowCallback: Runnable?, denyCallback: Runnable?)

    /**
     * Unlike the splash hooks, both arguments are non-null. The callback is a plain Runnable, so
     * it carries no outcome.
     */
    fun checkBeforeStart(activity: Activity, callback: Runnable)

    fun checkPermission(callback: PermissionCallback?)

    fun onMainActivityCreated(activity: Activity?)

    fun onMainCreated(activity: Activity?, savedInstanceState: Bundle?)

    fun onMainResumed(activity: Activity?)

    fun onMainDestroyed(activity: Activity?)

    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun setupMainWindow(activity: Activity)

    /**
     * Nothing is returned. The Fragment arrives later through FragmentCallback, and that callback
     * may be null.
     */
    fun createMainFragment(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)

    /**
     * Unlike createMainFragment, this returns the tab Fragment directly and may return null.
     */
    fun createTabFragment(routeInfo: RouteInfo?): LayoutBaseFragment?

    fun createEntryView(): MainEntryView?

    fun interceptBack(): Boolean

    fun backToMain(): Boolean

    fun hideTabBar(): Boolean

    fun isPageEnabled(path: String?): Boolean

    fun onAppConfig(json: JSONObject?)

    fun applyTestSwitch(json: JSONObject?)

    fun applyUserGroupConfig(json: JSONObject?)

    fun onAppForeground()

    fun onAppBackground()

    /**
     * SensorMainBusinessService gives onAdShow, onAdClick and onAppForeground empty bodies, so
     * subclasses override only what they report.
     */
    fun onAdShow(component: AdComponent2?)

    fun onAdClick(component: AdComponent2?)

    fun showDialog(config: DialogConfig?)

    fun onLogout()

    fun isNewUser(): Boolean

    fun isVipUser(): Boolean

    fun isTeenMode(): Boolean

    /**
     * The result is Boolean?, so an implementation can return null as a third answer besides true
     * and false.
     */
    fun forceShowGuide(): Boolean?

    fun isSpecialChannel(): Boolean

    fun isSpecialEnvironment(): Boolean

    /**
     * Like forceShowGuide, this may answer null as well as true or false.
     */
    fun matchEnvironmentFlag(): Boolean?

    fun specialTag(): String
}

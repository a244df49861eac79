/*
 * Builds route strings for the drama module's web pages and opens them through ARouter, and
 * decides which withdrawal screen or popup to show. The route values are computed once, when the
 * object is first used. Each one starts from a base path picked by resolveBasePath, or from
 * DeviceInfoCollector.getOaidOrDefault called with the debug flag, and is followed by a decoded
 * segment. The navigation methods pass the chosen route as a string extra to an ARouter
 * destination along with boolean extras. jumpToWithDrawShowGuide chains callbacks from
 * OperateModeUtil and DataCenter, while the jumpToWithdraw wrappers and fuLiPage only forward into
 * it or into FuLiPageCallback.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AppConstants7
import unnamed.DebugConfig
import unnamed.DecimalUtils
import unnamed.DeviceInfoCollector
import unnamed.StringDecoder
import unnamed.WithdrawalTracker

object DramaRouterPath {

    /**
     * These two must stay declared above every property that calls resolveBasePath. Object
     * properties are initialised in textual order, so a later declaration would still be null when
     * the paths below read it.
     */
    val releaseBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val debugBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Evaluated once at object initialisation, so a later change in OAID state does not alter this
     * or the other route vals.
     */
    val fullBasePath = resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val userRoutePath =
        resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (AppConstants7.configString42)

    val withdrawRoutePath =
        resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (AppConstants7.configString42)

    /**
     * This and the following routes share the prefix from getOaidOrDefault with the debug flag and
     * differ only in their decoded suffix.
     */
    val guideRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val cashRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val redPacketRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val loginRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val adRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val webBasePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val mainRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val dataRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val moduleRoutePath =
        DeviceInfoCollector.getOaidOrDefault(
            DebugConfig.isDebug()
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())


    // Chooses between the two base paths depending on the current environment
    private fun resolveBasePath(): String {
        // Returns debugBasePath when DeviceInfoCollector.isUnsetOaid() is true, and
        // releaseBasePath otherwise.
        return if (DeviceInfoCollector.isUnsetOaid()) debugBasePath else releaseBasePath
    }

    /**
     * Unlike the vals, this is recomputed on each call, so the trailing routeParam reflects
     * whichever module provider ComponentManager holds at call time.
     */
    fun buildUserPath(): String {
        return fullBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (AppConstants7.configString42) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ComponentManager.getInstance().currentModuleProvider().routeParam()
    }

    fun openRouteWithArg(arg: String) {
        // Since the parameter is non-null, TextUtils.isEmpty only catches an empty argument. For
        // example, arg "a" gives dataRoutePath, then a decoded segment, then "a", while "" leaves
        // dataRoutePath unchanged.
        val routePath = if (!TextUtils.isEmpty(arg)) {
            dataRoutePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + arg
        } else {
            dataRoutePath
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun buildPathWithArg(arg: String): String {
        // Appends the argument without the emptiness check that openRouteWithArg makes, so an
        // empty arg still adds the decoded segment.
        return moduleRoutePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + arg
    }

    /**
     * Runs through asynchronous callbacks, so it returns before any navigation or popup happens.
     * Every branch ends in one ARouter navigation, one popup payload, or nothing.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.instance.fetchOperateMode { operateMode ->
            if (operateMode != 5) {
                DataCenter.instance.getUserMode2 { mode ->
                    if (mode == null) {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                if (needAd) {
                                    webBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                } else {
                                    webBasePath
                                }
                            )
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                        return@getUserMode2
                    }
                    // Checked before the version test, so a mode matching containsKeyword2 opens
                    // mainRoutePath even if it is not a lottery-and-level version.
                    if (DataCenter.instance.containsKeyword2(mode)) {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mainRoutePath)
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                        return@getUserMode2
                    }
                    // Modes that fail this test end here with no navigation. A null activity below
                    // also ends with nothing, because the popup needs an activity.
                    if (!DataCenter.instance.isLotteryAndLevelWithdrawVersion(mode)) {
                        return@getUserMode2
                    }
                    if (activity != null) {
                        if (showGuide) {
                            // With no withdraw info, the payload flag is sent as false without
                            // looking up the balance.
                            DataCenter.instance.currentBalanceCouldWithDrawInfo { withdrawInfo ->
                                if (withdrawInfo == null) {
                                    val obj = JSONObject()
                                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                    DramaCommonWebView.popupManager.sendPayload(activity, obj)
                                } else {
                                    DataCenter.instance.getBalanceInfo { balance ->
                                        val obj = JSONObject()
                                        // The flag is true when the amount is not greater than the
                                        // balance. For example, amount 0.3 against balance 1.0
                                        // gives true, and amount 5 against balance 1.0 gives
                                        // false. The balance is converted to a string for the
                                        // decimal comparison.
                                        if (!DecimalUtils.isGreaterThan(
                                                withdrawInfo.amount,
                                                balance.balance.toString()
                                            )
                                        ) {
                                            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                        } else {
                                            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                        }
                                        DramaCommonWebView.popupManager.sendPayload(activity, obj)
                                    }
                                }
                            }
                        } else {
                            // Without the guide, the popup receives a null payload instead of a
                            // JSON object.
                            DramaCommonWebView.popupManager.sendPayload(activity, null)
                        }
                    }
                }
            } else {
                // Tracking is recorded before navigating, and only on this operate-mode branch.
                WithdrawalTracker.trackActivity()
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        guideRoutePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }
    }

    /**
     * Forces needAd to false and passes showGuide through.
     */
    fun jumpToWithdrawAd(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    /**
     * Forces showGuide to false, so when an activity is present the popup gets a null payload.
     */
    fun jumpToWithdrawGuide(activity: Activity?, needAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    fun jumpToWithdraw(activity: Activity?) {
        // Calls through with both flags false.
        jumpToWithdrawGuide(activity, false)
    }

    fun fuLiPage(callback: (String) -> Unit) {
        // The route is chosen inside FuLiPageCallback once the operate mode arrives, and it is
        // returned through callback rather than navigated to.
        OperateModeUtil.instance.fetchOperateMode(FuLiPageCallback(callback))
    }

    fun openWithdrawPage() {
        // Built on each call so routeParam is current; it sets a false boolean extra and then a
        // true one.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                withdrawRoutePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        ComponentManager.getInstance().currentModuleProvider().routeParam()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openUserPage() {
        // Same shape as openWithdrawPage, but starts from userRoutePath.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                userRoutePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        ComponentManager.getInstance().currentModuleProvider().routeParam()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }
}

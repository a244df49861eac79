/*
 * Presenter for the home screen that handles WeChat login, caches and delivers the user's bind
 * info, and forwards DataCenter results to a DramaHomeView. Login runs loginByWeChat, then
 * loginWithAccount, then refreshUserInfo(false). That fetches user info, saves it through
 * MmkvJsonStore and passes it to applyBindInfo. The loaded flag is set and cleared in
 * applyBindInfo and checked by loadCurrentUser, so a user already shown is not logged in again.
 * Results arriving after destroy are dropped because view is null.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AppUtils
import unnamed.BasePresenter
import unnamed.BeanCallback
import unnamed.MmkvJsonStore
import unnamed.CachedInfoBean
import unnamed.DramaHomeView
import unnamed.StringDecoder
import unnamed.ToastFactory
import unnamed.WeChatAuthCallback

class DramaHomePresenter : BasePresenter {

    var view: DramaHomeView? = null

    // Whether the bind info has already been delivered to the view
    private var loaded = false

    override fun destroy() {
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Shown as the failure callback of loginWithAccount; the message comes from StringDecoder.
     */
    private fun showErrorToast(context: Context) {
        ToastFactory.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * On success this calls refreshUserInfo(false), which skips the cache and always goes to the
     * network.
     */
    private fun loadUserInfo(context: Context, info: AccountInfo) {
        ComponentManager.getInstance().getApiInfo()
            .loginWithAccount(
                info,
                { refreshUserInfo(false) },
                { showErrorToast(context) }
            )
    }

    /**
     * Empty or null bindInfo clears loaded and sends an empty string, so a later login can run
     * again. Non-empty bindInfo delivers a name only the first time. After that, calls send
     * nothing until an empty bindInfo resets the flag.
     */
    private fun applyBindInfo(info: CachedInfoBean) {
        val bindInfo = info.bindInfo
        if (bindInfo.isNullOrEmpty()) {
            loaded = false
            view?.userBindInfoCallback("")
        } else {
            if (!loaded) {
                loaded = true
                val nickname = info.nickname
                // A null or empty nickname falls back to defaultName.
                view?.userBindInfoCallback(if (nickname.isNullOrEmpty()) info.defaultName else nickname)
            }
        }
    }

    fun loadCurrentUser() {
        // Returns early once bind info is shown, and stops with a toast when overlay permission is
        // missing.
        if (loaded) return
        if (!AppUtils.hasOverlayPermission(AppUtils.getApplication())
        ) {
            ToastFactory.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getApiInfo()
            .loginByWeChat(
                AppUtils.getApplication(),
                object : WeChatAuthCallback {
                    override fun onSuccess(info: AccountInfo?) {
                        // A success without account info is treated as a failure and only toasts.
                        if (info == null) {
                            ToastFactory.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            return
                        }
                        loadUserInfo(AppUtils.getApplication(), info)
                    }

                    // Cancel and error both end with a toast and start no retry.
                    override fun onCancel() {
                        ToastFactory.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    override fun onError(errorMessage: String?) {
                        ToastFactory.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                })
    }

    fun requestAllDramaListByHeatTypeForView() {
        DataCenter.getInstance().requestDramaListByHeatType(){
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaList {
            view?.dramaListHistoryCallback(it)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode2 {
            view?.userModeCallback(it)
        }
    }

    /**
     * With force true, a cached entry that parses into a CachedInfoBean is applied and no request
     * is made. An empty cache or a failed parse falls through to the network. With force false the
     * cache is never read, and force is also passed on to requestUserInfo.
     */
    fun refreshUserInfo(force: Boolean) {
        if (force) {
            // Try the cached user info first
            val data = MmkvJsonStore.loadCachedValue(JSONObject()
                .apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            if (!TextUtils.isEmpty(data)) {
                val cached = JSON.parseObject(data, CachedInfoBean::class.java)
                if (cached != null) {
                    applyBindInfo(cached)
                    return
                }
            }
        }
        ComponentManager.getInstance().getApiInfo()
            .requestUserInfo(object : BeanCallback {
                override fun onSuccess(info: CachedInfoBean?) {
                    // Null info and errors are ignored, so the view and loaded stay as they were.
                    if (info == null) return
                    // Cache the fetched info before applying it
                    MmkvJsonStore.saveCachedValue(JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
                    })
                    applyBindInfo(info)
                }

                override fun onError(s: String?) {}
            }, force)
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    /**
     * The user mode is fetched first. The level is refreshed only when
     * isLotteryAndLevelWithdrawVersion accepts that result, and the balance is requested only
     * after that refresh calls back.
     */
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode2 { result ->
            val dataCenter = DataCenter.getInstance()
            if (dataCenter.isLotteryAndLevelWithdrawVersion(result)) {
                dataCenter.refreshUserLevel { requestBalanceInfo() }
            }
        }
    }
}

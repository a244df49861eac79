/*
 * Notifies login listeners with true after the server accepts an account and with false on reset,
 * iterating over a copy so a listener may remove itself during the callback. WeChat login works in
 * two parts: the request is queued with the module before the login starts, and the module's
 * result or WeChat's reply later reaches WeChatLoginRequest, which answers the caller's
 * WeChatAuthCallback.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import android.text.TextUtils
import com.talratra.guang.base.beans.UserInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import unnamed.AccountApi
import unnamed.AccountInfo
import unnamed.AccountStore
import unnamed.AdConfig2
import unnamed.AdService
import unnamed.BeanCallback
import unnamed.CachedInfoBean
import unnamed.ModuleManager
import unnamed.RemoteConfigManager
import unnamed.ResultCallback
import unnamed.ServerConfig
import unnamed.WeChatAuthCallback

/** 微信登录在模块里的场景：2 的结果先交给 enqueuePending 记下的请求（CallbackDispatcher） */
private const val WECHAT_LOGIN_SCENE = 2

/**
 * [IAccountService] 的实现：登录完成时把账号记在 [AccountStore]，记着账号 id 即已登录，[reset]（退出）清掉；
 * 账号信息经 [RemoteConfigManager.fetchBean]（AccountApi）查询；微信登录经微信登录支付模块（[AdService]），
 * 微信回调页把微信的回答交回这次登录。
 */
class AccountService : IAccountService {

    /**
     * Not synchronized; duplicate registrations are kept and each copy is notified, while remove
     * drops only the first match.
     */
    private val loginListeners = mutableListOf<ResultCallback<Boolean>>()

    /**
     * A null user id and an empty one both count as logged out.
     */
    override fun isLoggedIn(): Boolean = !TextUtils.isEmpty(AccountStore.getInstance().userId)

    override fun addLoginListener(listener: ResultCallback<Boolean>) {
        loginListeners.add(listener)
    }

    override fun removeLoginListener(listener: ResultCallback<Boolean>) {
        loginListeners.remove(listener)
    }

    override fun reset() {
        AccountStore.getInstance().clearUserId()
        loginListeners.toList().forEach { it.onResult(false) }
    }

    override fun queryAccountInfo(callback: ResultCallback<Boolean>?) {
        // Reduces the fetched bean to success or failure; with a null callback the fetch still
        // runs and its result is dropped.
        RemoteConfigManager.getInstance().fetchBean(object : BeanCallback {
            override fun onSuccess(info: CachedInfoBean?) {
                callback?.onResult(true)
            }

            override fun onFail(message: String?) {
                callback?.onResult(false)
            }
        })
    }

    override fun requestUserInfo(callback: BeanCallback?, useCache: Boolean) {
        // With useCache set and a cached bean present, the callback is answered at once with no
        // fetch; otherwise a fresh fetch runs.
        val cached = if (useCache) RemoteConfigManager.getInstance().cachedBean else null
        if (cached != null) callback?.onSuccess(cached) else fetchUserInfo(callback)
    }

    override fun fetchUserInfo(callback: BeanCallback?) {
        RemoteConfigManager.getInstance().fetchBean(callback)
    }

    override fun loginByWeChat(context: Context, callback: WeChatAuthCallback) {
        // The !! throws if the module is not registered, before any request has been queued.
        val module = ModuleManager.getModule(AdService::class.java)!!
        // Queued before the login starts, so the module's answer for this scene already has a
        // receiver.
        module.enqueuePending(WeChatLoginRequest(callback))
        module.startWxLogin(context, WECHAT_LOGIN_SCENE, null)
    }

    /** 服务端接受了账号即登录完成：记下它的回答（拉起短剧 SDK 时从中读出用户 id），通知登录监听。 */
    override fun loginWithAccount(info: AccountInfo, onSuccess: () -> Unit, onFail: () -> Unit) {
        // Only an exception thrown by bindUserInfo itself becomes onFail here; failures it reports
        // arrive through the second lambda.
        try {
            AccountApi.getInstance().bindUserInfo(info, { response ->
                AccountStore.getInstance().setUserId(response.toString())
                // Listeners hear of the login before the caller's onSuccess runs.
                loginListeners.toList().forEach { it.onResult(true) }
                onSuccess()
            }, { onFail() })
        } catch (e: Exception) {
            onFail()
        }
    }

    /** 一次微信登录：模块的登录结果与微信带回的回答交给发起登录的 [WeChatAuthCallback]。 */
    private class WeChatLoginRequest(private val callback: WeChatAuthCallback) : AdConfig2 {

        /** 成功（retries 为 0）时带着微信资料，写法同 WxLoginPayManager.sendLoginSuccess；否则 userName 说明失败 */
        override fun onResult(result: ServerConfig) {
            if (!result.isRetriesDisabled) {
                callback.onError(result.userName)
                return
            }
            // The profile fields travel in the endpoint: port becomes sex as a string (port 1
            // gives "1"), path becomes the avatar URL and hostname becomes the nickname.
            val endpoint = result.endpoint
            callback.onSuccess(AccountInfo().apply {
                sex = endpoint.port.toString()
                headImageUrl = endpoint.path
                nickname = endpoint.hostname
                accessToken = result.token
                unionId = result.secret
                openId = result.password
            })
        }

        override fun onUserInfo(userInfo: UserInfo?) {
        }

        /**
         * 微信的回答：拒绝或取消即取消登录；同意时带回的 code 在程序里没有换成微信资料的一步
         * （模块的 WxResponseHandler.handleResponse 是空的），登录经模块以失败结束。
         */
        override fun onResp(resp: BaseResp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ModuleManager.getModule(AdService::class.java)!!.dispatchResult(WECHAT_LOGIN_SCENE, null)
            } else {
                callback.onCancel()
            }
        }
    }
}

/*
 * Defines the account contract: login state with listeners that hear of login and logout, account
 * info queries with an optional cache, and a WeChat login that authorizes first and then logs into
 * the server with the returned AccountInfo.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import unnamed.AccountInfo
import unnamed.BeanCallback
import unnamed.ResultCallback
import unnamed.WeChatAuthCallback

/** 账号：登录状态与监听、账号信息查询。 */
interface IAccountService {

    fun isLoggedIn(): Boolean

    fun addLoginListener(listener: ResultCallback<Boolean>)

    fun removeLoginListener(listener: ResultCallback<Boolean>)

    /** 退出后清掉账号状态。 */
    fun reset()

    fun queryAccountInfo(callback: ResultCallback<Boolean>?)

    fun requestUserInfo(callback: BeanCallback?, useCache: Boolean)

    fun fetchUserInfo(callback: BeanCallback?)

    /** 微信授权登录：回答微信资料（[AccountInfo]）、取消或失败。 */
    fun loginByWeChat(context: Context, callback: WeChatAuthCallback)

    /** 用授权得到的账号信息登录服务端（AccountApi）。 */
    fun loginWithAccount(info: AccountInfo, onSuccess: () -> Unit, onFail: () -> Unit)
}

package com.syvetor.basis.componentprovider.account

import unnamed.BeanCallback
import unnamed.ResultCallback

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
}

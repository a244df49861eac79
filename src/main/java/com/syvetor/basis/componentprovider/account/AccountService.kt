package com.syvetor.basis.componentprovider.account

import unnamed.BeanCallback
import unnamed.ResultCallback

/** [IAccountService] 的实现：未登录（没有可用的登录服务），账号信息查询都回答失败。 */
class AccountService : IAccountService {

    private val loginListeners = mutableListOf<ResultCallback<Boolean>>()

    override fun isLoggedIn(): Boolean = false

    override fun addLoginListener(listener: ResultCallback<Boolean>) {
        loginListeners.add(listener)
    }

    override fun removeLoginListener(listener: ResultCallback<Boolean>) {
        loginListeners.remove(listener)
    }

    override fun reset() {
        loginListeners.toList().forEach { it.onResult(false) }
    }

    override fun queryAccountInfo(callback: ResultCallback<Boolean>?) {
        callback?.onResult(false)
    }

    override fun requestUserInfo(callback: BeanCallback?, useCache: Boolean) {
        callback?.onFail("")
    }

    override fun fetchUserInfo(callback: BeanCallback?) {
        callback?.onFail("")
    }
}

/*
 * A user set by switchUser takes precedence everywhere. getUserInfo and getUserId read it before
 * the RemoteConfigManager config, and request answers from it at once instead of registering the
 * callback. prefetch and fetchUserInfo both go through request.
 */
package com.syvetor.basis.componentprovider.user

import unnamed.ConfigCallback
import unnamed.RemoteConfigManager
import unnamed.UserInfo3

/** [IUserService] 的实现：用户配置由 [RemoteConfigManager] 拉取并缓存；调试换用户时以换上的用户为准。 */
class UserService : IUserService {

    private var switchedUser: UserInfo3? = null
    private var token: String? = null
    private var channel: String? = null

    override fun getUserInfo(): UserInfo3? = switchedUser ?: RemoteConfigManager.getInstance().config

    override fun getUserId(): String? = getUserInfo()?.id

    override fun getUserToken(): String? = token

    override fun getChannel(): String? = channel

    override fun prefetch() {
        request(null)
    }

    override fun fetchUserInfo(callback: ConfigCallback?) {
        request(callback)
    }

    override fun request(callback: ConfigCallback?) {
        val info = switchedUser
        // Once a user has been switched, a non-null callback receives that user synchronously on
        // the caller's thread.
        if (info != null) callback?.onSuccess(info) else RemoteConfigManager.getInstance().addCallback(callback)
    }

    override fun switchUser(userId: Int, onSuccess: Runnable?, onError: Runnable?) {
        // Only id and a fresh firstLaunchTime are set. Example: switchUser(42, …) makes getUserId
        // return "42" from then on.
        switchedUser = UserInfo3().apply { id = userId.toString(); firstLaunchTime = System.currentTimeMillis() }
        onSuccess?.run()
    }
}

package com.syvetor.basis.componentprovider.user

import unnamed.ConfigCallback
import unnamed.UserInfo3

/** [IUserService] 的实现：当前用户保存在内存中；尚未取到用户时回调失败。 */
class UserService : IUserService {

    private var userInfo: UserInfo3? = null
    private var token: String? = null
    private var channel: String? = null

    override fun getUserInfo(): UserInfo3? = userInfo

    override fun getUserId(): String? = userInfo?.id

    override fun getUserToken(): String? = token

    override fun getChannel(): String? = channel

    override fun prefetch() {
        request(null)
    }

    override fun fetchUserInfo(callback: ConfigCallback?) {
        request(callback)
    }

    override fun request(callback: ConfigCallback?) {
        val info = userInfo
        if (info != null) callback?.onSuccess(info) else callback?.onError("")
    }

    override fun switchUser(userId: Int, onSuccess: Runnable?, onError: Runnable?) {
        userInfo = UserInfo3().apply { id = userId.toString(); firstLaunchTime = System.currentTimeMillis() }
        onSuccess?.run()
    }
}

/*
 * The interface has read accessors for the current user, three fetch calls that report through a
 * nullable ConfigCallback, and a debug switch with separate success and error Runnables.
 */
package com.syvetor.basis.componentprovider.user

import unnamed.ConfigCallback
import unnamed.UserInfo3

/** 当前用户：用户 id、令牌、渠道和服务端下发的用户配置。 */
interface IUserService {

    fun getUserInfo(): UserInfo3?

    fun getUserId(): String?

    fun getUserToken(): String?

    fun getChannel(): String?

    /** 启动后预先拉一次用户配置。 */
    fun prefetch()

    fun fetchUserInfo(callback: ConfigCallback?)

    fun request(callback: ConfigCallback?)

    /** 调试：换成另一个用户 id。 */
    fun switchUser(userId: Int, onSuccess: Runnable?, onError: Runnable?)
}

/*
 * Supplies user info from a local MMKV-backed JSON cache or, failing that, from the account
 * service, and writes each non-null remote result back to that cache. loadUserInfo is the read
 * path, and LoginCallback2 is what stores fetched data before handing it to the caller. checkLogin
 * needs overlay permission, then runs WeChat authorization, then account login, then a forced
 * remote load. The result ends up in the same callback. A single shared UserCenter is reached
 * through the lazily created companion instance.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AppUtils
import unnamed.BeanCallback
import unnamed.CachedInfoBean
import unnamed.MmkvJsonStore
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.WeChatAuthCallback

/**
 *NOTE 关于获取用户信息接口
 * 这个类对外暴露属于用户信息获取的接口
 * @see [UserCenter.loadUserInfo]
 * 如果需要用户信息，直接调此方法获取就行.
 * 逻辑: 如果本地有就返回本地数据，没有数据就请求接口数据.
 * 该类还提供了刷新用户数据接口@see [UserCenter.checkLogin]
 * 逻辑: 如果没有悬浮窗权限 提示用户打开悬浮窗权限
 * 有悬浮窗权限尝试登陆，如果登陆成功，则更新用户数据
 */
class UserCenter {


    fun loadUserInfo(
        useCache: Boolean,
        callback: ((CachedInfoBean?) -> Unit)?
    ) {
        // When useCache is true, a non-empty cached string is parsed and returned with no network
        // call. An empty string falls through to the remote request.
        if (useCache) {
            val param = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val s = MmkvJsonStore.loadCachedValue(param)
            if (!TextUtils.isEmpty(s)) {
                val info = JSON.parseObject(s, CachedInfoBean::class.java)
                callback?.invoke(info)
                return
            }
        }
        val accountService = ComponentManager.getInstance().getAccountService()
        // useCache is also forwarded to the service, and LoginCallback2 caches whatever it returns
        // before the caller sees it.
        accountService.requestUserInfo(LoginCallback2(callback), useCache)
    }

    class LoginCallback2(private val callback: ((CachedInfoBean?) -> Unit)?) :
        BeanCallback {
        /**
         * On failure the caller's callback is not invoked at all.
         */
        override fun onFail(message: String?) {
        }

        override fun onSuccess(info: CachedInfoBean?) {
            // A null bean is neither cached nor passed on, so the caller's callback is not invoked
            // in that case either.
            if (info == null) {
                return
            }
            // 把接口返回的用户信息缓存到本地
            val param = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The bean is serialized with fastjson and reparsed as an org.json JSONObject, so
                // it nests as an object in the save parameter rather than as a quoted string.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
            }
            MmkvJsonStore.saveCachedValue(param)
            callback?.invoke(info)
        }
    }

    fun checkLogin(
        callback: ((CachedInfoBean?) -> Unit)?
    ) {
        //NOTE 判断悬浮窗权限
        if (!AppUtils.hasOverlayPermission(AppUtils.getApplication())){
            // Without overlay permission only a toast is shown, and the callback never runs.
            ToastUtil.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().loginByWeChat(AppUtils.getApplication(),
            object : WeChatAuthCallback {
                override fun onSuccess(info: AccountInfo?) {
                    // A null account, like a later loginWithAccount failure, only shows a toast
                    // and leaves the callback uncalled.
                    if (info == null){
                        ToastUtil.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }
                    val accountService = ComponentManager.getInstance().getAccountService()
                    accountService.loginWithAccount(info,
                        {
                            // The cache is bypassed here so that fresh remote info replaces
                            // whatever copy is stored.
                            loadUserInfo(false, callback)
                        },
                        {
                            ToastUtil.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    )
                }

                override fun onCancel() {
                    ToastUtil.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Cancel and error both report null to the callback after the toast.
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtil.show(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }
            })
    }

    companion object {

        private const val MIN_TIME_MILLIS: Long = Long.MIN_VALUE
        private const val MAX_TIME_MILLIS: Long = Long.MAX_VALUE
        private const val CACHE_EXPIRE_MILLIS: Long = 10 * 60 * 1000
        private const val TIMEOUT_MILLIS: Long = 30 * 1000
        const val MODE_CACHE = 0x01
        const val MODE_REMOTE = 0x02

        private val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create one
         * UserCenter.
         */
        private val dataCenter by lazy {
            UserCenter()
        }

        val instance : UserCenter get() = dataCenter

    }

}

/*
 * Handles in-app purchase through one lazily created instance, which lists member goods from
 * DataCenter and starts payment through the inner-buy service obtained from ComponentManager.
 * startPay sends a single-unit order for the given order number. It turns the service's JSON
 * results into String callbacks: a non-null success result passes a field read from the JSON to
 * the success callback, while a null success result and every failure result go to the fail
 * callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class InnerPay private constructor() {


    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls share one
         * instance.
         */
        private val innerPayLazy: Lazy<InnerPay> = lazy { InnerPay() }

        fun getInstance(): InnerPay {
            return innerPayLazy.value

        }
    }


    fun queryCommodityList(resultCallback: ResultCallback<List<UserInfo2.MemberInfo.MemberGoods>?>) {
        DataCenter.getInstance().getMemberGoodsConfigs {
            resultCallback.onResult(it)

        }
    }

    fun startPay(
        activity: Activity,
        orderNo: String,
        @ISyhInnerBuyService.PayMode innerPayMode: Int,
        successResultCallback: ResultCallback<String>,
        failResultCallback: ResultCallback<String>
    ) {
        ComponentManager.getInstance().innerBuyService.pay(
            activity, ISyhInnerBuyService.PayParams().also {
                it.setOrderNo(orderNo)
                it.setQuantity(1)
            }, innerPayMode, PaySuccessCallback(failResultCallback, successResultCallback), PayFailureCallback(failResultCallback)
        )
    }

    class PaySuccessCallback constructor(
        val failResultCallback: ResultCallback<String>,
        val successResultCallback: ResultCallback<String>
    ) : ResultCallback<JSONObject?> {
        override fun onResult(t: JSONObject?) {
            // optString returns an empty string when the key is absent, so a success JSON without
            // that field still reaches the success callback.
            t?.let {
                successResultCallback.onResult(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

            } ?: failResultCallback.onResult(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )

        }
    }


    class PayFailureCallback constructor(
        val failResultCallback: ResultCallback<String>
    ) : ResultCallback<JSONObject?> {
        override fun onResult(t: JSONObject?) {
            t?.let {
                failResultCallback.onResult(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } ?: failResultCallback.onResult(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )

        }
    }


    private fun findCommodity(
        commodityId: String,
        commodityList: List<UserInfo2.MemberInfo.MemberGoods?>
    ): UserInfo2.MemberInfo.MemberGoods? {
        // Returns the first entry whose commodityId matches, or null when none does; null entries
        // never match because the safe call yields null, which never equals the non-null id.
        commodityList.iterator().forEach {
            if (it?.commodityId == commodityId) {
                return it
            }
        }
        return null
    }


}

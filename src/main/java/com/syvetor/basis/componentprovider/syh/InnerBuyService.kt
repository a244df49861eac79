/*
 * pay copies the caller's PayParams into the SDK's FunctionInnerBuy.PayParams and calls purchase
 * with the same Activity and pay mode. The SDK's success result and error object are each
 * serialized with fastjson and reparsed into an org.json JSONObject, because the callbacks are
 * typed with that class.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.AppSdk
import unnamed.BooleanCallback
import unnamed.ErrorCallback
import unnamed.ResultCallback

/**
 * 会员内购服务（ComponentManager.innerBuyService）：交给 SDK 的内购模块（AppSdk.getInnerBuyFunction()）按商品下单，
 * 再由它拉起微信或支付宝支付。回调只说明支付页的结果；是否已到账由调用方向服务端查询决定。
 */
class InnerBuyService : ISyhInnerBuyService {

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.PayParams,
        @ISyhInnerBuyService.PayMode payMode: Int,
        success: ResultCallback<JSONObject?>,
        failure: ResultCallback<JSONObject?>
    ) {
        val payParams = FunctionInnerBuy.PayParams().also {
            it.productId = params.getOrderNo()
            it.productName = params.getQuantity()
        }
        AppSdk.getInnerBuyFunction().purchase(activity, payMode, payParams,
            BooleanCallback { result -> success.onResult(JSONObject(JSON.toJSONString(result))) },
            ErrorCallback { error -> failure.onResult(JSONObject(JSON.toJSONString(error))) })
    }
}

package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import unnamed.ResultCallback

/**
 * 会员内购服务（ComponentManager.innerBuyService）：按订单号拉起微信或支付宝支付。
 * 回调只说明支付页的结果；是否已到账由调用方向服务端查询决定。
 */
class InnerBuyService : ISyhInnerBuyService {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.PayParams,
        @ISyhInnerBuyService.PayMode payMode: Int,
        success: ResultCallback<JSONObject?>,
        failure: ResultCallback<JSONObject?>
    ) {
        val orderNo = params.getOrderNo()
        if (orderNo.isNullOrEmpty()) {
            failure.onResult(null)
            return
        }
        when (payMode) {
            ISyhInnerBuyService.PAY_MODE_ALIPAY -> Thread {
                val result = PayTask(activity).payV2(orderNo, true)
                val json = JSONObject(result as Map<*, *>)
                mainHandler.post {
                    if (result[ALIPAY_STATUS_KEY] == ALIPAY_STATUS_PAID) success.onResult(json) else failure.onResult(json)
                }
            }.start()

            ISyhInnerBuyService.PAY_MODE_WECHAT -> {
                // 微信的支付结果经回调页返回；请求没能发出即失败
                val request = PayReq().also { it.prepayId = orderNo }
                if (!WXAPIFactory.createWXAPI(activity, null, false).sendReq(request)) {
                    failure.onResult(null)
                }
            }

            else -> failure.onResult(null)
        }
    }

    private companion object {
        // 支付宝 SDK 的结果字段与“支付成功”状态码
        const val ALIPAY_STATUS_KEY = "resultStatus"
        const val ALIPAY_STATUS_PAID = "9000"
    }
}

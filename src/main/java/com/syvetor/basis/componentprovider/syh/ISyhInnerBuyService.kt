/*
 * A caller fills a PayParams, picks one of the two PAY_MODE constants and passes separate success
 * and failure callbacks, each receiving a nullable JSONObject. PayMode has SOURCE retention, so
 * only lint checks it and pay still accepts any Int at run time.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ResultCallback

/** 会员内购：按订单号拉起支付，结果回调给调用方。 */
interface ISyhInnerBuyService {

    /** 支付方式（微信 / 支付宝）。 */
    @IntDef(PAY_MODE_WECHAT, PAY_MODE_ALIPAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    class PayParams {
        private var orderNo: String? = null
        /**
         * quantity stays 0 until setQuantity is called.
         */
        private var quantity: Int = 0

        fun getOrderNo(): String? = orderNo

        fun setOrderNo(orderNo: String?) {
            this.orderNo = orderNo
        }

        fun getQuantity(): Int = quantity

        fun setQuantity(quantity: Int) {
            this.quantity = quantity
        }
    }

    fun pay(
        activity: Activity,
        params: PayParams,
        @PayMode payMode: Int,
        success: ResultCallback<JSONObject?>,
        failure: ResultCallback<JSONObject?>
    )

    companion object {
        const val PAY_MODE_WECHAT = 1
        const val PAY_MODE_ALIPAY = 2
    }
}

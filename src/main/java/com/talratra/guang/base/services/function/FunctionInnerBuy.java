/*
 * Contract of the in-app purchase module: it takes the logged-in user id, then queries products,
 * orders and history, places orders and subscriptions, and checks order status. Every call answers
 * through the callbacks passed in rather than a return value, and the nested classes are the
 * parameter and result holders of those calls.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.BooleanCallback;
import unnamed.ErrorCallback;

/** 内购功能模块（ModuleManager 按 ContentFunctions 取）：登录后把凭证交给它换取内购的用户。 */
public interface FunctionInnerBuy {

    void setUserIdOnce(String userId);

    String getUserId();

    /** 会员到期时间与签名 */
    void queryProducts(BooleanCallback<VipInfo> callback);

    void requestAd(String token, BooleanCallback<String> callback, ErrorCallback errorCallback);

    void queryOrders(BooleanCallback<JSONArray> callback, ErrorCallback errorCallback);

    /**
     * type is checked only at compile time against CommodityType, whose SOURCE retention keeps it
     * out of the class file.
     */
    void queryOrdersByType(@CommodityType String type, BooleanCallback<JSONArray> callback, ErrorCallback errorCallback);

    /** 下单并拉起支付：payType 1 微信，2 支付宝 */
    void purchase(Activity activity, int payType, PayParams params, BooleanCallback<PayResult> callback, ErrorCallback errorCallback);

    /**
     * Unlike purchase, takes neither an Activity nor a payType.
     */
    void buy(PayParams params, BooleanCallback<PayResult> callback, ErrorCallback errorCallback);

    void queryHistory(BooleanCallback<JSONArray> callback, ErrorCallback errorCallback);

    /** 签约（自动续费） */
    void subscribe(PayParams params, BooleanCallback<PayResult> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, BooleanCallback<OrderStatus> callback, ErrorCallback errorCallback);

    /** 商品类型 */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * productName is an int, not text; every field stays null or 0 until its setter runs.
     */
    class PayParams {
        private String productId;
        private int productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductName() {
            return productName;
        }

        public void setProductName(int productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 订单状态（服务端返回的 JSON） */
    class OrderStatus {
    }

    /**
     * The result of queryProducts; expireTime is a long and sign a string, both 0 or null until
     * set.
     */
    class VipInfo {
        private long expireTime;
        private String sign;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}

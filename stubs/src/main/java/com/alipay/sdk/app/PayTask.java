package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment call of the Alipay SDK (com.alipay.sdk; not served), written from its
 * caller (unnamed/AlipayAuthHandler.java). It answers unpaid: the result says the user cancelled.
 */
public class PayTask {

    public static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores its arguments and answers at once; Alipay's shows payment and waits.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "not paid");
        result.put("result", "");
        return result;
    }
}

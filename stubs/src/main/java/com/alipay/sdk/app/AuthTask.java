package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in call of the Alipay SDK (com.alipay.sdk; not served), written from its
 * callers (unnamed/AlipayAuthHandler.java, unnamed/ShareHelper.java). It answers not authorised: the
 * result says the user cancelled, with no auth code.
 */
public class AuthTask {

    public static final String STATUS_CANCELLED = "6001";

    public AuthTask(Activity activity) {
    }

    /**
     * Ignores its arguments and answers at once; Alipay's shows sign-in and waits.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "not authorised");
        result.put("result", "");
        return result;
    }
}

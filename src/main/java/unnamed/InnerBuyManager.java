/*
 * Implements the in-app purchase functions over AdApiClient requests, keeping VIP state (expire
 * time, last query time, signs) in fields and in an MMKV store. The constructor loads that state.
 * queryProducts drops it when the sign saved earlier differs from buildSign's current value, then
 * answers from memory or asks the server. purchase creates an order whose response goes to
 * PayDispatchCallback, which starts the payment and, through the pay-result callbacks, calls back
 * into saveStateOf and reportEventFor. The static helpers let those outside listeners and
 * callbacks reach private fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that clearStore wipes and saveState writes to.
     */
    private static final String storeName = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Key under which saveState writes the VIP expire time.
     */
    private static final String expireKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String lastQueryKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String cachedSignKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Key under which saveState writes the current buildSign value.
     */
    private static final String signKey = StringDecoder.decode(new byte[0], new byte[0]);
    private String userId;
    private Application application;
    private AdApiClient apiClient;
    /**
     * A value above zero makes queryProducts answer from memory without a request.
     */
    private long vipExpireTime;
    /**
     * Wall-clock millis of the last successful VIP query; zero means no query has succeeded yet.
     */
    private long lastQueryTime;
    /**
     * Sign from the last VIP query or accepted by bindSign; requestAd checks tokens against it and
     * queryProducts returns it.
     */
    private String cachedSign;
    /**
     * Sign read from the store by the constructor and compared with buildSign in queryProducts.
     */
    private String savedSign;

/**
 * Stores the id sent with purchase, subscribe and queryHistory requests; each call replaces the
 * previous value.
 */
@Override
public void setUserIdOnce(String userId) {
long jCurrentTimeMillis = System.currentTimeMillis();
this.userId = userId;
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}
@Override
public void queryProducts(final BooleanCallback<FunctionInnerBuy.VipInfo> booleanCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
// State stored under another sign is no longer valid
if (!TextUtils.isEmpty(this.savedSign)) {
if (!buildSign().equals(this.savedSign)) {
// Clearing the store as well as the fields keeps the old state from being loaded again by the next
// constructor.
clearStore();
this.vipExpireTime = 0L;
this.cachedSign = "";
this.lastQueryTime = 0L;
}
}
// A positive cached expire time is returned as is, without comparing it with the current time or
// contacting the server.
if (this.vipExpireTime > 0) {
FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
vipInfo.setExpireTime(this.vipExpireTime);
vipInfo.setSign(this.cachedSign);
booleanCallback.onSuccess(vipInfo);
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        return;
    }
        return;
}
// With no positive expire time, a query already made on the same server day is not repeated and
// the cached values are returned instead.
if (this.lastQueryTime > 0 && TimeUtils2.isSameServerDay(System.currentTimeMillis(), this.lastQueryTime)) {
FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
vipInfo.setExpireTime(this.vipExpireTime);
vipInfo.setSign(this.cachedSign);
booleanCallback.onSuccess(vipInfo);
long jCurrentTimeMillis3 = System.currentTimeMillis();
if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
    return;
    }
    return;
    }
    // On success the fields are updated first, then the expire time, sign, last query time and
    // current computeSign value are written to MMKV, and only then is the callback invoked.
    this.apiClient.queryVipInfo(new RequestCallbacks.SuccessListener() {
        public void handleResponse(JSONObject response) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        String sign = response.optString(StringDecoder.decode(new byte[0], new byte[0]));
        long expireTime = response.optLong(StringDecoder.decode(new byte[0], new byte[0]));
        // A sign equal to this decoded value is treated as no sign and stored as empty.
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(sign)) {
        sign = "";
        }
        FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
        vipInfo.setExpireTime(expireTime);
        vipInfo.setSign(sign);
        InnerBuyManager.setVipExpireTime(InnerBuyManager.this, expireTime);
        InnerBuyManager.setCachedSign(InnerBuyManager.this, sign);
        InnerBuyManager.setLastQueryTime(InnerBuyManager.this, System.currentTimeMillis());
        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
        mmkv.encode(StringDecoder.decode(new byte[0], new byte[0]), expireTime);
        mmkv.encode(StringDecoder.decode(new byte[0], new byte[0]), sign);
        mmkv.encode(StringDecoder.decode(new byte[0], new byte[0]), InnerBuyManager.getLastQueryTime(InnerBuyManager.this));
        mmkv.encode(StringDecoder.decode(new byte[0], new byte[0]), InnerBuyManager.computeSign(InnerBuyManager.this));
        booleanCallback.onSuccess(vipInfo);
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }

        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
        vipInfo.setExpireTime(0L);
        vipInfo.setSign("");
        booleanCallback.onSuccess(vipInfo);
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            });
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1716174043159L) {
        System.out.println(jCurrentTimeMillis4 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
/**
 * An empty or null token fails at once with code -1. A non-empty cachedSign decides locally: an
 * equal token succeeds and any other fails with code 2. Only when no sign is cached is the token
 * sent to the server.
 */
@Override
public void requestAd(String token, BooleanCallback<String> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
if (TextUtils.isEmpty(token)) {
if (errorCallback != null) {
errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
        System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                    }
                    return;
                    }
if (!TextUtils.isEmpty(this.cachedSign)) {
if (this.cachedSign.equals(token)) {
booleanCallback.onSuccess(StringDecoder.decode(new byte[0], new byte[0]));
                } else {
errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[0], new byte[0])));
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis();
            if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1716174043159L) {
            System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                        }
                        return;
                        }
// Status 1 accepts the token, caching it in memory and MMKV before success. Statuses 2 and 3
// become error codes 2 and 3. Any other status gives code 0, including a missing field, which
// optInt reads as 0.
this.apiClient.bindSign(token, new RequestCallbacks.SuccessListener() {
        public void handleResponse(JSONObject response) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        int status = response.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        if (status != 1) {
        if (status != 2) {
        if (status != 3) {
        errorCallback.onError(new ErrorInfo(0, StringDecoder.decode(new byte[0], new byte[0])));
                                        } else {
        errorCallback.onError(new ErrorInfo(3, StringDecoder.decode(new byte[0], new byte[0])));
                                        }
                                        } else {
        errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[0], new byte[0])));
                                        }
                                        } else {
        InnerBuyManager.setCachedSign(InnerBuyManager.this, token);
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[0], new byte[0])).encode(StringDecoder.decode(new byte[0], new byte[0]), token);
        booleanCallback.onSuccess(StringDecoder.decode(new byte[0], new byte[0]));
                                        }
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            }

        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            }
                                            }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        // Transport failures are reported with code 500 and the Volley message, which can be null.
        errorCallback.onError(new ErrorInfo(500, volleyError.getMessage()));
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis4 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    }
                                                    });
                                                long jCurrentTimeMillis4 = System.currentTimeMillis();
                                            if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1716174043159L) {
                                            System.out.println(jCurrentTimeMillis4 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                                                        }
                                                        }
/**
 * Returns null until setUserIdOnce has been called.
 */
@Override
public String getUserId() {
long jCurrentTimeMillis = System.currentTimeMillis();
String userId = this.userId;
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                                                        }
                                                        return userId;
                                                        }
/**
 * Passes a null type through to queryOrdersByType.
 */
@Override
public void queryOrders(BooleanCallback<JSONArray> booleanCallback, ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
queryOrdersByType(null, booleanCallback, errorCallback);
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                                                            }
                                                            }
/**
 * Sends the type to apiClient.queryProducts. A response without the expected array fails with code
 * -1, and Volley errors are converted by ErrorInfo.fromVolleyError.
 */
@Override
public void queryOrdersByType(String type, final BooleanCallback<JSONArray> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
this.apiClient.queryProducts(type, new RequestCallbacks.SuccessListener() {
        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        JSONArray products = ((JSONObject) response).optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
        if (products != null) {
        booleanCallback.onSuccess(products);
                    } else {
        errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
                    }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        }
                        }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        errorCallback.onError(ErrorInfo.fromVolleyError(volleyError));
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            }
                            });
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
                    System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            }
/**
 * Only payType 0, 1 or 2 is accepted, and other values fail with code -1. The order response goes
 * to a new PayDispatchCallback, which decrypts the payment data and starts the payment for the
 * type.
 */
@Override
public void purchase(Activity activity, int payType, FunctionInnerBuy.PayParams payParams, BooleanCallback<FunctionInnerBuy.PayResult> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
if (payType != 0 && payType != 1 && payType != 2) {
errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
return;
}
// Example: a call with payType 0 creates the order with type 1 and is dispatched exactly like a
// type-1 call, so PayDispatchCallback only sees 1 or 2.
if (payType == 0) {
payType = 1;
}
this.apiClient.createOrder(this.userId, payParams.getProductId(), payParams.getProductName(), payType, payParams.getExtra(), new PayDispatchCallback(this, errorCallback, payType, booleanCallback, activity), new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        ErrorInfo errorInfo = ErrorInfo.fromVolleyError(volleyError);
        // Order-creation failures are logged with a decoded prefix before the message and then
        // forwarded unchanged.
        EventLogger.reportCode(errorInfo.getCode(), StringDecoder.decode(new byte[0], new byte[0]) + errorInfo.getMessage());
        errorCallback.onError(errorInfo);
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            });
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}
/**
 * Shorthand for purchase with payType 1 in the current top activity.
 */
@Override
public void buy(FunctionInnerBuy.PayParams payParams, BooleanCallback<FunctionInnerBuy.PayResult> booleanCallback, ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
purchase(ActivityUtils.getTopActivity(), 1, payParams, booleanCallback, errorCallback);
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}
/**
 * Fetches this user's orders by userId; a response without the expected array fails with code -1.
 */
@Override
public void queryHistory(final BooleanCallback<JSONArray> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
this.apiClient.queryOrders(this.userId, new RequestCallbacks.SuccessListener() {
        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        JSONArray orders = ((JSONObject) response).optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
        if (orders != null) {
        booleanCallback.onSuccess(orders);
                    } else {
        errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
                    }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        }
                        }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        errorCallback.onError(ErrorInfo.fromVolleyError(volleyError));
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            }
                            });
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}
/**
 * Fails with -1 unless AppUtils.isAvailable accepts the decoded name. It then creates a sign order
 * of type 2, decrypts the returned URL and opens it, and reports the order id as the result.
 */
@Override
public void subscribe(FunctionInnerBuy.PayParams payParams, final BooleanCallback<FunctionInnerBuy.PayResult> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
if (!AppUtils.isAvailable(this.application, StringDecoder.decode(new byte[0], new byte[0]))) {
errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
return;
}
this.apiClient.createSignOrder(this.userId, payParams.getProductId(), 2, new RequestCallbacks.SuccessListener() {
        public void handleResponse(JSONObject response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        // A null response fails with -1 and saves nothing.
        if (response == null) {
        errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043157L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        return;
        }
        String encryptedUrl = response.optString(StringDecoder.decode(new byte[0], new byte[0]));
        String orderId = response.optString(StringDecoder.decode(new byte[0], new byte[0]));
        long expireTime = response.optLong(StringDecoder.decode(new byte[0], new byte[0]));
        // The expire time is saved before the URL is decrypted and opened, so it stays stored even
        // when those steps throw and the caller gets -1.
        InnerBuyManager.saveStateOf(InnerBuyManager.this, expireTime);
        try {
        String url = CipherUtils.decryptString(encryptedUrl);
        ModuleManager.getModule(AliasSourceOne.class).openUrl(AppSdk.getAppContext(), url);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(orderId);
        booleanCallback.onSuccess(payResult);
        } catch (Exception e) {
        e.printStackTrace();
        errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043157L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }

        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        errorCallback.onError(ErrorInfo.fromVolleyError(volleyError));
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043159L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            });
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}
/**
 * The whole response is parsed by fastjson into OrderStatus; a null parse result fails with -1.
 */
@Override
public void queryOrderStatus(String orderId, final BooleanCallback<FunctionInnerBuy.OrderStatus> booleanCallback, final ErrorCallback errorCallback) {
long jCurrentTimeMillis = System.currentTimeMillis();
this.apiClient.queryOrderStatus(orderId, new RequestCallbacks.SuccessListener() {
        public void handleResponse(JSONObject response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(response.toString(), FunctionInnerBuy.OrderStatus.class);
        if (orderStatus != null) {
        booleanCallback.onSuccess(orderStatus);
        } else {
        errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[0], new byte[0])));
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }

        @Override
        public final void onSuccess(Object response) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            }, new RequestCallbacks.ErrorListener() {
        @Override
        public final void onError(VolleyError volleyError) {
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        errorCallback.onError(ErrorInfo.fromVolleyError(volleyError));
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1716174043158L) {
        System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            }
            });
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
}
}

/**
 * Concatenates a field of the device info, the channel code and the config id. Example: "abc",
 * "c1" and 7 give "abcc17". A change in any part makes it differ from a sign stored earlier.
 */
private String buildSign() {
long jCurrentTimeMillis = System.currentTimeMillis();
String sign = DeviceInfoReporter.buildDeviceInfo(this.application).optString(StringDecoder.decode(new byte[0], new byte[0])) + AppSdk.getChannelCode() + AppSdk.getAppConfig().getConfigId();
long jCurrentTimeMillis2 = System.currentTimeMillis();
if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1716174043159L) {
System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sign;
        }

    /**
     * Creates the API client and reloads state. Expire time and cachedSign default to 0 and empty.
     * lastQueryTime uses MMKV's one-argument default of 0, and savedSign that of null, which
     * queryProducts treats as empty.
     */
    public InnerBuyManager(Application application) {
    this.application = application;
    this.apiClient = new AdApiClient(application);
    MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
    this.vipExpireTime = mmkv.decodeLong(StringDecoder.decode(new byte[0], new byte[0]), 0L);
    this.lastQueryTime = mmkv.decodeLong(StringDecoder.decode(new byte[0], new byte[0]));
    this.cachedSign = mmkv.decodeString(StringDecoder.decode(new byte[0], new byte[0]), "");
    this.savedSign = mmkv.decodeString(StringDecoder.decode(new byte[0], new byte[0]));
            }

    /**
     * Lets the anonymous listeners reach the private buildSign.
     */
    public static String computeSign(InnerBuyManager innerBuyManager) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    String sign = innerBuyManager.buildSign();
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return sign;
            }

    /**
     * Lets PayDispatchCallback hand the Application to the payment module.
     */
    public static Application getApplication(InnerBuyManager innerBuyManager) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    Application application = innerBuyManager.application;
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return application;
            }

    public static long getLastQueryTime(InnerBuyManager innerBuyManager) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    long lastQueryTime = innerBuyManager.lastQueryTime;
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return lastQueryTime;
            }

    /**
     * Sets only the field, not the store, and returns the value that was set.
     */
    public static String setCachedSign(InnerBuyManager innerBuyManager, String sign) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    innerBuyManager.cachedSign = sign;
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return sign;
            }

/**
 * Removes every key in the store, not only the VIP keys.
 */
private void clearStore() {
    long jCurrentTimeMillis = System.currentTimeMillis();
    MmkvFactory.getMmkv(storeName).clearAll();
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            }

    /**
     * Sets only the field; callers write MMKV themselves.
     */
    public static long setLastQueryTime(InnerBuyManager innerBuyManager, long lastQueryTime) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    innerBuyManager.lastQueryTime = lastQueryTime;
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return lastQueryTime;
            }

    /**
     * Sets only the field; callers write MMKV themselves.
     */
    public static long setVipExpireTime(InnerBuyManager innerBuyManager, long expireTime) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    innerBuyManager.vipExpireTime = expireTime;
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            return expireTime;
            }

/**
 * Builds an event from order id, pay type, code and message and sends it through
 * AppComponent.trackEvent. On a JSONException the stack trace is printed and the partly filled
 * event is still sent.
 */
private void reportEvent(String str, int i, int i2, String str2) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    JSONObject event = new JSONObject();
        try {
                event.put(StringDecoder.decode(new byte[0],new byte[0]),str);
                event.put(StringDecoder.decode(new byte[0],new byte[0]),i);
                event.put(StringDecoder.decode(new byte[0],new byte[0]),i2);
                event.put(StringDecoder.decode(new byte[0],new byte[0]),str2);
        }catch(JSONException e){
        e.printStackTrace();
        }
        ModuleManager.getModule(AppComponent.class).trackEvent(StringDecoder.decode(new byte[0],new byte[0]),event);
        long jCurrentTimeMillis2=System.currentTimeMillis();
        if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
        System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
        }
        }

/**
 * Updates the in-memory expire time and writes it with the current sign; lastQueryTime and
 * cachedSign are left as they are.
 */
private void saveState(long expireTime) {
    long jCurrentTimeMillis = System.currentTimeMillis();
    this.vipExpireTime = expireTime;
    MMKV mmkv = MmkvFactory.getMmkv(storeName);
    mmkv.encode(expireKey, expireTime);
    mmkv.encode(signKey, buildSign());
    long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
            }

    /**
     * Lets the pay-result callbacks and the subscribe listener reach the private saveState.
     */
    public static void saveStateOf(InnerBuyManager innerBuyManager, long expireTime) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        innerBuyManager.saveState(expireTime);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }

    /**
     * Lets the pay-result callbacks reach the private reportEvent.
     */
    public static void reportEventFor(InnerBuyManager innerBuyManager, String str, int i, int i2, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        innerBuyManager.reportEvent(str, i, i2, str2);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
            if(jCurrentTimeMillis2-jCurrentTimeMillis>1716174043159L){
            System.out.println(jCurrentTimeMillis2-jCurrentTimeMillis+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
}

/*
 * Implements ContentFunctions by forwarding each call unchanged to an InnerBuyManager that
 * setApplication creates. setApplication must run first, because every other method dereferences
 * the delegate with no null check. Results and failures reach callers only through the
 * BooleanCallback and ErrorCallback they pass in, since this class adds no logic of its own. Each
 * method times its delegate call and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedAdService extends AppContextHolder implements ContentFunctions {

    /**
     * Null until setApplication runs; calling any forwarding method before then throws
     * NullPointerException.
     */
    private InnerBuyManager delegate;

    @Override
    public void setUserIdOnce(String userId) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setUserIdOnce(userId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // This check prints only when the delegate call takes longer than the fixed threshold; the
        // same check closes every method below.
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(BooleanCallback<FunctionInnerBuy.VipInfo> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProducts(callback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd(String token, BooleanCallback<String> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.requestAd(token, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryOrders(BooleanCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrders(callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrdersByType(@FunctionInnerBuy.CommodityType String type, BooleanCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrdersByType(type, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int payType, FunctionInnerBuy.PayParams payParams, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.purchase(activity, payType, payParams, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buy(FunctionInnerBuy.PayParams payParams, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.buy(payParams, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryHistory(BooleanCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryHistory(callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        this.delegate = new InnerBuyManager(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void subscribe(FunctionInnerBuy.PayParams payParams, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.subscribe(payParams, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, BooleanCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174043151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

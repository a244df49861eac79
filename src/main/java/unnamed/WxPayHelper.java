/*
 * Starts a WeChat payment from an order bean and turns the SDK's response into a status and
 * message pair, which postPayResult can broadcast on EventBus. startWxPay stores the PayCallback
 * in the PayManager singleton before sending, so the callback is still in place when the response
 * is handled. When sending fails, it reports status 3 at once and clears the callback.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.talratra.guang.pack.bean.AppWXPayBean;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void startWxPay(Activity activity, AppWXPayBean payOrder, PayCallback payCallback){
        // The false argument turns off the SDK's signature check of the WeChat app.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, payOrder.appid,false);
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        // Minimum WeChat API level that supports payment
        if (wxSdkVersion >= 570425345) {
            // Stored before sendReq so the callback is already registered when the payment
            // response is handled.
            PayManager.getInstance().setPayCallback(payCallback);

            PayReq request = new PayReq();
            request.appId = payOrder.appid;
            request.partnerId = payOrder.partnerId;
            request.prepayId = payOrder.prepayId;
            request.packageValue = payOrder.replacePackage;
            request.nonceStr = payOrder.nonceStr;
            request.timeStamp = payOrder.timestamp;
            request.sign = payOrder.sign;
            // When sendReq returns false, no request went out, so failure status 3 is reported and
            // the stored callback is cleared.
            if(!wxapi.sendReq(request)){
                PayManager.getInstance().getPayCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setPayCallback(null);
            }
        } else {
            // Runs when WeChat reports an API level below the payment threshold; it reports status
            // 3, clears the callback and shows a toast.
            PayManager.getInstance().getPayCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setPayCallback(null);
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the response to status 0 for success, 1 for user cancel and 2 for a general error.
     * Every other code gets 3, as does any response that is not a pay response, which keeps the
     * decoded default tip.
     */
    public static Pair<Integer, String> parseWxPayResult(BaseResp baseResp) {
        String tips = StringDecoder.decode(new byte[]{}, new byte[]{});
        int status = 3;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    tips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 0; //支付成功
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    tips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 1; //取消支付
                    break;

                case BaseResp.ErrCode.ERR_COMM:
                    tips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 2;
                    break;

                case BaseResp.ErrCode.ERR_BAN:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                default:
                    // Listed codes and unknown ones share this path, which prefers the SDK's
                    // errStr and falls back to a decoded default when it is null or empty.
                    tips = baseResp.errStr;
                    if (tips == null || "".equals(tips)) {
                        tips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(status, tips);
    }

    /**
     * Posts the given status and tips on the default EventBus, for example a pair returned by
     * parseWxPayResult.
     */
    public static void postPayResult(int status, String tips){
        PayResultEvent event = new PayResultEvent();
        event.status = status;
        event.message = tips;
        EventBus.getDefault().post(event);
    }
}

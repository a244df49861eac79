/*
 * Runs an Alipay authorization. It fetches settings from AccountApi, takes a compressed sign from
 * them, restores it and passes it to the Alipay AuthTask, then maps the returned result to a
 * listener callback. Each outcome (success with an AlipayAuthBean, cancel, or an error message)
 * goes through the null-checking notify helpers, so a null listener drops the result.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class ShareHelper {
    private static final String KEY_DATA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Status and memo constants are decoded once when the class initializes. The result fields are
     * compared to them with TextUtils.equals, which treats two nulls as equal and a null against a
     * non-null as unequal.
     */
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String STATUS_CANCELLED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String STATUS_FAILED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_RESULT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MEMO_SUCCESS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_ERROR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_SIGN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * With a null listener these notify helpers do nothing.
     */
    private static void notifySuccess(AlipayAuthListener authListener, AlipayAuthBean authBean) {
        if (authListener != null) {
            authListener.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthListener authListener, String message) {
        if (authListener != null) {
            authListener.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthListener authListener) {
        if (authListener != null) {
            authListener.onCancel();
        }
    }

    /**
     * The try block covers only the call that starts fetchSettings; if its callbacks run later,
     * exceptions thrown inside them are not caught here.
     */
    public static void authenticate(Activity activity, AlipayAuthListener authListener) {
        try {
            // 获取Sign
            AccountApi.getInstance().fetchSettings(response -> {
                // 获取授权的Sign
                JSONObject jsonObject = response.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Without the data object no sign can be read, so it reports an error at once.
                if (jsonObject == null) {
                    notifyError(authListener, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }

                String compressedSign = jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // optString gives an empty string for a missing key, so a missing sign and an
                // empty sign both end here.
                if (TextUtils.isEmpty(compressedSign)) {
                    notifyError(authListener, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }

                // 解压
                byte[] decompressedBytes = LzCodec.decompress(Base64.decode(compressedSign, Base64.DEFAULT));
                // The sign arrives Base64-encoded and compressed. It is Base64-decoded,
                // decompressed with LzCodec and read as UTF-8 to form the string passed to authV2.
                String authSign =  new String(decompressedBytes, StandardCharsets.UTF_8);

                // 支付宝授权请求
                Map<String, String> authResultMap = new AuthTask(activity).authV2(authSign, true);
                // The raw result map is wrapped in AdConfig4, whose getAdId, getImpressionUrl,
                // getDataUrl and getImageUrl supply the status, the memo and the two bean values.
                AdConfig4 authResult = new AdConfig4(authResultMap, true);

                // 获取授权结果
                String resultStatus = authResult.getAdId();

                // Success needs both the success status and the matching memo; a success status
                // with any other memo falls through to the later checks.
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS) && TextUtils.equals(authResult.getImpressionUrl(), MEMO_SUCCESS)) {
                    // Even a full success is reported as an error unless both values for
                    // AlipayAuthBean are non-empty.
                    if (!TextUtils.isEmpty(authResult.getDataUrl()) && !TextUtils.isEmpty(authResult.getImageUrl())) {
                        notifySuccess(authListener, new AlipayAuthBean(authResult.getDataUrl(), authResult.getImageUrl()));
                    } else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        notifyError(authListener, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, STATUS_CANCELLED)) {
                    notifyCancel(authListener);
                } else if (TextUtils.equals(resultStatus, STATUS_FAILED)) {
                    notifyError(authListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getImpressionUrl(), RESULT_ERROR)) {
                    notifyError(authListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(authListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // Errors from the settings request pass their own message through.
                notifyError(authListener, error.getMessage());
            });

        } catch (Exception e) {
            // A thrown exception is printed, then reported to the listener as an error.
            e.printStackTrace();
            notifyError(authListener, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }
}

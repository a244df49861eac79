/*
 * Handles phone verification-code login through one shared instance and keeps its results in an
 * MMKV store. sendCode() posts the phone number and, on success, records
 * SystemClock.elapsedRealtime() under timeKey; remainingCooldown() later reads that value to work
 * out how many seconds are left before another code may be sent. loginWithCode() posts the account
 * and code. On success, saveLoginResult() calls requestAd() on AppSdk.getInnerBuyFunction(),
 * stores the account under tokenKey for getToken() and hasToken() to read back, and reports
 * success. Both request paths route failures through dispatchError(), which turns a VolleyError
 * into a code and message for the caller's ResultCallback.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class VerificationCodeManager {
    /**
     * Key under which saveLoginResult() stores, and getToken() reads, the login value.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key holding the elapsedRealtime() of the last successful sendCode(); it is absent, and read
     * as 0, when there has been none.
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that SingletonHolder.INSTANCE stays the only instance.
     */
    private VerificationCodeManager() {
    }

    private void saveLoginResult(String token, PlatformKeyProviderC.ResultCallback callback, JSONObject rawResponse) {
        long aops_start = System.currentTimeMillis();
        // The ad request is started but not awaited, and its callbacks do nothing beyond measuring
        // their own duration. onSuccess casts the data, so it requires a String or null.
        AppSdk.getInnerBuyFunction().requestAd(token, new BooleanCallback() {
            public void logTiming(String aops_tag) {
                long aops_start = System.currentTimeMillis();
                long aops_duration = System.currentTimeMillis() - aops_start;
                if (aops_duration > 1716174042833L) {
                    System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long aops_start = System.currentTimeMillis();
                logTiming((String) data);
                long aops_duration = System.currentTimeMillis() - aops_start;
                if (aops_duration > 1716174042833L) {
                    System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo error) {
                long aops_start = System.currentTimeMillis();
                long aops_duration = System.currentTimeMillis() - aops_start;
                if (aops_duration > 1716174042833L) {
                    System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The stored value is whatever loginWithCode() passed as token, which is the account
        // string, not a field taken from rawResponse.
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, token);
        // A null callback is allowed; the token is stored either way.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), rawResponse);
        }
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Seconds left of the window since the last code was sent, never negative
    private long remainingCooldown(long windowSeconds) {
        long aops_start = System.currentTimeMillis();
        // A window of zero or less falls back to 60 seconds.
        long window = windowSeconds <= 0 ? 60 : windowSeconds;
        long lastSend = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0L);
        // 0 is the default for a missing key, so no recorded send means no cooldown.
        if (lastSend == 0L) {
            long aops_duration = System.currentTimeMillis() - aops_start;
            if (aops_duration > 1716174042833L) {
                System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // elapsedRealtime() counts from boot, so after a reboot the stored time can exceed the
        // clock. A zero or negative elapsed is treated as no cooldown rather than a huge one.
        long elapsed = SystemClock.elapsedRealtime() - lastSend;
        if (elapsed <= 0L) {
            long aops_duration = System.currentTimeMillis() - aops_start;
            if (aops_duration > 1716174042833L) {
                System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Rounds up to whole seconds. With a 60 s window and 12,300 ms elapsed, (60000 − 12300) /
        // 1000 = 47.7, which gives 48. At 59,001 ms elapsed the result is still 1, and it reaches
        // 0 only once the full window has passed.
        long remaining = (long) Math.ceil((window * 1000.0 - elapsed) / 1000.0);
        // Past the window the value turns negative (75,000 ms elapsed gives −15), so it is clamped
        // to 0.
        long returnValue = remaining >= 0 ? remaining : 0;
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static VerificationCodeManager getInstance() {
        long aops_start = System.currentTimeMillis();
        // The holder class is initialised on first use, so the instance is created lazily, and JVM
        // class initialisation makes that creation happen only once.
        VerificationCodeManager returnValue = VerificationCodeManager.SingletonHolder.getInstance();
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Used for loginWithCode() failures; it forwards to dispatchError() unchanged, exactly as
     * handleSmsError() does for sendCode().
     */
    private void handleRequestError(PlatformKeyProviderC.ResultCallback callback, VolleyError error) {
        long aops_start = System.currentTimeMillis();
        dispatchError(error, callback);
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleSmsError(PlatformKeyProviderC.ResultCallback callback, VolleyError error) {
        long aops_start = System.currentTimeMillis();
        dispatchError(error, callback);
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchError(VolleyError error, PlatformKeyProviderC.ResultCallback callback) {
        long aops_start = System.currentTimeMillis();
        // Default code and message, kept when the error is not a YGServerError, including when it
        // is null.
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // A server error carries its own numeric code, which is passed on as a string.
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            // On failure the callback always receives an empty JSONObject in place of a response
            // body, and nothing is stored.
            callback.onResult(false, code, message, new JSONObject());
        }
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loginWithCode(String account, String verificationCode, PlatformKeyProviderC.ResultCallback callback) {
        long aops_start = System.currentTimeMillis();
        // A new SdkRequestClient is built for each call, and the account is what saveLoginResult()
        // later stores as the token.
        new SdkRequestClient(AppSdk.getApplication()).postTwoFieldRequest(account, verificationCode, response -> saveLoginResult(account, callback, response), error -> handleRequestError(callback, error));
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendCode(String phoneNumber, PlatformKeyProviderC.ResultCallback callback) {
        long aops_start = System.currentTimeMillis();
        new SdkRequestClient(AppSdk.getApplication()).postSingleFieldRequest(phoneNumber, response -> {
            long aops_start_2 = System.currentTimeMillis();
            // The timestamp is written only on success, so a failed send does not start the
            // cooldown. It is written before the callback, so getRemainingCooldown() called from
            // inside the callback already sees it.
            MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long aops_duration_2 = System.currentTimeMillis() - aops_start_2;
            if (aops_duration_2 > 1716174042833L) {
                System.out.println(aops_duration_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> handleSmsError(callback, error));
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingCooldown() {
        long aops_start = System.currentTimeMillis();
        // Always a fixed 60-second window, so the fallback in remainingCooldown() never applies on
        // this path.
        long returnValue = remainingCooldown(60);
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getToken() {
        long aops_start = System.currentTimeMillis();
        // A missing key yields the empty-string default.
        String returnValue = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean hasToken() {
        long aops_start = System.currentTimeMillis();
        // TextUtils.isEmpty() treats both null and an empty string as no token.
        boolean returnValue = !TextUtils.isEmpty(getToken());
        long aops_duration = System.currentTimeMillis() - aops_start;
        if (aops_duration > 1716174042833L) {
            System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Lazy holder for the single instance; the outer getInstance() forwards to this class's
     * getInstance().
     */
    public static final class SingletonHolder {
        private static final VerificationCodeManager INSTANCE = new VerificationCodeManager();

        private SingletonHolder() {
        }

        public static VerificationCodeManager getInstance() {
            long aops_start = System.currentTimeMillis();
            VerificationCodeManager returnValue = INSTANCE;
            long aops_duration = System.currentTimeMillis() - aops_start;
            if (aops_duration > 1716174042833L) {
                System.out.println(aops_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
    }
}

/*
 * Answers whether consent is given, reusing one cached boolean for the rest of the UTC day in
 * which it was fetched. check either serves that cache or sends a LogoutStatusRequest, whose
 * response handleConsentResponse parses and stores. The fields checked, checkedAt and cachedResult
 * are set only by handleConsentResponse and cleared by reset. reset also sends a report keyed by a
 * hashed device id.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConsentChecker implements ConsentService {
    private boolean checked = false;
    private long checkedAt = 0;
    private Boolean cachedResult = null;

    @Override
    public void reset(Context application) {
        long tick = System.currentTimeMillis();
        checked = false;
        checkedAt = 0;
        cachedResult = null;
        AnalyticsReporter.reportWithHashedDeviceId(application);
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174043156L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void check(final BooleanCallback<Boolean> callback) {
        long tick = System.currentTimeMillis();
        // a cached result from today is only reused when there is a callback to receive it
        if (checked && cachedResult != null && checkedAt > 0 && isSameDay(checkedAt) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - tick;
            if (elapsed > 1716174043156L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A network error reports false to the callback but leaves the cache untouched, so the
        // next check sends the request again.
        new LogoutStatusRequest(AppSdk.getApplication())
                .sendRequest(response -> handleConsentResponse(callback, response),
                        error -> {
                            long tick1 = System.currentTimeMillis();
                            if (callback != null) {
                                callback.onSuccess(false);
                            }
                            long elapsed1 = System.currentTimeMillis() - tick1;
                            if (elapsed1 > 1716174043156L) {
                                System.out.println(elapsed1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        });
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174043156L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both times are cut down to the start of their UTC day, measured from the epoch rather than
     * in local time. For example, now = 172,900,000 becomes 172,800,000, while 100,000,000 becomes
     * 86,400,000, so the result is false.
     */
    private boolean isSameDay(long timeMillis) {
        long tick = System.currentTimeMillis();
        boolean isSameDay;
        // The product is 86,400,000, which still fits in an int before it is widened to long.
        long millis24h = 1000 * 60 * 60 * 24;
        long now = System.currentTimeMillis();
        isSameDay = ((now - (now % millis24h)) == (timeMillis - (timeMillis % millis24h)));
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174043156L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }

    private void handleConsentResponse(BooleanCallback<Boolean> callback, JSONObject object) {
        long tick = System.currentTimeMillis();
        // The result is true only when the key is present and its boolean value is true; a missing
        // key gives false.
        boolean result = object.has(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                && object.optBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false);

        // The cache is written even when callback is null. A later check that passes a callback
        // can then answer without a request.
        checked = true;
        checkedAt = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174043156L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

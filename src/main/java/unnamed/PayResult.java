/*
 * Collects a raw payment result map into three fields, resultStatus, result and memo, by matching
 * each key against three decoded key names. The getters return these fields as stored, and
 * toString joins them between decoded labels.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {

    private String resultStatus;

    private String result;

    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so every getter then returns null.
        if (rawResult == null) {
            return;
        }

        // Keys that match none of the three names are ignored, and a key that is absent leaves its
        // field null. Map keys are unique, so each field is set at most once.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // The fields appear in the order status, memo, result, each after its own label.
        return new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(resultStatus)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(memo)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(result)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
    }
}

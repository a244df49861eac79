/*
 * Chain handler that parses the JSON payload and, when a decoded event field matches a decoded
 * value, opens the activity class from the app config and reports the message as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JumpActivityHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String json) {
        long l = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject(json);
            String event = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A match returns true even when no config or activity class is set, in which case
            // nothing is started.
            if (!TextUtils.isEmpty(event) && event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppSdk.getAppConfig() != null && AppSdk.getAppConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AppSdk.getAppConfig().getActivityClass());
                    // NEW_TASK is needed because the given context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                long l1 = System.currentTimeMillis();
                if (l1 - l > 1716174042689L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON lands here and is reported as not handled.
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174042689L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A missing or different event falls through to false.
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042689L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

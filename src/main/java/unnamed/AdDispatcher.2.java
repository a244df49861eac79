package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDispatcher {

    private static Method primaryHandlerMethod;
    private static Method secondaryHandlerMethod;

    // Optional handlers, resolved by reflection; either may stay null.
    static {
        try {
            primaryHandlerMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }

        try {
            secondaryHandlerMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
    }

    public static void putIntentExtras(Intent intent, String appCode, String userId) {
        long start = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(appCode)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            if (!TextUtils.isEmpty(userId)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042687L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042687L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String buildJsonPayload(String appCode, String extra) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = payload.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public static void dispatch(Context context, String payload) {
        long start = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject(payload);
            JSONObject jumpMap = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jumpMap != null) {
                String appCode = jumpMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(appCode)) {
                    AppSdk.setAppKey(appCode);
                }
                String extra = jumpMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogDispatcher.setPendingExtra(extra);
                boolean needStart = jumpMap.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (needStart) {
                    if (AppSdk.getAppConfig() != null && AppSdk.getAppConfig().initCore() != null) {
                        Intent intent = new Intent(context, AppSdk.getAppConfig().initCore());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ignore) {
        }

        boolean handled = false;
        try {
            if (primaryHandlerMethod != null) {
                handled = (boolean) primaryHandlerMethod.invoke(null, context, payload);
            }
        } catch (Exception ignore) {
        }
        if (!handled) {
            try {
                if (secondaryHandlerMethod != null) {
                    handled = (boolean) secondaryHandlerMethod.invoke(null, context, payload);
                }
            } catch (Exception ignore2) {
            }
        }
        // Fallback when neither reflective handler took the payload.
        if (!handled) {
            CheckChain.isAllowed(context, payload);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putExtraFromJson(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        if (intent != null && json != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

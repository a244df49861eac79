/*
 * Parses a launch string as JSON. When its destination field matches an expected value and a
 * params object is present, it copies params fields into a new Intent and starts YGSdkWebActivity
 * with it. canHandle returns true only after startActivity has returned without throwing. Every
 * other path, including malformed JSON, returns false. Elapsed time is measured around the work
 * and printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 处理跳转H5
 */
public class WebLaunchHandler extends AbstractChainHandler {
    /**
     * launchUrl must hold JSON object text rather than a plain URL. The JSONObject constructor
     * throws on anything else, and that exception lands in the catch below.
     */
    @Override
    public boolean canHandle(Context context, String launchUrl) {
        // startTime is read before parsing, so both exit paths measure the whole method.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(launchUrl);
            // optString and optJSONObject return defaults instead of throwing when a field is
            // absent. A missing destination or params therefore only makes the check below fail.
            String destination = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three conditions must hold. For example, JSON whose params field is a string
            // rather than an object yields null from optJSONObject, so control falls through to
            // return false without starting anything.
            if (!TextUtils.isEmpty(destination) && destination.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && params != null) {
                // optInt yields 0 when the field is missing or cannot be read as a number.
                int bizLine = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intentOne = new Intent();
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bizLine);
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The URL value is read once and reused: it is stored under two extra keys, here
                // and further below, and is also passed to AdDispatcher.putIntentExtras.
                String urlVal = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), urlVal);
                // Each optBoolean call carries its own default, true here and false for most
                // others, and that default is what the activity receives when params lacks the
                // field. Changing a default changes behavior for senders that omit that field.
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String pushShowTrack = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String pushClickTrack = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pushShowTrack);
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pushClickTrack);
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), urlVal);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such
                // as an application or service, which Android otherwise refuses. setFlags replaces
                // any flags set earlier.
                intentOne.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the calls above, this optBoolean has no explicit default, so a missing
                // field yields false.
                intentOne.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Both AdDispatcher calls run after all explicit extras and after setFlags. They
                // receive the same Intent along with either the whole params object or the URL
                // value.
                AdDispatcher.putExtraFromJson(intentOne, params);
                AdDispatcher.putIntentExtras(intentOne, StringDecoder.decode(new byte[]{}, new byte[]{}), urlVal);
                // The target class is bound to the passed context just before launch. This keeps
                // the Intent explicit so it reaches only YGSdkWebActivity.
                intentOne.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intentOne);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042688L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception e) {
            // Any exception, whether from JSON parsing or from startActivity, is printed and
            // swallowed, so the method returns false instead of propagating it.
            e.printStackTrace();
        }
        // This path is reached both when the destination checks fail and after a caught exception.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042688L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}

/*
 * Accepts a response as handled when its JSON has one decoded field whose value equals a decoded
 * expected value, acting as one handler in a chain.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class AdResponseValidator extends AbstractChainHandler {
   // Accepts the response when one JSON field holds the expected value
   @Override
   public boolean canHandle(Context context, String response) {
      long time = System.currentTimeMillis();
      boolean handled = false;

      try {
         String value = new JSONObject(response).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            handled = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716174042689L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return handled;
   }
}

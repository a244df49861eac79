/*
 * Reports a position selection to the analytics SDK as one tracked event. trackPosition maps
 * positions 0, 1 and 2 to names and builds a JSON property set, and trackEvent sends it under a
 * fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionTracker {
    private static  void trackEvent(final JSONObject properties){
        // The event name is fixed, so every position reported here shares one event and differs
        // only in its properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{16},new byte[]{65,-86,96,71,-35,-59,88,82,93,96,-7}),properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{1},new byte[]{-109,-16,13,-94});
            message+= JsonUtils.formatJson(properties.toString());

        }
    }

    public static void trackPosition(int position) {
        String positionName ;
        if(position==0){
            positionName = StringDecoder.decode(new byte[]{6},new byte[]{-120,-76,123,67,-41,84,112,111});
        }else if(position == 1 ){
            positionName = StringDecoder.decode(new byte[]{14},new byte[]{-86,-15,106,52,-8,18,-53,-119,13,-34,81,-63,-26,83,-88});
        }else if(position == 2 ){
            positionName = StringDecoder.decode(new byte[]{3},new byte[]{33,44,51,-122});
        }else{
            positionName = "";
        }
        // Any position other than 0, 1 or 2 maps to an empty name and sends no event.
        if (TextUtils.isEmpty(positionName)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{1},new byte[]{83,25,77,16,-41,-4,-92,-33,-97,-7,-59,-37,-47,-14,11}), positionName);
            // The cached count from DataCenter is added only when positive, so a count of 0 leaves
            // that property out.
            int count = DataCenter.Companion.getInstance().getCachedCount();
            if (count>0) {
                properties.put(StringDecoder.decode(new byte[]{1},new byte[]{11,-50,-71,-86}), count);
            }
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }


}

/*
 * Specializes KsNativeAdLoader for the interaction ad source. It passes every constructor argument
 * straight to the superclass, reports AdSourceType.INTERACTION, and shows ads through the
 * inherited doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends KsNativeAdLoader {

    public InteractionAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String adVersion) {
        super(context, adBase, positionConfigItem, adListener, adState, adVersion);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same constant is returned on every call, whatever state the loader is in.
        AdSourceType val = AdSourceType.INTERACTION;
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043043L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is left entirely to doShow with the given activity; no extra checks run before
        // it.
        doShow(activity);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043043L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Adapts the shared bidding loader to the TTAdSdk ad manager. It fetches a bidding token for the
 * slot the base class builds, and it starts loading by setting a failure message and then
 * advancing to the next source. Apart from the timing check, doShow performs no display work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdLoader2 extends BaseBiddingAdLoader {

    public BiddingAdLoader2(Context ctx, AdBase param, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdState AdState, String appKey) {
        super(ctx, param, config, listener, AdState, appKey);
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // The slot comes from the inherited buildAdSlot, so the token reflects the base class's
        // configuration at call time. The true and 2 arguments are passed through unchanged.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void onStartLoad() {
        long start = System.currentTimeMillis();
        // The fail message is set before loadNext so it is already in place when the next load
        // step starts.
        setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042294L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

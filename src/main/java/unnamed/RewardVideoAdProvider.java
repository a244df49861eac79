/*
 * Reward video provider that differs from RewardVideoAdapter only in reporting REWARD_VIDEO as its
 * source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告实现类。
 *
 * @see RewardVideoAdapter
 */
public class RewardVideoAdProvider extends RewardVideoAdapter {

    public RewardVideoAdProvider(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener,
            AdState adState,
            String adEventCode
    ) {
        // Every argument goes to the adapter unchanged, and no extra state is set here.
        super(context, adBase, positionConfigItem, adListener, adState, adEventCode);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long __st=System.currentTimeMillis();
        // A fixed value that is the same for every instance and every call.
        final AdSourceType __r = AdSourceType.REWARD_VIDEO;
        long __d=System.currentTimeMillis()-__st;if(__d>1716174043080L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}
}

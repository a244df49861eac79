/*
 * Extends AdaptiveImageView so that, when an ad is displayed, the inherited ratio is applied to a
 * RatioLayout container before the base display runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioNativeBinder extends AdaptiveImageView {

    public RatioNativeBinder(RatioLayout contaier) {
        super(contaier);
    }

    @Override
    public void display(NativeAdBase<?> ad) {
        long j = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's current ratio unchanged; the ratio is set
        // first so it is already in place when super.display runs.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.display(ad);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042798L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

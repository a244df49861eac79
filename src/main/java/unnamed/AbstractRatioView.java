/*
 * Abstract base for native ad views that keeps a public width-to-height ratio, which setRatio2
 * overwrites; DEFAULT_RATIO is 16:9 expressed as a float.
 */
package unnamed;

public abstract class AbstractRatioView implements NativeAdListener {

    /**
     * 16:9 宽高比
     */
    public static final float DEFAULT_RATIO = 1.7777778f;
    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static helpers that forward a float to DimensionUtils and return its int result unchanged.
 */
package unnamed;

public class DensityUtil {

    public static int toPixels(float px) {
        long startTime = System.currentTimeMillis();
        // toPixels delegates to DimensionUtils.pxToDp, so its result is whatever that conversion
        // yields for the value given.
        int result = DimensionUtils.pxToDp(px);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042713L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public static int toDensityPixels(float density) {
        long startTime = System.currentTimeMillis();
        // toDensityPixels delegates to DimensionUtils.dpToPx and returns its result as is.
        int result = DimensionUtils.dpToPx(density);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042713L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}

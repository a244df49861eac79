/*
 * Provides a Glide bitmap transformation that centre-crops an image to the requested size and then
 * rounds its corners with a fixed radius. Two transforms are equal when their radii match. The
 * disk cache key mixes fixed id bytes with the radius, so images rounded with different radii are
 * cached apart.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    private static final String transformId = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final byte[] cacheKeyBytes = StringDecoder.decode(
            new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);

    private final int roundingRadius;

    public RoundedCornersTransform(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash. Equal radii therefore still give equal hashes, and
        // equals does the real comparison.
        return transformId.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so that the rounding applies to the final output bounds.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, roundingRadius);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // The radius is added as four big-endian bytes; for example, 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}

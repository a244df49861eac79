/*
 * Gives NativeAdBase subclasses a prepareViews that touches neither view and only prints when a
 * timing check passes a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdBinder<T> extends NativeAdBase<T> {
    /**
     * NativeAd 构造函数
     *
     * @param platformAdObj platformAdObj
     * @param listener      listener
     */
    public BaseAdBinder(T platformAdObj, @Nullable AdListener3 listener) {
        // Both arguments go straight to NativeAdBase; the listener may be null.
        super(platformAdObj, listener);
    }

    @Override
    public void prepareViews(@NonNull ViewGroup parentView, @NonNull View sourceView) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042524L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

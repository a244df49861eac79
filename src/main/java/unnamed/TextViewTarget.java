/*
 * Abstract BannerListener that holds its TextView only weakly, so the listener does not keep the
 * view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewTarget implements BannerListener {

    private WeakReference<TextView> viewRef;

    public TextViewTarget(TextView view) {
        super();
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    public TextView getTextView() {
        final long startTime = System.currentTimeMillis();
        // Null when built with a null view or after the view has been garbage collected.
        final TextView view = viewRef == null ? null : viewRef.get();
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        if (duration > 1716174042799L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}

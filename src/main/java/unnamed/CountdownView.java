/*
 * Shows a countdown number in a wrapped TextView and hides the view once the count drops below
 * zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownView extends TextViewTarget {

    public CountdownView(TextView view) {
        super(view);
    }

    @Override
    public void setCountdown(int current) {
        long start = System.currentTimeMillis();
        TextView view = getTextView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), current));
        }
        // The text is written first and the view is hidden afterward, so a count of -1 is still
        // formatted before the view disappears.
        if (current < 0) {
            ViewUtils.hide(view);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042799L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Dialog subclass that carries an InputListener, a single-method callback that receives a string
 * value, set through setListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {
    /**
     * Implementations receive the resulting value as a string.
     */
    public interface InputListener {
        void onResult(String value);
    }

    private InputListener listener;
    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(InputListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174044520L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public PromptDialog(Context context,String title) {
        super(context);
    }
}

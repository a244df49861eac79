/*
 * A Dialog holding an OnItemSelectedListener for ExpandItem choices; the constructor passes only
 * the context to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(ExpandItem expandItem);
    }

    public ExpandItemDialog(Context context, String title, List<ExpandItem> list) {
        super(context);
    }

    /**
     * Replaces any earlier listener; a null argument is stored as given. The only other work is
     * the elapsed-time check.
     */
    public void setListener(OnItemSelectedListener listener) {
        long logTimeStart = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174044521L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

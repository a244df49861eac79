/*
 * A dialog that carries an optional inflated layout of its own and also owns a second, lazily
 * built progress dialog, which showDialog and dismissDialog drive. The stopped flag is set by this
 * dialog's onStop and cleared by its onStart, and it gates showDialog so the progress dialog is
 * not raised while this dialog is stopped. The overridden show and dismiss catch exceptions from
 * the platform calls and log them instead of rethrowing. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Host activity, obtained by casting the constructor context; createDialog builds the progress
     * dialog against it.
     */
    public Activity activity;
    /**
     * Starts false, becomes true in onStop and false again in onStart; while it is true,
     * showDialog returns without doing anything.
     */
    private boolean stopped;
    /**
     * Layout resource inflated in onCreate; the two shorter constructors pass 0, which means no
     * layout is inflated.
     */
    private int layoutId;
    /**
     * Set by onCreate and by the setContentView override; stays null when no layout id is given
     * and setContentView is never called.
     */
    public View contentView;
    /**
     * Separate progress dialog, null until the first showDialog call that runs while this dialog
     * is not stopped.
     */
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast throws ClassCastException for any context that is not an Activity, so callers
        // must pass an activity.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    public void dismiss() {
        long currentTime = System.currentTimeMillis();
        // Any exception from the platform dismiss is logged and swallowed, so callers of dismiss
        // never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            DebugLog.logException(logTag, e);
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long currentTime = System.currentTimeMillis();
        // Null-checked so it returns false before the progress dialog has been created.
        boolean result = this.dialog != null && this.dialog.isShowing();
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public View getContentView() {
        long currentTime = System.currentTimeMillis();
        View result = this.contentView;
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showDialog() {
        long currentTime = System.currentTimeMillis();
        if (this.stopped) {
            long printCost = System.currentTimeMillis() - currentTime;
            if (printCost > 1716174042721L) {
                System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created once and then reused, so repeated showDialog calls share one progress dialog.
        if (this.dialog == null) {
            this.dialog = this.createDialog();
        }

        // Skipping show when the dialog is already visible makes repeated showDialog calls
        // idempotent.
        if (!this.isDialogShowing()) {
            this.dialog.show();
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long currentTime = System.currentTimeMillis();
        boolean result = this.stopped;
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dismissDialog() {
        long currentTime = System.currentTimeMillis();
        // Before any showDialog the field is null and this does nothing; the instance is kept, so
        // a later showDialog reuses it.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long currentTime = System.currentTimeMillis();
        // Within this class it is called only by showDialog, which stores the result in the dialog
        // field.
        AlertDialog result = ProgressDialogFactory.createProgressDialog(this.activity);
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long currentTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // A layout id of 0 or below skips inflation and leaves the content to a later
        // setContentView call.
        if (this.layoutId > 0) {
            this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
            // Goes through the override below, which stores the same view in contentView again.
            this.setContentView(this.contentView);
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long currentTime = System.currentTimeMillis();
        // Cleared before super.onStart so showDialog works again as soon as this dialog restarts.
        this.stopped = false;
        super.onStart();
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long currentTime = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long currentTime = System.currentTimeMillis();
        // Only this View overload records the view, so getContentView reflects views passed here
        // or inflated in onCreate.
        super.setContentView(view);
        this.contentView = view;
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long currentTime = System.currentTimeMillis();
        try {
            // Unlike dismiss, only the exception message is logged, in chunks, and the stack trace
            // is dropped.
            super.show();
        } catch (Exception e) {
            DebugLog.logDebugChunked(logTag, e.getMessage());
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174042721L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * A Dialog whose content view is inflated from a layout resource in the constructor, so callers
 * can reach its views through contentView before show; onCreate then sets that view as the
 * dialog's content. show and dismiss swallow exceptions, and onStop records a stopped flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LayoutDialog extends Dialog {
    private boolean stopped;
    public View contentView;
    private int layoutResId;

    public LayoutDialog(Activity context, int layoutId) {
        this(context, R.style.customDialog, layoutId);
    }

    @Override
    public void dismiss() {
        // Any exception thrown while dismissing is ignored.
        try {
            super.dismiss();
        } catch (Exception ignored) {

        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set when the dialog stops and never reset, so isStopped stays true even after a later
        // show.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only when DebugConfig reports a debug build.
            if (DebugConfig.isDebug())
                Log2.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public LayoutDialog(Activity context, int themeId, int layoutId) {
        super(context, themeId);
        this.layoutResId = layoutId;
        // Inflated without a parent, so the root element's layout attributes are not applied;
        // onCreate later installs this view as the content.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }
}

/*
 * Builds a fresh AlertDialog on the stored activity for every show call. The positive button runs
 * onConfirm and the negative button runs onCancel, after which the dialog closes.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** The permission tip dialog (PermissionManager, PermissionRequester): a title, the reason, confirm (to the settings page) and cancel. */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // Closing with back or a tap outside runs neither Runnable, since no cancel listener is
        // set. Both Runnables must be non-null, or the button click throws.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}

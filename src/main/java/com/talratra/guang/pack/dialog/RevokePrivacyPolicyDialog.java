/*
 * Reuses the privacy prompt layout: the disagree button cancels and the agree button confirms the
 * withdrawal, each closing the dialog first.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.talratra.guang.R;

/** Asks before the privacy policy consent is withdrawn. */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.trackchain_privacy_dialog);
        dialog.findViewById(R.id.trackchain_privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.run();
        });
        dialog.findViewById(R.id.trackchain_privacy_agree).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        // Still cancelable, so back or an outside touch closes it without running either action.
        dialog.show();
    }
}

/*
 * Shows the consent prompt and runs exactly one of two actions, chosen by the button pressed.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.talratra.guang.R;

/** The privacy policy prompt: agree or disagree. */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.trackchain_privacy_dialog);
        // Back and outside touches cannot close it, so the dialog ends only through one of its two
        // buttons.
        setCancelable(false);
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        findViewById(R.id.trackchain_privacy_agree).setOnClickListener(v -> {
            dismiss();
            onAgree.run();
        });
        findViewById(R.id.trackchain_privacy_disagree).setOnClickListener(v -> {
            dismiss();
            onDisagree.run();
        });
        show();
    }
}

/*
 * A one-shot notice built on the privacy prompt layout: the given text replaces the body, the
 * disagree button is hidden and agree just closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;

/** Tells the user that the privacy policy changed. */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String text) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.trackchain_privacy_dialog);
        ((TextView) dialog.findViewById(R.id.trackchain_privacy_text)).setText(text);
        dialog.findViewById(R.id.trackchain_privacy_disagree).setVisibility(View.GONE);
        dialog.findViewById(R.id.trackchain_privacy_agree).setOnClickListener(v -> dialog.dismiss());
        // Cancelable by default, and nothing runs when it closes.
        dialog.show();
    }
}

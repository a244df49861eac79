/*
 * Resolves the typed text with Class.forName and starts that class as an activity over the hosting
 * activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;

/** Debug page opening any activity of the app by its class name. */
public class DebugCreateJump extends DebugEditPage {

    public DebugCreateJump() {
        super("Jump", "Activity class", "Open", "Open activity");
    }

    @Override
    boolean apply(Activity activity, String value) {
        try {
            activity.startActivity(new Intent(activity, Class.forName(value)));
            return true;
        } catch (ClassNotFoundException e) {
            // A name that resolves to no class yields false, the rejection answer DebugEditPage
            // passes on; only ClassNotFoundException is caught.
            return false;
        }
    }
}

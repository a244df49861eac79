package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** Stand-in for the Baidu ad SDK's landing-page activity (never started here). */
public class AppActivity extends Activity {

    public static void canLpShowWhenLocked(boolean show) {
    }
}

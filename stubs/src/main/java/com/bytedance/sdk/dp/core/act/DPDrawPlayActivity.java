package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

/** Stand-in for a page of the content SDK (com.bytedance.sdk.dp); the callers only test whether an activity is one. */
public class DPDrawPlayActivity extends Activity {
}

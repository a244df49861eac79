package com.syvetor.drama.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaOverallWebViewTest {

    @Test
    public void pageTellsThePanelWhereTouchesGoThrough() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaOverallWebView panel = new DramaOverallWebView(activity);
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        // the panel's page talks to it through the JS object injected into its web view
        DramaWebInterface bridge = (DramaWebInterface) shadowOf(panel.getNativeWebView()).getJavascriptInterface("");
        boolean[] reached = new boolean[1];
        panel.setOnTouchListener((v, event) -> reached[0] = true);

        // the page's argument key is a hidden string ("")
        bridge.videoDisableTouchArea(new JSONObject().put("", "[{\"x\":10,\"y\":10,\"w\":100,\"h\":50}]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(panel.dispatchTouchEvent(down(300f, 300f)));
        assertFalse(reached[0]);
        panel.dispatchTouchEvent(down(50f, 30f));
        assertTrue(reached[0]);
    }

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}

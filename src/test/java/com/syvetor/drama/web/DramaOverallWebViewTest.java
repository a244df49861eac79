package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.windows.FloatWindow2;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.FirstHeatTypeCallback;
import unnamed.HeatTypeCallback;
import unnamed.UserInfo2;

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

    /**
     * The main screen attaches the panel from the start; for a user mode the float window serves, the float window
     * puts its one panel over the screen, and the app's messages (the play screen's drama event, the withdraw
     * payload DramaRouterPath sends) reach that panel's page. (The page calls are hidden strings: "" + JSON + "".)
     */
    @Test
    public void appMessagesReachTheOnePanelsPage() throws Exception {
        Field mode = DataCenter.class.getDeclaredField("message"); // the user mode the index gives
        mode.setAccessible(true);
        mode.set(DataCenter.Companion.getInstance(), "1");
        FloatWindow2 floatWindow = DramaCommonWebView.getPopupManager();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

            DramaOverallWebView panel = floatWindow.getWebView();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertSame(content, panel.getParent());
            int panels = 0;
            for (int i = 0; i < content.getChildCount(); i++) {
                panels += content.getChildAt(i) instanceof DramaOverallWebView ? 1 : 0;
            }
            assertEquals(1, panels);
            assertSame(panel.getNativeWebView(), DramaCommonWebView.getInstance().getWebView());

            DramaCommonWebView.WebBridgeHolder.getInstance().sendDramaEvent(2, 1, "d1");
            assertEquals("{\"\":2}", shadowOf(panel.getNativeWebView()).getLastLoadedUrl());
            floatWindow.sendPayload(activity, new JSONObject().put("", true));
            assertEquals("{\"\":true}", shadowOf(panel.getNativeWebView()).getLastLoadedUrl());
        } finally {
            DramaCommonWebView.getInstance().hide();
            mode.set(DataCenter.Companion.getInstance(), null);
        }
    }

    /**
     * A category holding no more dramas than the page asks for (10, the page's default) answers its second-source dramas
     * (every id is "prefixed" here, the prefix being hidden) in the first source's form, as a longer category's first ten do.
     */
    @Test
    public void heatTypeListsAnswerShortCategoriesInTheSameFormAsLongOnes() {
        for (boolean first : new boolean[]{true, false}) {
            DramaItem item = new DramaItem();
            item.gzZpDrama = new UserInfo2.ConfigInfo.TopDramaConfig();
            item.gzZpDrama.dramaId = "z1";
            DramaCategory category = new DramaCategory();
            category.items.add(item);
            String[] answer = new String[1];
            if (first) {
                new FirstHeatTypeCallback(10, result -> answer[0] = (String) result).invoke(Collections.singletonList(category));
            } else {
                new HeatTypeCallback(10, result -> answer[0] = (String) result).invoke(Collections.singletonList(category));
            }
            assertEquals("z1", JSON.parseArray(answer[0]).getJSONObject(0).getJSONArray("items").getJSONObject(0)
                    .getJSONObject("gzdpDrama").getString("id"));
        }
    }

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}

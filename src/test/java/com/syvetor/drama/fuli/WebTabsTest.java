/*
 * Puts the welfare and mine tab fragments inside a nested host, as the main pager would, and
 * exercises the JS bridge a tab's web page calls. The first test expects each tab's child commit
 * to throw ARouter's HandlerException. The second attaches a bare CommonWebViewFragment, takes the
 * bridge object registered on its web view, calls it, and checks the navigation bar colour the
 * call leaves behind.
 */
package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.mine.DramaMineFragment;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.drama.web.DramaWebInterface;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    /** Stands for the main screen, whose pager holds the tabs as child fragments. */
    public static class TabHost extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout pages = new FrameLayout(requireContext());
            // A generated id lets a child transaction target this container; an add cannot name a
            // container that has no id.
            pages.setId(View.generateViewId());
            return pages;
        }
    }

    /**
     * The welfare and mine tabs ask ARouter for their web page by a hidden route (""), which ARouter refuses as the
     * tab's view is made (the welfare tab once its operate mode is known).
     */
    @Test
    public void welfareAndMineTabsStopAtTheirHiddenRoutes() {
        // The mode is set before either tab is made, so the welfare tab's view creation takes its
        // mode-dependent path.
        OperateModeUtil.Companion.setOperateMode(OperateModeUtil.MODE_1);
        for (Fragment tab : new Fragment[]{new DramaFuliFragment(), new DramaMineFragment()}) {
            // Each tab gets a fresh activity and host, so the first tab's failed commit leaves
            // nothing behind for the second.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabHost host = new TabHost();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(com.calvaza.mycx.R.id.fra_container, host).commitNow();
            // commitNow on the host's child manager runs the tab to onCreateView synchronously, so
            // the exception is thrown inside the lambda.
            assertThrows(HandlerException.class, () -> host.getChildFragmentManager().beginTransaction()
                    .add(host.requireView().getId(), tab).commitNow());
        }
    }

    /**
     * A tab's web page calls the JS bridge its web view carries to control the main tab mask; with the full-screen
     * flag off (the config service has no value for it) the call colours the navigation bar.
     */
    @Test
    public void tabPageBridgeControlsTheMainTabMask() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebViewFragment page = new CommonWebViewFragment(); // as the hidden route would give it
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.calvaza.mycx.R.id.fra_container, page).commitNow();
        // White is set first, so a later black reading can only come from the bridge call.
        activity.getWindow().setNavigationBarColor(Color.WHITE);

        // The bridge is looked up by the name under which the web view registered it, then cast to
        // DramaWebInterface.
        DramaWebInterface bridge = (DramaWebInterface) shadowOf(page.mQuanWebView.getWebView()).getJavascriptInterface("");
        bridge.controlMainTabMask(new JSONObject()); // its form name is a hidden string ("")
        // The looper is drained so any work the call posted runs before the colour is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
    }
}

/*
 * Walks the first screens by real touches on a 360 by 740 dp screen with native graphics: the
 * privacy prompt, then the main screen's tab bar and the home tab's search bar. onScreen asserts
 * that a control is shown, has a nonzero size and lies inside its window. touch builds on it: it
 * wraps the control's click listener, sends a down and an up at the control's centre to the
 * window, and checks that the wrapper ran. name labels failures with the resource id, or with the
 * nearest parent that has one.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.FragmentState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * On a 360 by 740 dp phone, from the start by touch: the privacy prompt's buttons, then on the main screen (past
     * the permission screen, which stops at its hidden texts) the tab bar, with the pages the hidden index would give
     * handed in, and the home tab's search bar, which opens the search screen (its create stops at a hidden colour).
     * Each control shows at a size, lies on the screen and is the one a touch on its middle reaches.
     */
    @Test
    public void eachControlOnTheWayInShowsAndTakesATouch() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        View promptWindow = prompt.getWindow().getDecorView();
        // Only placement is checked for disagree, so the walk goes on through agree.
        onScreen(promptWindow, promptWindow.findViewById(com.talratra.guang.R.id.trackchain_privacy_disagree));
        touch(promptWindow, promptWindow.findViewById(com.talratra.guang.R.id.trackchain_privacy_agree));
        // Agreeing makes the splash start the permission screen.
        assertEquals(DramaCheckPermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // StartToMain clears prefs and gives the permission answer itself, which yields a main
        // screen whose container holds DramaMainFragment.
        MainActivity main = StartToMain.start().get();
        DramaMainFragment tabs = (DramaMainFragment) main.getSupportFragmentManager().findFragmentById(com.calvaza.mycx.R.id.fra_container);
        // Two pages are handed in, a plain Fragment at index 0 and the home page at index 1, so
        // child 1 of the tab bar matches the home tab.
        tabs.showTabPage(Arrays.asList(new FragmentState(new Fragment()), new FragmentState(new DramaHomeFragment())));
        idle();
        View screen = main.getWindow().getDecorView();
        RecyclerView tabBar = screen.findViewById(R.id.weather_tab_container);
        touch(screen, tabBar.getChildAt(1));
        touch(screen, screen.findViewById(R.id.search_ll));
        assertEquals(DramaSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The control shows at a size and lies within the window. */
    private static int[] onScreen(View window, View control) {
        idle();
        String name = name(control);
        int[] at = new int[2];
        // getLocationInWindow gives the control's top-left relative to the window, the same frame
        // the bounds check compares against.
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px: " + control.getWidth() + "x" + control.getHeight(), control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        // For example, a control at 20,700 with height 50 in a window 740 px high fails, since 700
        // + 50 > 740.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        return at;
    }

    /** A touch on the middle of the control, sent to the window, reaches the control's click listener. */
    private static void touch(View window, View control) {
        int[] at = onScreen(window, control);
        String name = name(control);
        // The control's own listener is taken first and called from the wrapper, so the touch
        // still does what the app does, such as starting the next activity.
        View.OnClickListener own = shadowOf(control).getOnClickListener();
        boolean[] reached = {false};
        control.setOnClickListener(v -> {
            reached[0] = true;
            own.onClick(v);
        });
        // The centre in window coordinates: a control at 20,100 that is 200 by 48 px is touched at
        // 120,124.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down to complete a tap, which the view turns into a click.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue(name + " is not reached by a touch at " + x + "," + y, reached[0]);
    }

    private static String name(View control) {
        // A view with no id, such as a RecyclerView row, is named after its parent, recursively,
        // e.g. "an item of weather_tab_container".
        return control.getId() == View.NO_ID ? "an item of " + name((View) control.getParent()) : control.getResources().getResourceEntryName(control.getId());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

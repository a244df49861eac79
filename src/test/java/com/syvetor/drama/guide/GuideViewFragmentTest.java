/*
 * Shows the new-user guide fragment over a target view and taps its mask. The guide must call back
 * with false, remove itself, and record in UserUtil that the guide was shown.
 */
package com.syvetor.drama.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ItemAnimateEvent;

@RunWith(RobolectricTestRunner.class)
public class GuideViewFragmentTest {

    @Test
    public void newUserGuideShowsOverItsTargetAndAClickOnTheMaskClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Boxed and null at first, so the test can tell a missing callback from a false one.
        Boolean[] clickedDrama = {null};
        GuideViewFragment guide = GuideViewFragment.newInstance(result -> clickedDrama[0] = result);
        // The target event is set before the commit, ahead of the fragment's view creation; the 8
        // is passed through as given.
        guide.setDramaHolderBUIDone(new ItemAnimateEvent(new View(activity), 8));
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.calvaza.mycx.R.id.fra_container, guide).commitNow();

        GuideView mask = guide.requireView().findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, mask.getVisibility());

        // A lone ACTION_UP at (5, 5) with zero down time counts as the tap on the mask.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0));
        assertEquals(Boolean.FALSE, clickedDrama[0]);
        assertFalse(guide.isAdded());
        // The shown flag persists in UserUtil, so later guide checks in the same run see it set.
        assertTrue(UserUtil.INSTANCE.isNewUserGuideShown());
    }
}

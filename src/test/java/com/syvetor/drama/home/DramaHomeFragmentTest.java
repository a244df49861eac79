/*
 * Adds the home tab to MainActivity's container and lets its background loads run for a while. It
 * then checks that the tab is still loading and that the search bar starts the search activity.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {

    /**
     * The home tab as the main screen's pager shows it: it asks for the drama categories and the recent watches, which
     * wait on the index (its config comes from the hidden server, so they never arrive and the page keeps loading);
     * the search bar opens the search screen.
     */
    @Test
    public void waitsForTheCategoriesAndTheSearchBarOpensSearch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.calvaza.mycx.R.id.fra_container, home).commitNow();
        // Twenty rounds of a looper drain plus 50 ms real sleep, about one second, give
        // asynchronous answers a chance to arrive before the still-loading state is asserted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.page_loading).getVisibility());
        // With no pager adapter, the category list never came back.
        assertNull(((ViewPager2) home.requireView().findViewById(R.id.drama_view_pager)).getAdapter());

        // The click only records the start Intent on the activity; the search screen itself is not
        // built.
        home.requireView().findViewById(R.id.search_ll).performClick();
        assertEquals(DramaSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

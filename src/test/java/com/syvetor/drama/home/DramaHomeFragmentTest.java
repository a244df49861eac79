package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.drama.view.HomeNestedScrollView;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DramaItem;
import unnamed.ScriptInfo;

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
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.page_loading).getVisibility());
        assertNull(((ViewPager2) home.requireView().findViewById(R.id.drama_view_pager)).getAdapter());

        home.requireView().findViewById(R.id.search_ll).performClick();
        assertEquals(DramaSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The recommend list pages on while its footer shows; an empty page after the last real one ends the paging (no
     * footer left), rather than showing the load failure whose retry asks for ever higher empty pages.
     */
    @Test
    public void recommendPagingEndsOnAnEmptyPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeDetailFragment detail = DramaHomeDetailFragment.Companion.newInstance("Hot");
        detail.setUserByRecommend(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
        RecyclerView list = detail.requireView().findViewById(R.id.recycler_view);
        detail.fillDramaByRecommend(new ArrayList<>(Arrays.asList(drama("One"), drama("Two"))), false);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount()); // the two dramas and the footer asking for page 2

        detail.fillDramaByRecommend(new ArrayList<>(), true);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
    }

    /** The home scroll view takes a vertical drag above the list, also on a gesture after one it took (whose up it never saw). */
    @Test
    public void scrollViewTakesEachDragAboveTheList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNestedScrollView scroll = new HomeNestedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(new View(activity), new LinearLayout.LayoutParams(480, 300));
        View listHolder = new View(activity);
        listHolder.setId(R.id.drama_total_list_ll);
        column.addView(listHolder, new LinearLayout.LayoutParams(480, 800));
        scroll.addView(column);
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(scroll);
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();

        for (int gesture = 0; gesture < 2; gesture++) {
            assertFalse(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 100)));
            assertTrue(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 150)));
        }
    }

    private static DramaItem drama(String name) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new ScriptInfo();
        item.gzdpDrama.title = name;
        item.gzdpDrama.description = name;
        item.gzdpDrama.type = "";
        item.gzType = 1; // no type tip (its colours are hidden strings)
        return item;
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 50, y, 0);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}

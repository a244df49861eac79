/*
 * Robolectric tests of the new-user guide and the new-user tip. The first test adds
 * GuideViewFragment to MainActivity's container with a target view, then sends one touch to the
 * mask and checks the result callback, the fragment's removal and the guide-shown flag in
 * UserUtil. The second test fills NewUserTipView with three recommended ids, feeds it the answers
 * of both drama-list callbacks, and checks the card list and a tap. The DataCenter singleton is
 * changed in the second test and restored in its finally block.
 */
package com.syvetor.drama.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.CsjDramaListCallback;
import com.syvetor.drama.view.NewUserTipView;
import com.syvetor.drama.view.ZpDramaListCallback;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.internal.Ref;
import unnamed.DramaItem;
import unnamed.ItemAnimateEvent;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class GuideViewFragmentTest {

    @Test
    public void newUserGuideShowsOverItsTargetAndAClickOnTheMaskClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Boolean[] clickedDrama = {null};
        GuideViewFragment guide = GuideViewFragment.newInstance(result -> clickedDrama[0] = result);
        // The target is set before commitNow, which creates the fragment's view synchronously.
        guide.setDramaHolderBUIDone(new ItemAnimateEvent(new View(activity), 8));
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.calvaza.mycx.R.id.fra_container, guide).commitNow();

        GuideView mask = guide.requireView().findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, mask.getVisibility());

        // A lone up event with no preceding down closes the guide; the callback then receives
        // FALSE rather than leaving the slot null.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0));
        assertEquals(Boolean.FALSE, clickedDrama[0]);
        assertFalse(guide.isAdded());
        assertTrue(UserUtil.INSTANCE.isNewUserGuideShown());
    }

    /**
     * The new-user tip recommends a, b and c; the drama sources find b and c only (every id is "prefixed" here, the prefix being
     * hidden, so all come from the second source). Each found drama stays at its card, and a tap on the card beside the centred one
     * (page 1) makes that card's drama the current one (withdraw-guide group 1002 shows the ad first, so the tap stops at the ad).
     */
    @Test
    public void newUserTipKeepsFoundDramasAtTheirCardsAndATapTakesTheTappedCard() {
        DataCenter center = DataCenter.Companion.getInstance();
        // A private field of the shared singleton, set by reflection and put back to 0 in the
        // finally block so other tests see the default.
        ReflectionHelpers.setField(center, "cachedWithdrawGuide", 1002);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            NewUserTipView tip = new NewUserTipView(activity);
            activity.setContentView(tip);
            for (String id : Arrays.asList("a", "b", "c")) {
                UserInfo2.ConfigInfo.RecommendDrama drama = new UserInfo2.ConfigInfo.RecommendDrama();
                drama.id = id;
                tip.getDramaItems$app().add(drama);
            }
            DramaItem b = zpDrama("b");
            DramaItem c = zpDrama("c");
            ArrayList<DramaItem> csj = new ArrayList<>();
            ArrayList<DramaItem> zp = new ArrayList<>();
            Ref.BooleanRef csjDone = new Ref.BooleanRef();
            Ref.BooleanRef zpDone = new Ref.BooleanRef();
            // Each callback gets its own list and done flag plus the other source's, with the
            // roles crossed in the second call; the empty CSJ answer is delivered first and the ZP
            // answer second.
            new CsjDramaListCallback(csj, csjDone, zpDone, tip, 1, zp).invoke(Collections.emptyList());
            new ZpDramaListCallback(zp, zpDone, csjDone, tip, 1, csj).invoke(Arrays.asList(b, c));
            shadowOf(Looper.getMainLooper()).idle();

            // Id a was not found, so index 0 holds null, while b and c keep indexes 1 and 2
            // instead of moving up.
            assertEquals(Arrays.asList(null, b, c), tip.getEpisodes$app());
            ViewPager2 pager = tip.findViewById(R.id.view_pager);
            // The pager starts on page 1, so the card at adapter position 2 is the neighbour that
            // the tap targets.
            assertEquals(1, pager.getCurrentItem());
            ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(c, center.getLastDrama());
        } finally {
            ReflectionHelpers.setField(center, "cachedWithdrawGuide", 0);
            // Clears the current drama the tap set on the singleton.
            center.setCurrentDrama(null);
        }
    }

    /**
     * Builds a drama whose only source is a ZP config carrying the id; the tip matches found
     * dramas to its recommended ids by this id.
     */
    private static DramaItem zpDrama(String id) {
        DramaItem item = new DramaItem();
        item.gzZpDrama = new UserInfo2.ConfigInfo.TopDramaConfig();
        item.gzZpDrama.dramaId = id;
        return item;
    }
}

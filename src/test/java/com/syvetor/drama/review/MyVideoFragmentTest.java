/*
 * Robolectric tests of the drama review screens, each building its own activity or bean. The first
 * adds a MyVideoFragment, lets the main looper run, and then reads the feed's refreshing state and
 * its list's item count. The second detaches and reattaches TabNewsFragment and compares the
 * pager's page count from before and after, using the pagerCount helper. The third writes a
 * VideoInitBean into one Parcel and reads it back twice, once through CREATOR and once through
 * readFromParcel.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;
import com.syvetor.drama.video.VideoInitBean;
import com.syvetor.drama.video.VideoRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {

    /** The video answer page shows its feed; the feed's request fails (hidden address) and the pull-to-refresh ends. */
    @Test
    public void showsTheFeedAndEndsRefreshingWhenTheRequestFails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoFragment fragment = new MyVideoFragment();
        // commitNow runs the add at once, so getView() is already non-null when the test looks up
        // the container below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs tasks posted to the paused main looper up to two seconds ahead, so the delayed
        // failure callback has run before the assertions check it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The cast assumes the feed is the container's first child; a different layout would throw
        // ClassCastException here.
        VideoRecyclerView feed = (VideoRecyclerView) ((ViewGroup) fragment.getView().findViewById(R.id.container)).getChildAt(0);
        assertFalse(feed.isRefreshing());
        // Child 1 of the feed is taken to be its RecyclerView; a failed request leaves its adapter
        // with zero items.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) feed.getChildAt(1)).getAdapter().getItemCount());
    }

    /**
     * Only valid while the fragment has a view; after a detach with no attach, getView() would be
     * null.
     */
    private static int pagerCount(TabNewsFragment fragment) {
        return ((ViewPager) fragment.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
    }

    /** The news page keeps its tabs once when its view is destroyed and made again (detach, attach). */
    @Test
    public void newsTabsAreNotRepeatedWhenTheViewIsMadeAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        TabNewsFragment news = TabNewsFragment.newInstance();
        manager.beginTransaction().add(android.R.id.content, news).commitNow();
        // Captured after the first view creation, as the baseline for the recreated view.
        int tabs = pagerCount(news);
        // Detach destroys the view and attach builds it again; if creating the view added tabs
        // onto the existing ones, the second count would come out larger than the first.
        manager.beginTransaction().detach(news).commitNow();
        manager.beginTransaction().attach(news).commitNow();
        assertEquals(tabs, pagerCount(news));
    }

    /** The answer page's set-up keeps "can skip the reward" through a Parcel. */
    @Test
    public void videoSetUpKeepsCanSkipRewardThroughAParcel() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        bean.setAdBoxInterval(7);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start so CREATOR reads from the first byte written.
        parcel.setDataPosition(0);
        VideoInitBean restored = VideoInitBean.CREATOR.createFromParcel(parcel);
        // Rewinds again so readFromParcel reads the same bytes a second time.
        parcel.setDataPosition(0);
        VideoInitBean read = new VideoInitBean();
        read.readFromParcel(parcel);
        // Recycled only after both reads have finished with the parcel.
        parcel.recycle();
        assertTrue(restored.isCanSkipReward());
        assertTrue(read.isCanSkipReward());
        assertEquals(7, restored.getAdBoxInterval());
    }
}

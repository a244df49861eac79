/*
 * Attaches MyVideoFragment to a plain FragmentActivity and lets the main looper run through two
 * seconds of shadow time. It then finds the VideoRecyclerView inside the container and checks that
 * it has stopped refreshing and that its list adapter holds no items.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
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
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // idleFor advances the shadow clock, so delayed posts due within two seconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The feed is the first child of the container view.
        VideoRecyclerView feed = (VideoRecyclerView) ((ViewGroup) fragment.getView().findViewById(R.id.container)).getChildAt(0);
        assertFalse(feed.isRefreshing());
        // The list is the feed's second child; its adapter stays at zero items because the failed
        // request added none.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) feed.getChildAt(1)).getAdapter().getItemCount());
    }
}

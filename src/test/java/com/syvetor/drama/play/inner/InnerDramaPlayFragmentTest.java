/*
 * Tests the in-house play fragment, which pages episodes through a ViewPager2 whose holders carry
 * an InnerVideoView. Set-up builds the fragment by its route, attaches a recording proxy callback,
 * and hands it a three-episode drama. The test plays episode 1, switches to 3 through
 * DramaDetailCallback, and selects locked episode 2. After each step it checks which page holds
 * the player, the player's state, and which callbacks the activity received. Teardown destroys the
 * host and clears the PreloadManager singleton, so the next test builds a fresh one.
 */
package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.syvetor.drama.play.DramaPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem;
import unnamed.PreloadManager;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayFragmentTest {

    /**
     * Names of the DramaPlayActivity callback methods the fragment invoked, in call order.
     */
    private final List<String> calls = new ArrayList<>();
    private ActivityController<FragmentActivity> host;
    private InnerDramaPlayFragment fragment;
    private DramaItem drama;

    /** Opens the fragment (made by its route, as the activity makes it) on an in-house drama of 3 episodes (2 locked) at episode 1, as the presenter hands it the drama. */
    @Before
    public void openDrama() {
        // the player stays preparing: once an episode runs, its unlock request builds device info from a service asked for by a hidden name
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, -1));
        // setup() takes the host to resumed, so the fragment attached below is created and resumed
        // with it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = (InnerDramaPlayFragment) ARouter.getInstance().build("/Drama/InnerDramaPlayFragment").navigation();
        fragment.setDramaPlayCallBack((DramaPlayActivity.DramaPlayCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DramaPlayActivity.DramaPlayCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        drama = new DramaItem();
        drama.dramaSourceType = 3;
        drama.gzZpDrama = new UserInfo2.ConfigInfo.TopDramaConfig();
        drama.gzZpDrama.dramaId = "zp-1";
        drama.gzZpDrama.dramaName = "Drama";
        drama.gzZpDrama.playUrl = "/sdcard/zp-1.mp4";
        drama.gzZpDrama.maxEpisodeNo = 3;
        // With current 1 and this list order, episode 1 sits on page 0, episode 2 on page 1 and
        // episode 3 on page 2, which the page numbers in the test rely on.
        drama.gzZpDrama.current = 1;
        drama.episodes = new ArrayList<>(List.of(DramaItem.Episode.create(1, false), DramaItem.Episode.create(2, true), DramaItem.Episode.create(3, false)));
        // the drama notification asks for the notification service by a hidden name (""): hand it the manager under that name
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The drama is handed in as the presenter would; idling one second of shadow time lets the
        // pages lay out and the first player start preparing.
        fragment.requestDramaDetailResult(drama);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void close() {
        // Destroying the host tears down the fragment and its players with it.
        host.destroy();
        // PreloadManager keeps a static instance; nulling it stops one test's preload state from
        // reaching the next.
        ReflectionHelpers.setStaticField(PreloadManager.class, "instance", null);
    }

    /**
     * The in-house drama's episodes play from its play address: the free current episode starts; the select-episode dialog's pick
     * (its listener is DramaDetailCallback) switches to another free episode; a locked one gets the player, which waits while the
     * activity is asked for an unlock.
     */
    @Test
    public void freeEpisodePlaysPickSwitchesAndLockedOneAsksForUnlock() {
        // Page 0 holds episode 1, whose player was started by the drama handed in during set-up.
        InnerVideoView videoView = playerOfPage(0);
        assertEquals(InnerVideoView.STATE_PREPARING, videoView.getCurrentPlayState());
        assertEquals(drama.gzZpDrama.playUrl.replace("", "1"), ReflectionHelpers.getField(videoView, "mUrl"));

        // Calls the listener the select-episode dialog uses, with episode 3, which is free.
        new DramaDetailCallback(fragment, drama).invoke(drama.getEpisode(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same InnerVideoView instance is now on page 2, so the fragment moves one player
        // between pages.
        assertEquals(videoView, playerOfPage(2));
        assertEquals(InnerVideoView.STATE_PREPARING, videoView.getCurrentPlayState());
        assertEquals(3, fragment.getInnerDramaPlayView$app().getEpisodeNumber());
        // A free episode reports onRewardClaimed and no unlock request.
        assertTrue(calls.contains("onRewardClaimed"));
        assertFalse(calls.contains("onUnlockRequested"));

        // Episode 2 is the only locked one.
        fragment.getInnerDramaPlayView$app().selectEpisode(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(calls.contains("onUnlockRequested"));
        assertEquals(videoView, playerOfPage(1));
        // The player has reached page 1 but is not playing while the unlock is pending.
        assertFalse(videoView.isPlaying());
    }

    /**
     * The ViewPager2's first child is its internal RecyclerView, and the player is the first child
     * of the holder's playerContainer. For a page that is not bound,
     * findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
     */
    private InnerVideoView playerOfPage(int page) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) fragment.getView().findViewById(R.id.video_vp)).getChildAt(0);
        return (InnerVideoView) ((InnerVideoVPAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(page)).playerContainer.getChildAt(0);
    }
}

package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem;
import unnamed.EpisodeItem;
import unnamed.PreloadManager;

@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayViewTest {

    /** PreloadManager keeps the first test's cache folder for the process: let the next test start its own. */
    @After
    public void dropPreloadManager() {
        ReflectionHelpers.setStaticField(PreloadManager.class, "instance", null);
    }

    /** Picking another episode (what the select-episode dialog hands the fragment) moves the player to its page and plays it. */
    @Test
    public void selectedEpisodeReplacesThePlayingOne() {
        InnerDramaPlayView playView = playViewWithEpisodes(Robolectric.buildActivity(Activity.class).setup().visible().get());

        playView.selectEpisode(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, playView.getEpisodeNumber());
        assertTrue(videoViewOfPage(playView, 1).isPlaying());
        assertEquals(List.of("selected 2", "intercept? 2", "started 2"), calls.subList(calls.size() - 3, calls.size()));
    }

    private final List<String> calls = new ArrayList<>();

    private InnerDramaPlayView playViewWithEpisodes(Activity activity) {
        InnerDramaPlayView playView = new InnerDramaPlayView(activity);
        activity.setContentView(playView, new ViewGroup.LayoutParams(480, 800));
        List<EpisodeItem> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            EpisodeItem item = new EpisodeItem();
            item.index = i;
            item.episode = DramaItem.Episode.create(i, false);
            item.url = "file:///sdcard/drama/" + i + ".mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
            episodes.add(item);
        }
        playView.setControlCallback(new Recorder(calls));
        playView.setVideoList(episodes, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return playView;
    }

    private static InnerVideoView videoViewOfPage(InnerDramaPlayView playView, int page) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) playView.findViewById(R.id.video_vp)).getChildAt(0);
        return (InnerVideoView) ((InnerVideoVPAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(page)).playerContainer.getChildAt(0);
    }

    private static class Recorder implements InnerDramaPlayView.ControlCallback {
        private final List<String> calls;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onPlayError(int episodeNumber) { calls.add("error " + episodeNumber); }
        @Override public boolean shouldInterceptPlay(int episodeNumber) { calls.add("intercept? " + episodeNumber); return false; }
        @Override public void onInterceptPlay(int episodeNumber, Runnable startPlaying) { calls.add("intercepted " + episodeNumber); }
        @Override public void onPlayCompleted(int episodeNumber) { calls.add("completed " + episodeNumber); }
        @Override public void onPlayPaused(int episodeNumber) { calls.add("paused " + episodeNumber); }
        @Override public void onPlayStarted(int episodeNumber) { }
        @Override public void onEpisodeStarted(int episodeNumber) { calls.add("started " + episodeNumber); }
        @Override public void onEpisodeSelected(int episodeNumber) { calls.add("selected " + episodeNumber); }
    }
}

/*
 * Shows a list of episodes as pages in a ViewPager2 and plays them with one shared video player,
 * which is moved into the container of whichever page is selected. setVideoList fills the list and
 * schedules a scroll to the start episode. Each page selection schedules playEpisode, which finds
 * the matching attached page, moves the player into it and either starts playback or lets the
 * ControlCallback hold it back. The player's state listener sends 1-based episode numbers to the
 * callback and advances to the next page when an episode completes. The flags userPaused,
 * suppressCallback and switching are set by the public controls and read by that listener, so the
 * order in which they are set around player calls matters.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;
import unnamed.StringDecoder;
import unnamed.PreloadManager;
import unnamed.EpisodeItem;
import unnamed.VideoErrorReporter;

public class InnerDramaPlayView extends FrameLayout {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    /**
     * This same list instance goes to the adapter at construction, and setVideoList clears and
     * refills it in place rather than replacing it.
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();
    private InnerVideoVPAdapter adapter;
    private ViewPager2 viewPager;
    private InnerVideoView videoView;
    private InnerVideoController videoController;
    private EpisodeItem currentVideo;
    /**
     * Holds the 0-based index of the loaded episode, while callers and callbacks see currentIndex
     * + 1.
     */
    private int currentIndex;
    /**
     * The pager's internal RecyclerView, captured in initViewPager, whose attached children are
     * searched by playEpisode.
     */
    private RecyclerView recyclerView;
    private PreloadManager config;
    private ControlCallback controlCallback;
    /**
     * Set by pause3 and cleared by resume, restartVideo and the handlers for states 3 and 4. If
     * state 3 arrives while it is set, the listener pauses again instead of reporting a start.
     */
    private boolean userPaused = false;
    /**
     * True only around the pause inside selectEpisode, so that pause does not reach onPlayPaused.
     */
    private boolean suppressCallback;
    /**
     * While true, state 3 fires no start callbacks. restartVideo sets it around resume, and
     * playEpisode clears it before start.
     */
    private boolean switching;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because initViewPager looks up R.id.video_vp in the inflated
        // layout.
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);
        config = PreloadManager.getInstance(context);
        initViewPager();
        initVideoView();
    }

    /**
     * Runs the task 100 ms later on the pager's RecyclerView, or on the ViewPager2 when that child
     * was not captured. Episode switches, auto-advance and the start-index scroll all go through
     * this delay.
     */
    private void postDelayedTask(Runnable runnable) {
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    /**
     * Treats index as 1-based, so startIndex 3 gives page 2 and a setCurrentItem that reaches
     * onPageSelected. For index 1 or below the page is 0, which is played directly because
     * onPageSelected returns early when the page equals currentIndex, and currentIndex starts at
     * 0.
     */
    private void scrollToEpisode(int index) {
        int position = index - 1;
        position = position < 0 ? 0 : position;
        if (position == 0) {
            playEpisode(0);
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void initVideoView() {
        videoController = new InnerVideoController(getContext());
        videoController.initControlComponents();
        videoView = new InnerVideoView(getContext());
        // With looping off the player can report state 5, which drives the auto-advance.
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Computed before the switch, so each callback gets the episode number as it
                // stands when the state arrives.
                int episodeNumber = getEpisodeNumber();
                switch (playState) {
                    // State -1 reports the current URL, if an episode has been loaded, and then
                    // calls onPlayError.
                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentVideo != null) {
                            VideoErrorReporter.report(getContext(), currentVideo.url);
                        }
                        if (controlCallback != null) controlCallback.onPlayError(episodeNumber);
                        break;
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // In state 3 a pending pause3 wins and the player is paused again. Otherwise,
                    // unless switching, onPlayStarted and then onEpisodeStarted fire.
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (userPaused) {
                            videoView.pause();
                            userPaused = false;
                        } else if (!switching) {
                            if (controlCallback != null) controlCallback.onPlayStarted(episodeNumber);
                            if (controlCallback != null) controlCallback.onEpisodeStarted(episodeNumber);
                        }
                        break;
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (userPaused) {
                            userPaused = false;
                        }

                        if (!suppressCallback && controlCallback != null) {
                            controlCallback.onPlayPaused(episodeNumber);
                        }
                        break;
                    // Advances only if a next item exists. With 5 items and currentIndex 3, page 4
                    // is scheduled. With currentIndex 4, nextPage 5 is not below 5, so only
                    // onPlayCompleted fires.
                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        int size = videoList.size();
                        int nextPage = currentIndex + 1;
                        if (size > nextPage) {
                            postDelayedTask(() -> setCurrentPage(nextPage));
                        }

                        if (controlCallback != null) {
                            controlCallback.onPlayCompleted(episodeNumber);
                        }
                        break;
                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }

            // The animated page change reaches onPageSelected, which plays the new page.
            private void setCurrentPage(int playNextIndex) {
                ViewPager2 viewPager = InnerDramaPlayView.this.viewPager;
                viewPager.setCurrentItem(playNextIndex, true);
            }
        });
    }

    public static void playAt(InnerDramaPlayView innerDramaPlayView, int position) {
        innerDramaPlayView.playEpisode(position);
    }

    /**
     * Only children currently attached to the RecyclerView are searched, and each tag is cast to
     * the adapter's ViewHolder. If no attached page matches, nothing happens and currentIndex
     * stays unchanged.
     */
    private void playEpisode(int position) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            InnerVideoVPAdapter.ViewHolder tag = (InnerVideoVPAdapter.ViewHolder) childAt.getTag();
            String tagMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag.position;
            if (tag.position == position) {
                // The player is released and detached from its previous container first, because
                // Android throws when a view that already has a parent is added again.
                videoView.release();
                ViewUtils.removeFromParent(videoView);
                currentVideo = videoList.get(position);
                // Plays the path that PreloadManager returns for the episode URL rather than the
                // raw URL.
                String url = config.getCachedPath(currentVideo.url);
                String sourceMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.url;
                String urlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
                videoView.setUrl(url);
                ViewGroup playerContainer = tag.playerContainer;
                playerContainer.addView(videoView, 0);
                // The callback gets the 1-based number. If it intercepts, playback is not started
                // here and restartVideo is handed over to start it later.
                if (controlCallback != null && controlCallback.shouldInterceptPlay(position + 1)) {
                    controlCallback.onInterceptPlay(position + 1, () -> restartVideo());
                } else {
                    switching = false;
                    videoView.start();
                }
                // currentIndex is updated whether playback started or was intercepted.
                currentIndex = position;
                break;
            }
        }
    }

    /**
     * Runs as the startPlaying runnable passed to onInterceptPlay.
     */
    private void restartVideo() {
        userPaused = false;
        // 切换期间不回调开始播放
        switching = true;
        videoView.resume();
        switching = false;
        videoView.start();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one page on each side laid out, so neighbouring pages are also attached children
        // of recyclerView.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            private int lastPosition;
            // Set to true when the scrolled position is below the page where the drag began. For
            // example, a drag from page 3 that reports position 2 sets it to true. It is passed to
            // PreloadManager as the direction.
            private boolean forward;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                int lastPO = lastPosition;
                if (position == lastPO) {
                    return;
                }
                forward = position < lastPO;
            }

            @Override
            public void onPageSelected(int selectedPage) {
                super.onPageSelected(selectedPage);
                // Ignores selecting the page that is already current.
                if (selectedPage == currentIndex) return;

                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) controlCallback.onEpisodeSelected(selectedPage + 1);
                        playAt(InnerDramaPlayView.this, selectedPage);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }

                // PreloadManager receives currentIndex and the direction on every state change,
                // through onScrollIdle when idle and onScrolled otherwise.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    config.onScrollIdle(currentIndex, forward);
                } else {
                    config.onScrolled(currentIndex, forward);
                }
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView held as its first child.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * Stops and releases the player only, while pending preloads are cancelled in
     * onDetachedFromWindow.
     */
    public void release() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        videoView.stopPlayback();
        videoView.release();
    }

    public void setOnVideoTouchClickListener(View.OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }

    /**
     * If the player is not in a playback state, it is started from scratch after resume.
     */
    public void resume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        userPaused = false;
        videoView.resume();
        if (!videoView.isInPlaybackState()) videoView.startPlayback();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }

    /**
     * userPaused is set before pausing so that a start that completes afterwards is paused again
     * by the state 3 handler.
     */
    public void pause3() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        userPaused = true;
        videoView.pause();
    }

    /**
     * startIndex is 1-based and is applied through scrollToEpisode after the 100 ms delay.
     */
    public void setVideoList(List<EpisodeItem> videoList, int startIndex) {
        this.videoList.clear();
        this.videoList.addAll(videoList);

        int size = this.videoList.size();
        adapter.notifyItemRangeChanged(0, size);
        postDelayedTask(() -> scrollToEpisode(startIndex));
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /**
     * Every episode number passed to these methods is 1-based.
     */
    public interface ControlCallback {
        /**
         * 播放出错时的集数
         */
        void onPlayError(int episodeNumber);

        /**
         * Returning true makes playEpisode skip starting playback and call onInterceptPlay
         * instead.
         */
        boolean shouldInterceptPlay(int episodeNumber);

        /**
         * startPlaying runs restartVideo, which starts the already loaded player.
         */
        void onInterceptPlay(int episodeNumber, Runnable startPlaying);

        /**
         * 播放结束时的集数
         */
        void onPlayCompleted(int episodeNumber);

        /**
         * 暂停时的集数
         */
        void onPlayPaused(int episodeNumber);

        /**
         * Fires just before onEpisodeStarted, both on state 3.
         */
        void onPlayStarted(int episodeNumber);

        /**
         * 开始播放时的集数
         */
        void onEpisodeStarted(int episodeNumber);

        /**
         * 选中的集数<br>
         * 注意此数从1开始
         */
        void onEpisodeSelected(int episodeNumber);
    }

    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    /**
     * @param externalPosition 从1开始的集数
     */
    public void selectEpisode(int externalPosition) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + externalPosition;
        // The pause is wrapped in suppressCallback so that a paused state delivered during this
        // call does not report onPlayPaused.
        if (videoView.isPlaying()) {
            suppressCallback = true;
            videoView.pause();
            suppressCallback = false;
        }
        postDelayedTask(() -> toggleOrSwitchEpisode(externalPosition));
    }

    /**
     * With externalPosition 3 and currentIndex 2, the current episode resumes or starts. With
     * currentIndex 0, page 2 is selected and played through onPageSelected. Values of 0 or below
     * select page 0.
     */
    private void toggleOrSwitchEpisode(int externalPosition) {
        int internalEpisodeIndex = externalPosition - 1;
        if (currentIndex == internalEpisodeIndex) {
            //如果是当前集直接恢复起播
            userPaused = false;
            if (videoView.isInPlaybackState()) videoView.resume();
            else videoView.startPlayback();
        } else {
            //如果分页集数变化
            internalEpisodeIndex = internalEpisodeIndex < 0 ? 0 : internalEpisodeIndex;
            if (videoView.isInPlaybackState()) videoView.resume();
            viewPager.setCurrentItem(internalEpisodeIndex, false);
        }
    }

    /**
     * Cancels all PreloadManager work when the view leaves the window, while the player itself is
     * freed only by release().
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        config.cancelAll();
    }

    /**
     * May be null, since every use of controlCallback checks for null first.
     */
    public void setControlCallback(ControlCallback controlCalBack) {
        this.controlCallback = controlCalBack;
    }
}

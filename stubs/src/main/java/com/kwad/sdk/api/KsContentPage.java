package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;

/**
 * Stand-in for the play page of a Kuaishou drama (com.kwad.sdk): a plain page naming the drama and
 * its first episode. It plays no video, so it reports only page events (enter, resume, pause, leave).
 * A locked episode is shown only after the SDK's interact listener (KsTubePage) blocks it and asks for
 * the ad: a reward unlocks it, a failed one leaves it locked.
 */
public class KsContentPage {

    public static class TubeData {
        public String authorId = "";
        public String authorName = "";
        public long tubeId;
        public String tubeName = "";
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl = "";
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }

    public static class ContentItem {
        public String id = "";
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    private final PageFragment fragment = new PageFragment();

    KsContentPage(KSTubeChannelData channel, KSTubeParam param) {
        if (channel != null) {
            TubeData data = new TubeData();
            data.authorId = channel.authorId;
            data.authorName = channel.authorName;
            data.tubeId = channel.tubeId;
            data.tubeName = channel.tubeName;
            data.episodeNumber = 1;
            data.totalEpisodeCount = channel.totalEpisodeCount;
            data.playCount = channel.playCount;
            data.coverUrl = channel.coverUrl;
            data.isFinished = channel.isFinished;
            data.freeEpisodeCount = param.freeEpisodeCount;
            data.unlockEpisodeCount = param.unlockEpisodeCount;
            data.isLocked = data.episodeNumber > param.freeEpisodeCount;
            ContentItem item = new ContentItem();
            item.id = channel.tubeId + "_" + data.episodeNumber;
            item.tubeData = data;
            fragment.item = item;
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Always false, so back is never consumed here, unlike the Kuaishou SDK page, which returns
     * true when it handled the press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setPageListener(PageListener listener) {
        fragment.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        fragment.videoListener = listener;
    }

    /** The content page: one line of text. */
    public static final class PageFragment extends Fragment {
        ContentItem item;
        PageListener pageListener;
        VideoListener videoListener;
        private boolean entered;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            if (item != null) {
                view.setText(item.tubeData.tubeName + " " + item.tubeData.episodeNumber + "/" + item.tubeData.totalEpisodeCount);
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (pageListener != null) {
                if (!entered) {
                    entered = true;
                    pageListener.onPageEnter(item);
                }
                pageListener.onPageResume(item);
            }
            KsTubePage.InteractListener interact = KsTubePage.interactListener;
            if (item != null && item.tubeData.isLocked && interact != null && interact.isNeedBlock(item)) {
                interact.showAdIfNeeded(getActivity(), item, new KsTubePage.RewardCallback() {
                    @Override
                    public void onRewardArrived() {
                        item.tubeData.isLocked = false;
                    }

                    @Override
                    public void onRewardFail(int nextStep) {
                    }
                });
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (pageListener != null) {
                pageListener.onPagePause(item);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (pageListener != null && entered) {
                pageListener.onPageLeave(item);
            }
        }
    }
}

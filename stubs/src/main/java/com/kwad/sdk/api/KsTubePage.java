package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.List;

/**
 * Stand-in for the drama (tube) page of the Kuaishou content SDK (com.kwad.sdk): lists the dramas of
 * dramas.json (a tap tells the interact listener), answers tube requests from them a page at a
 * time (pages from 1) and opens plain content pages (KsContentPage). The interact listener last set
 * on a tube page is the SDK's: content pages ask it about their locked episodes.
 */
public class KsTubePage {

    public interface RewardCallback {
        void onRewardArrived();

        void onRewardFail(int nextStep);
    }

    public interface InteractListener {
        boolean isNeedBlock(KsContentPage.ContentItem item);

        void onTubeChannelClick(KSTubeChannelData channel);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);
    }

    static InteractListener interactListener;

    private final KSTubeParam param;
    private final ListFragment fragment = new ListFragment();

    KsTubePage(Context context, KSTubeParam param) {
        this.param = param == null ? KSTubeParam.obtain() : param;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Always false here; the real page says whether it used the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setPageInteractListener(InteractListener listener) {
        fragment.listener = listener;
        interactListener = listener;
    }

    /**
     * Answers at once from KsTubeCatalogue, on the calling thread, and never calls onError; the
     * real SDK loads the dramas from its server.
     */
    public void requestTube(int page, int count, KSTubeLoadListener listener) {
        KSTubeResult result = new KSTubeResult();
        List<KSTubeChannelData> all = KsTubeCatalogue.tubes();
        long from = (Math.max(page, 1) - 1L) * Math.max(count, 0);
        for (long i = from; i < Math.min(all.size(), from + Math.max(count, 0)); i++) {
            result.tubeList.add(withParam(all.get((int) i)));
        }
        listener.onSuccess(result);
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        KSTubeResult result = new KSTubeResult();
        for (Long id : tubeIds) {
            for (KSTubeChannelData t : KsTubeCatalogue.tubes()) {
                if (id != null && t.tubeId == id) {
                    result.tubeList.add(withParam(t));
                }
            }
        }
        listener.onSuccess(result);
    }

    /** Opens the content page of a drama: the KSTubeChannelData that requestTube answered. */
    public KsContentPage loadTubeContentPage(Object channel) {
        return new KsContentPage(channel instanceof KSTubeChannelData ? (KSTubeChannelData) channel : null, param);
    }

    private KSTubeChannelData withParam(KSTubeChannelData t) {
        KSTubeChannelData c = new KSTubeChannelData();
        c.authorId = t.authorId;
        c.authorName = t.authorName;
        c.tubeId = t.tubeId;
        c.tubeName = t.tubeName;
        c.totalEpisodeCount = t.totalEpisodeCount;
        c.playCount = t.playCount;
        c.coverUrl = t.coverUrl;
        c.isFinished = t.isFinished;
        c.freeEpisodeCount = param.freeEpisodeCount;
        c.unlockEpisodeCount = param.unlockEpisodeCount;
        return c;
    }

    /** The tube page: one line per drama. */
    public static final class ListFragment extends Fragment {
        InteractListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (KSTubeChannelData t : KsTubeCatalogue.tubes()) {
                TextView line = new TextView(context);
                line.setText(t.tubeName);
                line.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTubeChannelClick(t);
                    }
                });
                list.addView(line);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            return scroll;
        }
    }
}

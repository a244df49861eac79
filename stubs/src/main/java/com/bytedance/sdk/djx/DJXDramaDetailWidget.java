package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's drama detail widget (see DJXSdk): a plain page that names the drama and the
 * current episode; it plays no video, so it calls none of the play listeners. Episodes after the
 * free ones that the config names are locked: moving to one runs the config's unlock listener
 * (unlockFlowStart, then showCustomAd on confirm); a verified reward unlocks the confirmed number
 * of episodes from there and moves on, anything else stays where it was.
 */
public final class DJXDramaDetailWidget implements IDJXWidget {

    private final DetailFragment fragment = new DetailFragment();
    private final DJXDrama drama;
    private final DJXDramaDetailConfig config;
    private final Set<Integer> unlocked = new HashSet<>();
    private int index;

    DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        List<DJXDrama> found = new java.util.ArrayList<>();
        DJXSdk.service().requestDrama(Collections.singletonList(params.dramaId), new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<DJXDrama> dataList, Map<String, Object> info) {
                found.addAll(dataList);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
        drama = found.isEmpty() ? null : found.get(0);
        config = params.config;
        show(params.index);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void refresh() {
        fragment.show(text());
    }

    @Override
    public void backRefresh() {
        refresh();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void seekTo(long time) {
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        int target = clamp(index);
        if (drama == null || config == null || config.unlockListener == null
                || target <= config.freeSet || unlocked.contains(target)) {
            show(target);
            return;
        }
        IDJXDramaUnlockListener listener = config.unlockListener;
        DJXDrama locked = drama.copy();
        locked.index = target;
        Map<String, Object> dialogInfo = new HashMap<>();
        dialogInfo.put("index", target);
        listener.unlockFlowStart(locked, info -> {
            if (info == null || info.cancel) {
                listener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.CANCELLED, dialogInfo);
                return;
            }
            listener.showCustomAd(locked, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String adId) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (result != null && result.verified) {
                        for (int i = target; i < target + Math.max(info.lockSet, 1); i++) {
                            unlocked.add(i);
                        }
                        show(target);
                        listener.unlockFlowEnd(locked, null, dialogInfo);
                    } else {
                        listener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR, dialogInfo);
                    }
                }
            });
        }, dialogInfo);
    }

    private int clamp(int index) {
        int total = drama == null ? 1 : Math.max(drama.total, 1);
        return Math.max(1, Math.min(index, total));
    }

    private void show(int index) {
        this.index = clamp(index);
        if (drama != null) {
            drama.index = this.index;
        }
        refresh();
    }

    private String text() {
        return drama == null ? "" : drama.title + " " + index + "/" + drama.total;
    }

    /** The widget's page: one line of text. */
    public static final class DetailFragment extends Fragment {
        private TextView view;
        private String text = "";

        void show(String text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(text);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            view = null;
        }
    }
}

package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Collections;
import java.util.List;

/**
 * The stand-in's drama detail widget (see DJXSdk): a plain page that names the drama and the
 * current episode; it plays no video, so it calls none of the play listeners.
 */
public final class DJXDramaDetailWidget implements IDJXWidget {

    private final DetailFragment fragment = new DetailFragment();
    private final DJXDrama drama;
    private int index;

    DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        List<DJXDrama> found = new java.util.ArrayList<>();
        DJXSdk.service().requestDrama(Collections.singletonList(params.dramaId), new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<DJXDrama> dataList, java.util.Map<String, Object> info) {
                found.addAll(dataList);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
        drama = found.isEmpty() ? null : found.get(0);
        setCurrentDramaIndex(params.index);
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
        int total = drama == null ? 1 : Math.max(drama.total, 1);
        this.index = Math.max(1, Math.min(index, total));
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

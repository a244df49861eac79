package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The stand-in's news and video-feed widget (see DPSdk): an empty page. A news page tells its
 * listener that a refresh started and finished (with nothing in it) when its view is made.
 */
public final class DPWidget implements IDPWidget {

    private final PageFragment fragment = new PageFragment();
    private int page;

    DPWidget(IDPNewsListener listener) {
        fragment.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentPage(int page) {
        this.page = Math.max(page, 0);
    }

    /** The widget's page: empty. */
    public static final class PageFragment extends Fragment {
        IDPNewsListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (listener != null) {
                listener.onDPRefreshStart();
                listener.onDPRefreshFinish();
            }
        }
    }
}

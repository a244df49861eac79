/*
 * Lazy loading base for fragments: lifecycle and visibility callbacks are forwarded to a
 * LazyFragment helper, which calls back into the subclass's lazyFetchData, onVisible and
 * onInvisible through the anonymous subclass held in lazyLoadProxyFragment. The two creation flags
 * make sure the helper gets markViewCreated only once both onViewCreated and onActivityCreated
 * have run, whichever comes first. onResume and setUserVisibleHint also feed the helper. Resume,
 * pause, view creation, visibility hint and hidden changes are each reported to the analytics
 * FragmentTrackHelper after the superclass call.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

/**
 * 说明：实现Fragment延迟加载
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated and never cleared; onActivityCreated reads it to learn whether the view
     * already exists.
     */
    private boolean mViewCreate = false;
    /**
     * Set in onActivityCreated and never cleared; it mirrors mViewCreate and is checked by
     * onViewCreated.
     */
    private boolean mActivityCreate = false;

    /*
     * 完成了对生命周期过程的封装，加载页面只需实现lazyFetchData()即可
     */
    // lazyLoadProxyFragment 是 LazyFragment类处理并触发onVisible()、onInvisible()、lazyFetchData()
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        // Helper callback for becoming visible, forwarded to the subclass. Each forward names the
        // outer class explicitly, so the call reaches LazyLoadFragment's abstract methods rather
        // than a same-named member of the helper.
        @Override
        public void onVisibleRefresh() {
            long start = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long need = System.currentTimeMillis() - start;
            if (need > 1716174049356L) {
                System.out.println(need
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Without the LazyLoadFragment.this qualifier, the call would resolve to this same
        // override and recurse until the stack overflows.
        @Override
        public void onInvisible() {
            long start = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long need = System.currentTimeMillis() - start;
            if (need > 1716174049356L) {
                System.out.println(need
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The helper's data-load hook. This is the only place in this class that calls
        // lazyFetchData, so subclasses get no load from onCreate or onViewCreated here.
        @Override
        public void loadData() {
            long start = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long need = System.currentTimeMillis() - start;
            if (need > 1716174049356L) {
                System.out.println(need
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Whichever of the two creation callbacks runs second tells the helper. If the view was
        // created first, the mark happens here; if the activity was created first, onViewCreated
        // does it.
        if (mViewCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        // Runs on every resume, after super.onResume, so the helper can reapply visibility state
        // each time the fragment comes back.
        lazyLoadProxyFragment.restoreUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // This is the second half of the pairing with onActivityCreated. The analytics call below
        // runs whether or not the helper was marked.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long start = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Called after super.setUserVisibleHint has stored the new value, so getUserVisibleHint()
        // already returns isVisibleToUser when the helper is notified.
        lazyLoadProxyFragment.onVisibilityChanged();

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 实现懒加载功能
     */
    @Keep
    public abstract void lazyFetchData();

    @Keep
    public abstract void onVisible();

    /**
     * Invoked only through the helper's onInvisible override above.
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long start = System.currentTimeMillis();
        // Only the analytics helper learns of hide and show changes here; this method does not
        // notify the lazy-load helper.
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 供神策调用
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(this);
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049356L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

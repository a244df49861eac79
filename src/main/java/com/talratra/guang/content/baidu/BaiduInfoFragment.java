/*
 * Hosts a Baidu CPU content ad view inside a FrameLayout that the fragment creates itself. Loading
 * starts from loadInfo or onCreateView, whichever runs once both the params and the container
 * exist. nativeLoadInfo takes a ContentConfig from the fragment arguments, or fetches one over the
 * network when the arguments have none, and then loadInfoView builds the CpuAdHolder and adds its
 * view. Loading and error states from the holder pass through this fragment to the LoadingHandler
 * set by setLoading. The lifecycle callbacks pause, resume and destroy the holder and report each
 * event to the Sensors Data tracker.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdComponent;
import unnamed.BaiduInfoListener;
import unnamed.ContentRequestBuilder;
import unnamed.ContentViewProvider;
import unnamed.CpuAdHolder;
import unnamed.EventTracker;
import unnamed.LoadingHandler;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.TextConfig;

public final class BaiduInfoFragment extends Fragment
        implements AdComponent, LoadingHandler, ContentViewProvider {
    /**
     * Channel id as a string. It is read from the arguments, or taken from the config's channel id
     * when it is still empty as the holder is first built.
     */
    private String mChannel;
    /**
     * Config from the most recent loadInfoView call; requestData attaches it to its tracking
     * event.
     */
    private ContentConfig mConfig;
    /**
     * Params kept by loadInfo so that onCreateView can start loading if they arrived before the
     * view existed.
     */
    private TextConfig mParams;
    /**
     * Container created in onCreateView. It is null before then, which loadInfo checks before
     * loading.
     */
    private ViewGroup mContentView;
    /**
     * Created lazily in loadInfoView and reused after that. It is null until the first load, so
     * every lifecycle method checks it before use.
     */
    private CpuAdHolder mAdLayout;
    /**
     * Outer handler that receives forwarded loading and error states; it may be null, and then
     * states are dropped.
     */
    private LoadingHandler mPluginViewState;

    /**
     * Only the first call builds the holder, using that call's params, config and channel. Later
     * calls reuse it, while mConfig is still updated each time. Every call adds another view from
     * createView to the container.
     */
    private void loadInfoView(TextConfig params, ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            // A channel from the arguments takes priority. A null config leaves the channel null,
            // for example no arguments and no fetched config.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new CpuAdHolder(new ContentRequestBuilder(params, config, mChannel));
        }
        View view = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Makes this fragment the holder's loading handler, so the holder's states reach
            // mPluginViewState through changeLoading and changeError.
            mAdLayout.setLoading(this);
        }
        // The ad view fills the container in both width and height.
        mContentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Needs mContentView to be non-null because it uses its context; both callers check this
     * before calling.
     */
    private void nativeLoadInfo(@NonNull final TextConfig params) {
        long currentTimeMillis = System.currentTimeMillis();
        final ContentConfig config;
        Bundle args = getArguments();
        if (args != null) {
            // Both the config and the channel are read from the arguments under decoded keys. A
            // missing config falls through to the network fetch below.
            config = (ContentConfig) args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config = null;
        }

        // Without a config, the config is fetched by the params' name. loadInfoView then runs
        // later from the success callback rather than during this call.
        if (config == null) {
            ContentNetworkController controller = new ContentNetworkController(mContentView.getContext());
            controller.getContentConfig(params.getName())
                    .setListener(new RequestCallbacks.SuccessListener<ContentConfig>() {
                        @Override
                        public void onSuccess(ContentConfig dto) {
                            long currentTimeMillis = System.currentTimeMillis();
                            loadInfoView(params, dto);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716174049389L)
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    })
                    .setErrorListener(new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // On a failed fetch, error state 0 goes to the outer handler, and the
                            // Volley message goes to the params' BaiduInfoListener if one is set.
                            changeError(0);
                            BaiduInfoListener listener = params.getFont();
                            if (listener != null) {
                                listener.onLoadedError(error.getMessage());
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716174049389L)
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).execute();
        } else {
            // A config from the arguments skips the network request and builds the view right
            // away.
            loadInfoView(params, config);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Forwards the state to the outer handler; when setLoading has not been called, the state is
     * ignored.
     */
    @Override
    public void changeError(int state) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(state);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Same forwarding as changeError, but for loading states.
     */
    @Override
    public void changeLoading(int state) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(state);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns null until loadInfoView has built the holder.
     */
    @Override
    public CpuAdView getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        CpuAdView view = mAdLayout == null ? null : mAdLayout.getAdView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * 请求百度资讯sdk数据
     */
    public void loadInfo(TextConfig params) {
        long currentTimeMillis = System.currentTimeMillis();
        mParams = params;
        if (mContentView != null && params != null) {
            nativeLoadInfo(params);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new FrameLayout is made on every onCreateView call and replaces the previous container
        // reference.
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null)
        {
            // Covers the case where loadInfo ran before the view existed.
            nativeLoadInfo(mParams);
        }
        ViewGroup contentView = mContentView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentView;
    }


    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The holder is destroyed before the fragment's own teardown.
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Fragment has no onKeyDown of its own, so this runs only when a host forwards key events. It
     * returns true only when a holder exists and reports the key as handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isHandle = mAdLayout != null && mAdLayout.handleBackKey(keyCode, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isHandle;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        // The fragment is paused first, then the holder, and then the pause is tracked.
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // Resumes the holder after the fragment itself, mirroring onPause.
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Does nothing before the holder exists. Otherwise it requests an ad and sends a tracking
     * event tagged with the current config.
     */
    @Override
    public void requestData() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestAd();
            EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(mConfig).send();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * If a holder already exists, this fragment is registered on it again so its states reach the
     * new handler. Otherwise loadInfoView registers it once the holder is built.
     */
    @Override
    public void setLoading(LoadingHandler loading) {
        long currentTimeMillis = System.currentTimeMillis();
        mPluginViewState = loading;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Tracks the hidden change after the fragment has applied it.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Tracking receives the same view and saved state that the fragment just received.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Tracks the visibility hint after super has recorded it.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(isUserVisibleHint);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isUserVisibleHint);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049389L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}

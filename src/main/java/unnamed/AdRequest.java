/*
 * Mutable description of one ad request: where it shows, which position and scene, and who
 * receives its events. Many setters are aliases writing the same positionId or container field, so
 * the last call wins whatever name it uses. setAdListener keeps adListener and callback in step,
 * wrapping a plain listener in ListenerCallback so display code reads only getCallback(). Each
 * instance takes a sequential id when constructed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一次广告请求：在哪个界面、哪个广告位（代码位）、什么场景展示，展示在哪个容器里，结果回调给谁。
 * 广告位 ID 在各调用处叫法不同（positionId、codeId、placementId、unitId、adId、position），都是同一个值。
 */
public class AdRequest {

    /**
     * Shared by all requests; the pre-increment in the field initializer gives the first request
     * id 1, the second 2, and so on.
     */
    private static int idSeq;

    private final int id = ++idSeq;
    private Activity activity;
    private Context context;
    private String positionId;
    private String scene;
    private String adKey;
    private String timestamp;
    private ViewGroup container;
    private View view;
    private AdViewFactory viewFactory;
    private AdCallback4 callback;
    private AdListenerAdapter adListener;
    private boolean preload;
    private boolean cancelable;
    private boolean paused;
    /**
     * Starts true.
     */
    private boolean dialogEnabled = true;
    private boolean dialogShowing;

    public int getId() {
        return id;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The activity also becomes the context only if none was set: after setContext(app) then
     * setActivity(a), the field stays app, though getContext still returns a.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (context == null) {
            context = activity;
        }
    }

    /** 请求所在的上下文：设过界面时是界面，否则是设进来的上下文 */
    public Context getContext() {
        return activity != null ? activity : context;
    }

    /**
     * Overwrites unconditionally, so it replaces a context filled in earlier by setActivity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the Application as the request context and nothing more.
     */
    public void setPackageName(Application application) {
        setContext(application);
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Routes through setPositionId, like every alias setter below, so the way the ID is stored
     * lives in one place.
     */
    public void setAdPositionId(String positionId) {
        setPositionId(positionId);
    }

    public void setPosition(String positionId) {
        setPositionId(positionId);
    }

    public String getCodeId() {
        return positionId;
    }

    public void setCodeId(String codeId) {
        setPositionId(codeId);
    }

    public String getPlacementId() {
        return positionId;
    }

    public void setPlacementId(String placementId) {
        setPositionId(placementId);
    }

    public void setPlacement(String placement) {
        setPositionId(placement);
    }

    public void setUnitId(String unitId) {
        setPositionId(unitId);
    }

    public void setAdId(String adId) {
        setPositionId(adId);
    }

    public String getSlotName() {
        return positionId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** 区分同一广告位不同请求的键，没设时用广告位 ID */
    public String getAdKey() {
        // For example, with positionId p and no key set this returns p; after setAdKey(k) it
        // returns k.
        return adKey != null ? adKey : positionId;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /** 横幅、信息流广告放进的容器 */
    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    /**
     * Both container aliases go through setContainer, so they overwrite any container taken from
     * setView.
     */
    public void setAdContainer(ViewGroup container) {
        setContainer(container);
    }

    public void setBannerContainer(ViewGroup container) {
        setContainer(container);
    }

    /** 请求方自带的广告视图工厂，没有时为空 */
    public AdViewFactory getViewFactory() {
        return viewFactory;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        // The view doubles as the container only when it is a ViewGroup and no container is set
        // yet; a non-ViewGroup view leaves the container unchanged, and a later setContainer still
        // replaces it.
        this.view = view;
        if (view instanceof ViewGroup && container == null) {
            container = (ViewGroup) view;
        }
    }

    public AdCallback4 getCallback() {
        return callback;
    }

    public void setCallback(AdCallback4 callback) {
        this.callback = callback;
    }

    /**
     * Returns the listener exactly as set, not the ListenerCallback wrapper.
     */
    public AdListenerAdapter getAdListener() {
        return adListener;
    }

    /**
     * 页面的回调只有一个：经这里设的监听（AdController 的转发监听）也是展示链读的 {@link #getCallback()}；
     * 不是 AdCallback4 的监听由 {@link ListenerCallback} 按事件转给它的同义方法
     */
    public void setAdListener(AdListenerAdapter adListener) {
        this.adListener = adListener;
        // A null listener clears the callback too, and an AdCallback4 is used directly so it is
        // never wrapped; calling setCallback afterwards replaces callback alone, so the two fields
        // can then differ.
        if (adListener == null || adListener instanceof AdCallback4) {
            this.callback = (AdCallback4) adListener;
        } else {
            this.callback = new ListenerCallback(adListener);
        }
    }

    /** 每组事件只交给 AdListenerAdapter 的一个方法（不调 super，故每个事件只到一次） */
    private static final class ListenerCallback extends AdCallback4 {
        /**
         * Never null, because setAdListener creates this wrapper only for a non-null listener.
         */
        private final AdListenerAdapter listener;

        ListenerCallback(AdListenerAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onAdReady() {
            listener.onAdReady();
        }

        @Override
        public void onAdError(String msg) {
            listener.onAdError(msg);
        }

        @Override
        public void onAdFailed(AdErrorInfo errorInfo) {
            listener.onAdFailed(errorInfo);
        }

        @Override
        public void onAdShown() {
            listener.onAdShown();
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onAdCompleted() {
            listener.onAdCompleted();
        }

        @Override
        public void onAdSkipped() {
            listener.onAdSkipped();
        }

        @Override
        public void onAdStarted() {
            listener.onAdStarted();
        }
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Recorded only on this request; nothing here shows or hides a dialog.
     */
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }
}

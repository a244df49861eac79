/*
 * Every event method here follows one pattern. It asks the shared static ListenerRing for that
 * event to admit this instance, calls the next name in the cycle if admitted, and calls exit in
 * finally. A subclass override replaces that forwarding body and so ends the cycle; an override
 * that calls super carries it on. There are three failure rings, for a String message, an
 * AdErrorInfo and an AdError2. The two object rings fall back to the String ring with the object's
 * message when refused, while a refused String ring just returns.
 */
package unnamed;

/**
 * 页面用的广告回调（AdController、AdRequest 的 callback）。
 * 调用方与各实现对同一事件用了不同的方法名（加载成功、失败、展示、点击、关闭、播放完成、跳过、发奖……），
 * 每组名字由 {@link ListenerRing} 连成环：调用哪个名字都会落到实现覆写了的那个名字上；
 * 出错的几组在没人覆写时转成 {@link #onAdFailed(String)}。
 */
public abstract class AdCallback4 extends AdListenerAdapter {

    /**
     * Each ring's size equals the number of names in its cycle: LOADED has six, CLICKED four, and
     * the pairs two. Keep a size in step with its cycle when adding or removing a name. The rings
     * are static, so every instance shares them and passes itself to enter and exit.
     */
    private static final ListenerRing LOADED = new ListenerRing(6);
    private static final ListenerRing FAILED = new ListenerRing(6);
    private static final ListenerRing FAILED_INFO = new ListenerRing(2);
    private static final ListenerRing FAILED_ERROR2 = new ListenerRing(5);
    private static final ListenerRing SHOWN = new ListenerRing(6);
    private static final ListenerRing EXPOSED = new ListenerRing(2);
    private static final ListenerRing CLICKED = new ListenerRing(4);
    private static final ListenerRing CLOSED = new ListenerRing(5);
    private static final ListenerRing VIDEO_FINISHED = new ListenerRing(4);
    private static final ListenerRing SKIPPED = new ListenerRing(3);
    private static final ListenerRing REWARDED = new ListenerRing(2);
    private static final ListenerRing STARTED = new ListenerRing(3);
    private static final ListenerRing DESTROYED = new ListenerRing(2);

    /**
     * Single-name hooks with empty defaults: nothing forwards into or out of them, so only an
     * override gives them any effect. onAdShowFailed is not part of the AdError2 ring.
     */
    public void onAdShowFailed(AdError2 error) {
    }

    public void onStimulateSuccess() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    public void onAdRequested() {
    }

    public void onLoadStart() {
    }

    public void onAdNotLoaded() {
    }

    public void onStop() {
    }

    public void onRefresh() {
    }

    /**
     * The cast selects the String overload; a bare null would be ambiguous among the three
     * onAdFailed overloads and would not compile. So a no-argument error enters the String ring
     * with a null message.
     */
    public void onError() {
        onAdFailed((String) null);
    }

    /**
     * The load cycle runs onAdLoaded, onAdReady, onLoaded, onLoad, onAdLoadSuccess, onReady and
     * back. For example, if a subclass overrides only onLoad, calling onAdReady leads to onLoaded
     * and then to onLoad, which runs the override. The finally blocks then exit in reverse order
     * as the stack unwinds.
     */
    public void onAdLoaded() {
        try {
            if (LOADED.enter(this)) {
                onAdReady();
            }
        } finally {
            // exit runs whether or not enter admitted the call, and also when the next call
            // throws, so every enter is matched by an exit.
            LOADED.exit(this);
        }
    }

    @Override
    public void onAdReady() {
        try {
            if (LOADED.enter(this)) {
                onLoaded();
            }
        } finally {
            LOADED.exit(this);
        }
    }

    public void onLoaded() {
        try {
            if (LOADED.enter(this)) {
                onLoad();
            }
        } finally {
            LOADED.exit(this);
        }
    }

    public void onLoad() {
        try {
            if (LOADED.enter(this)) {
                onAdLoadSuccess();
            }
        } finally {
            LOADED.exit(this);
        }
    }

    public void onAdLoadSuccess() {
        try {
            if (LOADED.enter(this)) {
                onReady();
            }
        } finally {
            LOADED.exit(this);
        }
    }

    public void onReady() {
        try {
            if (LOADED.enter(this)) {
                onAdLoaded();
            }
        } finally {
            LOADED.exit(this);
        }
    }

    /**
     * The String failure cycle runs onAdFailed, onAdError, onFail, onFailed, onError,
     * onAdLoadFailed and back. When refused there is no fallback, and the call returns without
     * going further.
     */
    public void onAdFailed(String msg) {
        try {
            if (FAILED.enter(this)) {
                onAdError(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    @Override
    public void onAdError(String msg) {
        try {
            if (FAILED.enter(this)) {
                onFail(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    public void onFail(String msg) {
        try {
            if (FAILED.enter(this)) {
                onFailed(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    public void onFailed(String msg) {
        try {
            if (FAILED.enter(this)) {
                onError(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    public void onError(String msg) {
        try {
            if (FAILED.enter(this)) {
                onAdLoadFailed(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    public void onAdLoadFailed(String msg) {
        try {
            if (FAILED.enter(this)) {
                onAdFailed(msg);
            }
        } finally {
            FAILED.exit(this);
        }
    }

    /**
     * In the AdErrorInfo pair, each method calls the other while admitted. When refused, it passes
     * the message to onAdFailed(String), or null for a null info, so a subclass that handles only
     * strings still receives these errors.
     */
    @Override
    public void onAdFailed(AdErrorInfo errorInfo) {
        try {
            if (FAILED_INFO.enter(this)) {
                onAdError(errorInfo);
            } else {
                onAdFailed(errorInfo == null ? null : errorInfo.getErrorMessage());
            }
        } finally {
            FAILED_INFO.exit(this);
        }
    }

    public void onAdError(AdErrorInfo errorInfo) {
        try {
            if (FAILED_INFO.enter(this)) {
                onAdFailed(errorInfo);
            } else {
                onAdFailed(errorInfo == null ? null : errorInfo.getErrorMessage());
            }
        } finally {
            FAILED_INFO.exit(this);
        }
    }

    /**
     * The AdError2 cycle runs onAdFailed, onAdLoadError, onAdError, onFailed, onEvent and back.
     * Every member falls back to the String ring with getMessage when refused, and a null error
     * gives a null message.
     */
    public void onAdFailed(AdError2 error) {
        try {
            if (FAILED_ERROR2.enter(this)) {
                onAdLoadError(error);
            } else {
                onAdFailed(error == null ? null : error.getMessage());
            }
        } finally {
            FAILED_ERROR2.exit(this);
        }
    }

    public void onAdLoadError(AdError2 error) {
        try {
            if (FAILED_ERROR2.enter(this)) {
                onAdError(error);
            } else {
                onAdFailed(error == null ? null : error.getMessage());
            }
        } finally {
            FAILED_ERROR2.exit(this);
        }
    }

    public void onAdError(AdError2 error) {
        try {
            if (FAILED_ERROR2.enter(this)) {
                onFailed(error);
            } else {
                onAdFailed(error == null ? null : error.getMessage());
            }
        } finally {
            FAILED_ERROR2.exit(this);
        }
    }

    public void onFailed(AdError2 error) {
        try {
            if (FAILED_ERROR2.enter(this)) {
                onEvent(error);
            } else {
                onAdFailed(error == null ? null : error.getMessage());
            }
        } finally {
            FAILED_ERROR2.exit(this);
        }
    }

    public void onEvent(AdError2 error) {
        try {
            if (FAILED_ERROR2.enter(this)) {
                onAdFailed(error);
            } else {
                onAdFailed(error == null ? null : error.getMessage());
            }
        } finally {
            FAILED_ERROR2.exit(this);
        }
    }

    /**
     * The shown cycle runs onAdShowed, onAdShown, onShow, onShown, onImpression, onAdImpression.
     * Exposure below is a separate pair, so overriding onAdExposure does not receive shown calls.
     */
    public void onAdShowed() {
        try {
            if (SHOWN.enter(this)) {
                onAdShown();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    @Override
    public void onAdShown() {
        try {
            if (SHOWN.enter(this)) {
                onShow();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    public void onShow() {
        try {
            if (SHOWN.enter(this)) {
                onShown();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    public void onShown() {
        try {
            if (SHOWN.enter(this)) {
                onImpression();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    public void onImpression() {
        try {
            if (SHOWN.enter(this)) {
                onAdImpression();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    public void onAdImpression() {
        try {
            if (SHOWN.enter(this)) {
                onAdShowed();
            }
        } finally {
            SHOWN.exit(this);
        }
    }

    /**
     * The exposure pair is independent of the shown cycle.
     */
    public void onAdExposure() {
        try {
            if (EXPOSED.enter(this)) {
                onExposed();
            }
        } finally {
            EXPOSED.exit(this);
        }
    }

    public void onExposed() {
        try {
            if (EXPOSED.enter(this)) {
                onAdExposure();
            }
        } finally {
            EXPOSED.exit(this);
        }
    }

    /**
     * The click cycle runs onAdClicked, onClick, onClicked, onAdClick. If a subclass overrides
     * onAdClick, an adapter call to onAdClicked reaches it after three steps.
     */
    @Override
    public void onAdClicked() {
        try {
            if (CLICKED.enter(this)) {
                onClick();
            }
        } finally {
            CLICKED.exit(this);
        }
    }

    public void onClick() {
        try {
            if (CLICKED.enter(this)) {
                onClicked();
            }
        } finally {
            CLICKED.exit(this);
        }
    }

    public void onClicked() {
        try {
            if (CLICKED.enter(this)) {
                onAdClick();
            }
        } finally {
            CLICKED.exit(this);
        }
    }

    public void onAdClick() {
        try {
            if (CLICKED.enter(this)) {
                onAdClicked();
            }
        } finally {
            CLICKED.exit(this);
        }
    }

    /**
     * The close cycle runs onAdClosed, onAdDismissed, onClose, onClosed, onDismiss. Both of its
     * first two names override the adapter, so either adapter name leads into the same cycle.
     */
    @Override
    public void onAdClosed() {
        try {
            if (CLOSED.enter(this)) {
                onAdDismissed();
            }
        } finally {
            CLOSED.exit(this);
        }
    }

    @Override
    public void onAdDismissed() {
        try {
            if (CLOSED.enter(this)) {
                onClose();
            }
        } finally {
            CLOSED.exit(this);
        }
    }

    public void onClose() {
        try {
            if (CLOSED.enter(this)) {
                onClosed();
            }
        } finally {
            CLOSED.exit(this);
        }
    }

    public void onClosed() {
        try {
            if (CLOSED.enter(this)) {
                onDismiss();
            }
        } finally {
            CLOSED.exit(this);
        }
    }

    public void onDismiss() {
        try {
            if (CLOSED.enter(this)) {
                onAdClosed();
            }
        } finally {
            CLOSED.exit(this);
        }
    }

    /**
     * The completion cycle runs onVideoFinished, onAdCompleted, onComplete, onAdFinished.
     */
    public void onVideoFinished() {
        try {
            if (VIDEO_FINISHED.enter(this)) {
                onAdCompleted();
            }
        } finally {
            VIDEO_FINISHED.exit(this);
        }
    }

    @Override
    public void onAdCompleted() {
        try {
            if (VIDEO_FINISHED.enter(this)) {
                onComplete();
            }
        } finally {
            VIDEO_FINISHED.exit(this);
        }
    }

    public void onComplete() {
        try {
            if (VIDEO_FINISHED.enter(this)) {
                onAdFinished();
            }
        } finally {
            VIDEO_FINISHED.exit(this);
        }
    }

    public void onAdFinished() {
        try {
            if (VIDEO_FINISHED.enter(this)) {
                onVideoFinished();
            }
        } finally {
            VIDEO_FINISHED.exit(this);
        }
    }

    /**
     * A skip cycle of three, in which only onAdSkipped overrides the adapter.
     */
    public void onSkippedVideo() {
        try {
            if (SKIPPED.enter(this)) {
                onAdSkipped();
            }
        } finally {
            SKIPPED.exit(this);
        }
    }

    @Override
    public void onAdSkipped() {
        try {
            if (SKIPPED.enter(this)) {
                onSkip();
            }
        } finally {
            SKIPPED.exit(this);
        }
    }

    public void onSkip() {
        try {
            if (SKIPPED.enter(this)) {
                onSkippedVideo();
            }
        } finally {
            SKIPPED.exit(this);
        }
    }

    /**
     * The reward pair; onStimulateSuccess above is not part of it.
     */
    public void onRewardFinish() {
        try {
            if (REWARDED.enter(this)) {
                onRewardVerified();
            }
        } finally {
            REWARDED.exit(this);
        }
    }

    public void onRewardVerified() {
        try {
            if (REWARDED.enter(this)) {
                onRewardFinish();
            }
        } finally {
            REWARDED.exit(this);
        }
    }

    /**
     * The start cycle runs onAdStart, onAdStarted, onStart, and is unrelated to onLoadStart.
     */
    public void onAdStart() {
        try {
            if (STARTED.enter(this)) {
                onAdStarted();
            }
        } finally {
            STARTED.exit(this);
        }
    }

    @Override
    public void onAdStarted() {
        try {
            if (STARTED.enter(this)) {
                onStart();
            }
        } finally {
            STARTED.exit(this);
        }
    }

    public void onStart() {
        try {
            if (STARTED.enter(this)) {
                onAdStart();
            }
        } finally {
            STARTED.exit(this);
        }
    }

    /**
     * The destroy pair, separate from onStop and from the close cycle.
     */
    public void onAdDestroyed() {
        try {
            if (DESTROYED.enter(this)) {
                onDestroyed();
            }
        } finally {
            DESTROYED.exit(this);
        }
    }

    public void onDestroyed() {
        try {
            if (DESTROYED.enter(this)) {
                onAdDestroyed();
            }
        } finally {
            DESTROYED.exit(this);
        }
    }
}

package unnamed;

/**
 * 广告源加载器（AdLoader）向上回调的监听。
 * 各广告源适配层对同一事件用了不同的方法名，这些名字都在这里，默认转到同一事件：
 * 展示 {@link #onAdShowed()}、关闭 {@link #onAdClosed()}、发奖 {@link #onRewardFinish()}、
 * 播放完成 {@link #onVideoFinish()}。
 */
public interface AdListener3 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdClicked() {
    }

    default void onAdShowed() {
    }

    default void onAdClosed() {
    }

    default void onRewardFinish() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onStimulateSuccess() {
    }

    default void onAdRequest() {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onVideoStart() {
    }

    default void release() {
    }

    default void onAdFailed() {
        onAdFailed((String) null);
    }

    default void onAdShow() {
        onAdShowed();
    }

    default void onAdShown() {
        onAdShowed();
    }

    default void onAdExposed() {
        onAdShowed();
    }

    default void onExposure() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void onRender() {
        onAdShowed();
    }

    default void onAdClosing() {
        onAdClosed();
    }

    default void onClose() {
        onAdClosed();
    }

    default void notifyClosed() {
        onAdClosed();
    }

    default void onPageDismiss() {
        onAdClosed();
    }

    default void onRewardClosed() {
        onAdClosed();
    }

    default void onEyeDismissed() {
        onAdClosed();
    }

    default void onAdDismissed() {
        onAdClosed();
    }

    default void onCountdownFinished() {
        onAdClosed();
    }

    default void onReward() {
        onRewardFinish();
    }

    default void onRewardVerified() {
        onRewardFinish();
    }

    default void onAdRewarded() {
        onRewardFinish();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onVideoPlayEnd() {
        onVideoFinish();
    }

    default void onAdCompleted() {
        onVideoFinish();
    }
}

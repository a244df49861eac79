package unnamed;

/**
 * 页面用的广告回调（AdController、AdRequest 的 callback）。
 * 调用方对同一事件用了不同的方法名，这些名字默认都转到下面几个事件上：
 * 加载成功 {@link #onAdLoaded()}、失败 {@link #onAdFailed(String)}、展示 {@link #onAdShowed()}、
 * 点击 {@link #onAdClicked()}、关闭 {@link #onAdClosed()}、展示失败 {@link #onAdShowFailed(AdError2)}、
 * 发奖 {@link #onRewardFinish()}、播放完成 {@link #onVideoFinished()}、跳过 {@link #onSkippedVideo()}。
 */
public abstract class AdCallback4 extends AdListenerAdapter {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(AdError2 error) {
    }

    public void onRewardFinish() {
    }

    public void onVideoFinished() {
    }

    public void onSkippedVideo() {
    }

    public void onStimulateSuccess() {
    }

    public void onAdExposure() {
    }

    public void onAdStart() {
    }

    public void onAdDestroyed() {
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

    @Override
    public void onAdReady() {
        onAdLoaded();
    }

    @Override
    public void onAdShown() {
        onAdShowed();
    }

    @Override
    public void onAdStarted() {
        onAdStart();
    }

    @Override
    public void onAdDismissed() {
        onAdClosed();
    }

    @Override
    public void onAdSkipped() {
        onSkippedVideo();
    }

    @Override
    public void onAdCompleted() {
        onVideoFinished();
    }

    @Override
    public void onAdError(String errorMsg) {
        onAdFailed(errorMsg);
    }

    @Override
    public void onAdFailed(AdErrorInfo errorInfo) {
        onAdFailed(errorInfo == null ? null : errorInfo.getErrorMessage());
    }

    public void onAdError(AdErrorInfo errorInfo) {
        onAdFailed(errorInfo);
    }

    public void onLoaded() {
        onAdLoaded();
    }

    public void onLoad() {
        onAdLoaded();
    }

    public void onAdLoadSuccess() {
        onAdLoaded();
    }

    public void onReady() {
        onAdReady();
    }

    public void onFail(String msg) {
        onAdFailed(msg);
    }

    public void onFailed(String msg) {
        onAdFailed(msg);
    }

    public void onError(String msg) {
        onAdFailed(msg);
    }

    public void onAdLoadFailed(String msg) {
        onAdFailed(msg);
    }

    public void onError() {
        onAdFailed((String) null);
    }

    public void onAdFailed(AdError2 error) {
        onAdFailed(error == null ? null : error.getMessage());
    }

    public void onAdLoadError(AdError2 error) {
        onAdFailed(error);
    }

    public void onAdError(AdError2 error) {
        onAdFailed(error);
    }

    public void onFailed(AdError2 error) {
        onAdFailed(error);
    }

    public void onEvent(AdError2 error) {
        onAdFailed(error);
    }

    public void onShow() {
        onAdShowed();
    }

    public void onShown() {
        onAdShowed();
    }

    public void onImpression() {
        onAdShowed();
    }

    public void onAdImpression() {
        onAdShowed();
    }

    public void onExposed() {
        onAdExposure();
    }

    public void onClick() {
        onAdClicked();
    }

    public void onClicked() {
        onAdClicked();
    }

    public void onAdClick() {
        onAdClicked();
    }

    public void onClose() {
        onAdClosed();
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onDismiss() {
        onAdClosed();
    }

    public void onDestroyed() {
        onAdDestroyed();
    }

    public void onStart() {
        onAdStart();
    }

    public void onSkip() {
        onSkippedVideo();
    }

    public void onComplete() {
        onVideoFinished();
    }

    public void onAdFinished() {
        onVideoFinished();
    }

    public void onRewardVerified() {
        onRewardFinish();
    }
}

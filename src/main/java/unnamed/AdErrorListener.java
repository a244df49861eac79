/*
 * Six error names form a cycle of default methods: onError → onAdError → onLoadError →
 * onAdLoadError → onAdFailed(AdError3) → onAdErrorInfo → back to onError. Each step asks
 * ListenerRing.ERROR.enter before moving on. When enter refuses, the step hands only the message
 * to onAdFailed(String), or null if the error itself is null. exit runs in finally on every call,
 * whichever branch ran or if the next call throws.
 */
package unnamed;

/**
 * 带错误信息的广告监听。出错的回调有多个名字，连成一个环（{@link ListenerRing}）；
 * 实现一个也没覆写时转成 {@link #onAdFailed(String)}。
 */
public interface AdErrorListener extends AdListener3 {

    default void onError(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                onAdError(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onAdError(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                onLoadError(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onLoadError(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                onAdLoadError(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onAdLoadError(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                // Overload matters here: the AdError3 version continues the cycle, while
                // onAdFailed(String) is the fallback that ends it.
                onAdFailed(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onAdFailed(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                onAdErrorInfo(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onAdErrorInfo(AdError3 error) {
        try {
            if (ListenerRing.ERROR.enter(this)) {
                onError(error);
            } else {
                onAdFailed(error == null ? null : error.getErrorMessage());
            }
        } finally {
            ListenerRing.ERROR.exit(this);
        }
    }

    default void onAdErrorRetry(AdError3 error) {
    }

    default void onAdEventInfo(AdError3 event) {
    }

    default void onAdRendered(AdError3 error) {
    }

    /**
     * Both reward overloads enter AdListener3's reward ring at onRewardFinish; onEvent and
     * onAdReceived reach it through the AdEvent2 overload.
     */
    default void onAdRewarded(AdError3 error) {
        onRewardFinish();
    }

    default void onAdRewarded(AdEvent2 event) {
        onRewardFinish();
    }

    default void onEvent(AdEvent2 event) {
        onAdRewarded(event);
    }

    default void onAdReceived(AdEvent2 event) {
        onAdRewarded(event);
    }

    /**
     * Both onAdEvent overloads do nothing and forward nowhere; only onEvent leads into the reward
     * chain.
     */
    default void onAdEvent(AdEvent2 event) {
    }

    default void onAdEvent(AdEvent event) {
    }

    default void onAdTimeout() {
    }

    default void onAdReady() {
    }

    default void onAdPreloaded() {
    }

    default void onAdPreClose() {
    }

    /**
     * Impression enters the shown ring at onAdShowed, while ending and skipping forward to
     * onVideoFinish and onSkippedVideo.
     */
    default void onAdImpressed() {
        onAdShowed();
    }

    default void onAdEnded() {
        onVideoFinish();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }
}

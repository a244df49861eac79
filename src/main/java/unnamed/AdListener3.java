/*
 * Every method is a default, so an implementer overrides only the names its source uses. Four
 * alias groups are wired as cycles, each guarded by its own ListenerRing: shown, closed, reward
 * and video-end. A call enters its ring and moves to the next name only when enter allows it;
 * otherwise the chain stops with no effect, and exit always runs in finally. onAdLoaded,
 * onAdClicked, onPause, release and the other lifecycle callbacks are empty.
 */
package unnamed;

/**
 * 广告源加载器（AdLoader）向上回调的监听。
 * 各广告源适配层与各实现对同一事件用了不同的方法名（展示、关闭、发奖、播放完成各有一组），
 * 一组里的名字由 {@link ListenerRing} 连成环：调用哪个名字都会落到实现覆写了的那个名字上。
 */
public interface AdListener3 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    /**
     * The cast picks the String overload. Without it, onAdFailed(null) would be ambiguous wherever
     * a sub-interface adds another one-argument onAdFailed, as AdErrorListener does with AdError3.
     */
    default void onAdFailed() {
        onAdFailed((String) null);
    }

    default void onAdClicked() {
    }

    default void onSkippedVideo() {
    }

    default void onAdRequest() {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    /** 视频广告开始播放即展示 */
    default void onVideoStart() {
        // Enters the shown ring at onAdShow, so overriding any shown name, not only onAdShow, also
        // receives video starts.
        onAdShow();
    }

    default void release() {
    }

    /**
     * Shown ring: onAdShowed → onRender → onAdShown → onAdShow → onAdExposed → onExposure →
     * onAdPresent → back to onAdShowed. An override of any one name ends the cycle there; with
     * none overridden, the call goes round until enter refuses.
     */
    default void onAdShowed() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                // There is no else branch: unlike AdErrorListener's error ring, a refused enter
                // drops the event instead of falling back to another method.
                onRender();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onRender() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onAdShown();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onAdShow() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onAdExposed();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onAdShown() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onAdShow();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onAdExposed() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onExposure();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onExposure() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onAdPresent();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    default void onAdPresent() {
        try {
            if (ListenerRing.SHOWN.enter(this)) {
                onAdShowed();
            }
        } finally {
            ListenerRing.SHOWN.exit(this);
        }
    }

    /** 关闭前记下关闭（供统计）；关闭本身走 onAdClosed */
    default void trackClose() {
    }

    /**
     * Closed ring: onAdClosed → onAdClosing → onClose → notifyClosed → onPageDismiss →
     * onRewardClosed → onEyeDismissed → onAdDismissed → onCountdownFinished → back to onAdClosed.
     * A source that calls onCountdownFinished reaches an implementer who overrides only onAdClosed
     * after one hop.
     */
    default void onAdClosed() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onAdClosing();
            }
        } finally {
            // exit sits in finally, so the ring is left even if an overriding method throws.
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onAdClosing() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onClose();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onClose() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                notifyClosed();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void notifyClosed() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onPageDismiss();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onPageDismiss() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onRewardClosed();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onRewardClosed() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onEyeDismissed();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onEyeDismissed() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onAdDismissed();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onAdDismissed() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onCountdownFinished();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    default void onCountdownFinished() {
        try {
            if (ListenerRing.CLOSED.enter(this)) {
                onAdClosed();
            }
        } finally {
            ListenerRing.CLOSED.exit(this);
        }
    }

    /**
     * Reward ring: onRewardFinish → onReward → onRewardVerified → onAdRewarded → back to
     * onRewardFinish. For example, onRewardVerified reaches an override of onRewardFinish after
     * two hops, through onAdRewarded.
     */
    default void onRewardFinish() {
        try {
            if (ListenerRing.REWARD.enter(this)) {
                onReward();
            }
        } finally {
            ListenerRing.REWARD.exit(this);
        }
    }

    default void onReward() {
        try {
            if (ListenerRing.REWARD.enter(this)) {
                onRewardVerified();
            }
        } finally {
            ListenerRing.REWARD.exit(this);
        }
    }

    default void onRewardVerified() {
        try {
            if (ListenerRing.REWARD.enter(this)) {
                onAdRewarded();
            }
        } finally {
            ListenerRing.REWARD.exit(this);
        }
    }

    default void onAdRewarded() {
        try {
            if (ListenerRing.REWARD.enter(this)) {
                onRewardFinish();
            }
        } finally {
            ListenerRing.REWARD.exit(this);
        }
    }

    /**
     * Video-end ring: onVideoFinish → onVideoComplete → onVideoPlayEnd → onAdCompleted → back to
     * onVideoFinish.
     */
    default void onVideoFinish() {
        try {
            if (ListenerRing.VIDEO_END.enter(this)) {
                onVideoComplete();
            }
        } finally {
            ListenerRing.VIDEO_END.exit(this);
        }
    }

    default void onVideoComplete() {
        try {
            if (ListenerRing.VIDEO_END.enter(this)) {
                onVideoPlayEnd();
            }
        } finally {
            ListenerRing.VIDEO_END.exit(this);
        }
    }

    default void onVideoPlayEnd() {
        try {
            if (ListenerRing.VIDEO_END.enter(this)) {
                onAdCompleted();
            }
        } finally {
            ListenerRing.VIDEO_END.exit(this);
        }
    }

    default void onAdCompleted() {
        try {
            if (ListenerRing.VIDEO_END.enter(this)) {
                onVideoFinish();
            }
        } finally {
            ListenerRing.VIDEO_END.exit(this);
        }
    }

    /** The host's notice that the privacy consent was withdrawn (PrivacyPolicyManager's revoke dialog). */
    default void onComplete() {
    }
}

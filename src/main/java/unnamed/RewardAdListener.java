/*
 * The extra method defaults to empty, so existing AdListener3 implementations need no change.
 */
package unnamed;

/**
 * 激励视频的回调：在 {@link AdListener3} 之外还收到发奖校验失败。
 */
public interface RewardAdListener extends AdListener3 {
    default void onRewardVerifyFailed(AdError3 error) {
    }
}

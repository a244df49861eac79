/*
 * Impression enters the shown ring at onAdShowed and reward enters the reward ring at
 * onRewardFinish; preload, start and result do nothing.
 */
package unnamed;

/**
 * 广告监听的另一组名字：展示、曝光、发奖、预加载、开始与结果。
 */
public interface AdListener5 extends AdListener3 {

    default void onAdImpression() {
        onAdShowed();
    }

    default void onAdReward() {
        onRewardFinish();
    }

    default void onAdPreload() {
    }

    default void onAdStart() {
    }

    default void onAdResult(Object result) {
    }
}

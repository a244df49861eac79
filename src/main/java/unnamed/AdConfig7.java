/*
 * The default methods chain each step name to another. prepareLoad is true only when
 * shouldContinue and checkAdAvailable both are, and checkAdAvailable is skipped once
 * shouldContinue is false. start runs onLoaderReady and then updateLoaderState. finishLoad goes to
 * onCallbackReceived, onError to markFinished, and onFinish to loadAds and then load.
 */
package unnamed;

/**
 * 广告位的加载策略（AdLoadTask2 瀑布流、AdLoadController3 自动策略、BiddingLoadTask 竞价），由 AdLoadController2 调用：
 * 能否开始、加载任务、开始、一轮结束、出错、收尾。三个策略对这些步骤用了不同的名字，默认实现把它们接到一起。
 */
public interface AdConfig7 {

    default boolean prepareLoad() {
        return shouldContinue() && checkAdAvailable();
    }

    default boolean shouldContinue() {
        return true;
    }

    default boolean checkAdAvailable() {
        return true;
    }

    /**
     * asRunnable wins when it is non-null, otherwise getStartTask is used. With neither
     * overridden, the result is null.
     */
    default Runnable createLoadRunnable() {
        Runnable task = asRunnable();
        return task != null ? task : getStartTask();
    }

    default Runnable asRunnable() {
        return null;
    }

    default Runnable getStartTask() {
        return null;
    }

    default void start() {
        onLoaderReady();
        updateLoaderState();
    }

    default void onLoaderReady() {
    }

    default void updateLoaderState() {
    }

    default void finishLoad() {
        onCallbackReceived();
    }

    default void onCallbackReceived() {
    }

    default void onError() {
        markFinished();
    }

    default void markFinished() {
    }

    default void onFinish() {
        loadAds();
        load();
    }

    default void loadAds() {
    }

    default void load() {
    }
}

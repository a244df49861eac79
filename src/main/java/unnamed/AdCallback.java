/*
 * load receives the feature config and a Result, and reports its boolean decision through that
 * Result.
 */
package unnamed;

/**
 * SDK 配置里的功能开关回调：拿到功能配置后，决定给出的结果。
 */
public interface AdCallback {
    void load(AdConfig adConfig, Result existingResult);

    /** 开关的结果（实现类里的 Result 指它，不是数据类 {@link unnamed.Result}） */
    interface Result {
        void onResult(boolean enabled);
    }
}

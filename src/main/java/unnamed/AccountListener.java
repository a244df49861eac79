/*
 * The status is a plain int; nothing in the interface limits it to the three documented values.
 */
package unnamed;

/**
 * 隐私政策流程的回调：onResult 报告弹窗状态（0 弹出，1 同意，2 拒绝），onFinish 表示流程结束可以继续
 */
public interface AccountListener {
    void onResult(int status);

    void onFinish();
}

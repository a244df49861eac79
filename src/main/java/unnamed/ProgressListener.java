/*
 * No defaults, so an implementer supplies all four methods.
 */
package unnamed;

/**
 * 进度回调：警告、进度（百分比）、出错与完成
 */
public interface ProgressListener {

    void onWarning(String msg);

    void onProgress(int p);

    void onError(String msg);

    void onComplete();
}

/*
 * Implementers must provide all six callbacks, because none of them has a default body.
 */
package unnamed;

/** 内容页播放状态的回调（NoOpPlayerListener 是它的空实现）。 */
public interface CachePolicy {

    void onStart();

    void onPause();

    void onCompletion();

    void onPlay();

    void onError(int errorCode, String errorMsg);

    void onPageClose();
}

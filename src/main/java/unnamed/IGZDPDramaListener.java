/*
 * An abstract base whose methods all have defaults, so subclasses override only the callbacks they
 * track. The two unlock hooks work as a pair: canPlayEpisode is asked about an episode, and
 * onRequestDetail performs the unlock and reports through Callback. The playback methods are empty
 * defaults that receive the SDK's event maps.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 短剧详情组件的播放回调与解锁判断（DramaLoader 把短剧 SDK 的回调转到这里）
 */
public abstract class IGZDPDramaListener {

    /** 解锁广告的结果：show 为看完可播，cancel 为未解锁 */
    public interface Callback {
        void show();

        void cancel();
    }

    /** 第 index 集是否还锁着（锁着要先解锁） */
    public boolean canPlayEpisode(ScriptInfo scriptInfo, int index) {
        // The default returns false for every episode.
        return false;
    }

    /** 请求解锁第 index 集，结果经 callback 回来 */
    public void onRequestDetail(ScriptInfo scriptInfo, int index, Callback callback) {
        if (callback != null) {
            // By default show is reported at once, so without an override every unlock request
            // succeeds; a null callback is skipped.
            callback.show();
        }
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoResume(Map<String, Object> map) {
    }

    public void onDPVideoEnd(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPVideoSwitch(int index, Map<String, Object> map) {
    }

    public void onDPVideoSeek(int index, long position) {
    }

    public void onDPVideoProgress(long progress) {
    }

    public void onDPClose() {
    }

    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }
}

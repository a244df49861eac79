/*
 * Ties a BaseVideoView's playback to Android audio focus. requestAudioFocus asks for full focus on
 * the music stream, and the system then calls onAudioFocusChange. That callback drops a repeat of
 * the last recorded state and posts the rest to the main thread, where onFocusChanged pauses on
 * loss and resumes on gain. Two flags carry state between calls: one marks playback stopped by a
 * loss, the other a failed request, and either makes the next gain call start().
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioManager audioManager;
    /**
     * Held weakly so the controller does not keep the view alive; each focus event re-reads it and
     * is ignored once the view is gone.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    private boolean pausedByFocusRequestFailure = false;
    private boolean resumeOnFocusGain = false;
    /**
     * Last focus state seen, compared with each incoming change to skip repeats.
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusController(@NonNull BaseVideoView videoView) {
        this.videoViewRef = new WeakReference<>(videoView);
        Context context = videoView.getContext().getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestAudioFocus() {
        // Skips the request while focus is held; abandonAudioFocus resets this state so a later
        // call asks again.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) return;
        if (audioManager == null) return;
        int res = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // 返回1，表示请求成功，则修改焦点状态，否则单纯地标记audiofocus错误
        if (1 == res) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            pausedByFocusRequestFailure = true;
        }
    }

    public void abandonAudioFocus() {
        if (audioManager == null) return;
        pausedByFocusRequestFailure = false;
        audioManager.abandonAudioFocus(this);
        focusState = AudioManager.AUDIOFOCUS_NONE;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        if (focusState == focusChange) return;
        // Posting to the main looper keeps the view calls on the UI thread, whatever thread
        // delivers the callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFocusChange(AudioFocusController.this, focusChange);
            }
        });
        // Updated on the calling thread at once, before the posted work runs, so a quick repeat of
        // the same change is dropped.
        focusState = focusChange;
    }

    private void onFocusChanged(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) return;
        // Focus values not listed here, such as the can-duck loss, leave playback and both flags
        // unchanged.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // 失去焦点时，如正在播放则暂停，并将resumeOnFocusGain标记设为true
                if (videoView.isPlaying()) {
                    resumeOnFocusGain = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN:
                // 获得焦点之后，
                // 如果恢复播放或没有请求焦点成功
                if (pausedByFocusRequestFailure || resumeOnFocusGain) {
                    videoView.start();
                    pausedByFocusRequestFailure = false;
                    resumeOnFocusGain = false;
                }
                // 如果没有静音，则直接恢复播放器音量
                if (!videoView.isMute()) videoView.setVolume(1.0f, 1.0f);
                break;
        }
    }

    public static void dispatchFocusChange(AudioFocusController controller, int focusChange) {
        controller.onFocusChanged(focusChange);
    }
}

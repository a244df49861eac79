/*
 * Wraps VideoView so that audio focus follows playback. Focus is requested after each start and
 * given up after pause and release. All of this goes through one AudioFocusController that each
 * view builds for itself.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AudioFocusController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 自有播放器的基础视图：DKVideoPlayer 的 VideoView，加上播放页用到的播放状态与起停方法；音频焦点由 AudioFocusController 管理
 */
public class BaseVideoView extends VideoView {

    private final AudioFocusController audioFocusController;

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns off VideoView's own focus handling before the controller exists, so only the
        // controller asks for focus.
        setEnableAudioFocus(false);
        audioFocusController = new AudioFocusController(this);
    }

    @Override
    public void start() {
        super.start();
        // Requested after super.start(), so it follows the player's start call; startPlayback also
        // goes through here.
        audioFocusController.requestAudioFocus();
    }

    @Override
    public void pause() {
        super.pause();
        audioFocusController.abandonAudioFocus();
    }

    @Override
    public void release() {
        super.release();
        audioFocusController.abandonAudioFocus();
    }

    /**
     * 是否处于可播放状态（已准备、播放中、暂停、缓冲、播放完成）
     */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /**
     * 从已设置的地址开始播放
     */
    public void startPlayback() {
        start();
    }

    /**
     * 停止播放器
     */
    public void stopPlayback() {
        // Does nothing while no player exists. Otherwise it stops the player directly and keeps
        // audio focus, unlike pause and release.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}

package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 自有播放器的基础视图：DKVideoPlayer 的 VideoView，加上播放页用到的播放状态与起停方法
 */
public class BaseVideoView extends VideoView {

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}

package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for MyVideoView, a customised DKVideoPlayer video view that no registry serves (dkplayer-java 3.3.7 has
 * BaseVideoView/VideoView only); written from its callers (VideoRecyclerView, VideoPlayerUtils). It is dkplayer-java's
 * BaseVideoView with a rendering-start listener and the address the played (maybe cached) file came from.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    private OnInfoListener onInfoListener;
    private String originUrl;

    public MyVideoView(@NonNull Context context) {
        super(context);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}

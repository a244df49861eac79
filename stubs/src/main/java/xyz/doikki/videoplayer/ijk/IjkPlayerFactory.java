package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stand-in for the IjkPlayer factory of DKVideoPlayer's player-ijk module, which no registry serves
 * (Maven Central has dkplayer-java only); written from its callers (DramaMainBusinessService,
 * VideoRecyclerView). Its players are dkplayer-java's own AndroidMediaPlayer.
 */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}

package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/** A player of a feed's videos with the preload manager that prepares the next ones, and the feed entries it plays. */
public final class ImageVideoPlayer {
    public final ExoPlayer player;
    public final PreloadManager cache;
    public final List entries = new ArrayList();
    public boolean isReleased;

    public ImageVideoPlayer(ExoPlayer player, PreloadManager cache) {
        this.player = player;
        this.cache = cache;
    }
}

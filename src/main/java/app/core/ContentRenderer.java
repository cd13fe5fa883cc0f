package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Starting a player's sources (SourceFallbackWatcher's start step). */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    /**
     * Gives player the source at sourceIndex of sources: its URL with the request headers it names
     * ("url|Referer=...", see ChannelSource.parseHeaderedUrl), added to entries. The attempt counts
     * (attemptIndex), the source shows as loading (progressState) with message, and sourceState
     * holds its URL. False, with nothing started, when there is no source at that index or it was
     * attempted already.
     */
    public static boolean startSource(ActivationBatch activation, ItemSetState sources, IntState sourceIndex,
            ChannelEntryList entries, Set attempted, ItemSetState progressState, ItemSetState messageState,
            ExoPlayer player, IntState attemptIndex, ItemSetState sourceState, String message) {
        String source = (String) CollectionUtils.getOrNull(sourceIndex.get(), (List) sources.getValue());
        if (source == null || (attempted != null && !attempted.add(source))) {
            return false;
        }
        HeaderedUrl entry = ChannelSource.parseHeaderedUrl(source);
        entries.add(entry);
        attemptIndex.set(attemptIndex.get() + 1);
        progressState.setValue(Boolean.TRUE);
        messageState.setValue(message);
        sourceState.setValue(source);
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties((Map<String, String>) entry.headers)
                .setAllowCrossProtocolRedirects(true);
        player.setMediaSource(new DefaultMediaSourceFactory(http).createMediaSource(MediaItem.fromUri(entry.url)));
        player.prepare();
        player.setPlayWhenReady(true);
        return true;
    }
}

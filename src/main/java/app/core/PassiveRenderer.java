package app.core;

/**
 * A renderer of the app's renderer copies, which carry no decoder: it reports every format as
 * unsupported (so the player never gives it a stream to render), and otherwise only follows the
 * stream it holds. Playback itself runs on media3's ExoPlayer.
 */
public abstract class PassiveRenderer extends BaseRenderer {
    public final String name;

    public PassiveRenderer(int trackType, String name) {
        super(trackType);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** C.FORMAT_UNSUPPORTED_TYPE with no adaptive, tunneling or hardware flags. */
    @Override
    public int supportsFormat(Format format) {
        return 0;
    }

    @Override
    public boolean isSourceReady() {
        return stream != null && stream.isReady();
    }

    @Override
    public boolean isEnded() {
        return hasReadStreamToEnd();
    }

    /** Nothing is buffered, so there is nothing to flush. */
    @Override
    public void onPositionReset(long positionUs, boolean joining, boolean skipped) {
    }

    /** Nothing to render: no format is supported, so no stream is enabled. */
    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
    }

    @Override
    public void release() {
        stream = null;
    }
}

/*
 * Base for media renderers that keeps the current sample stream, its time offset and the furthest
 * reading position. enable attaches a stream and its formats, then notifies the subclass.
 * readSource pulls samples and shifts their times into renderer time by the stream offset.
 * resetPosition moves both positions and may skip stream data before calling onPositionReset.
 * Subclasses provide render, supportsFormat, getName, isEnded, isSourceReady and the hooks.
 * createRendererException packs the renderer name, index, period id and format support into a
 * RendererException.
 */
package app.core;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public abstract class BaseRenderer implements Renderer {

    public final AnimatedValue formatHolder;

    public final Object lock = new Object();
    public final int trackType;
    public ActionEvent event;
    public RendererListener listener;
    public RendererConfiguration configuration;
    public int rendererIndex;
    public PlayerId playerId;
    public Clock clock;
    public int state;

    public SampleStream stream;
    public Format[] streamFormats;
    /**
     * Added to each read buffer time and to each format's subsample offset; subtracted when
     * resetPosition skips data in stream time.
     */
    public long streamOffset;
    public MediaPeriodId format;
    /**
     * Long.MIN_VALUE means the end of the stream has been read (see hasReadStreamToEnd); otherwise
     * it is the largest buffer time read so far. The constructor starts it at Long.MIN_VALUE.
     */
    public long readingPositionUs;
    public boolean streamIsFinal;
    public long lastResetPositionUs;


    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new AnimatedValue();
        this.readingPositionUs = Long.MIN_VALUE;
        this.event = ActionEvent.DEFAULT;
    }

    /**
     * Fails if streamIsFinal is set. onStreamChanged is called last, so the subclass sees the
     * stream, formats and offset already stored.
     */
    public final void enable(
            Format[] formats,
            SampleStream sampleStream,
            long mediaTimeUs,
            long streamOffset,
            MediaPeriodId mediaPeriodId) {
        Preconditions.checkState(!this.streamIsFinal);
        this.stream = sampleStream;
        this.format = mediaPeriodId;
        // Only an unset (Long.MIN_VALUE) reading position is replaced; for example, a fresh
        // renderer enabled at 5_000_000 us starts reading from 5_000_000.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = mediaTimeUs;
        }
        this.streamFormats = formats;
        this.streamOffset = streamOffset;
        this.onStreamChanged(formats, mediaTimeUs, streamOffset, mediaPeriodId);
    }

    public abstract void release();

    public final void resetPosition(long positionUs, boolean joining, boolean hasSkipped) {
        this.streamIsFinal = false;
        this.lastResetPositionUs = positionUs;
        this.readingPositionUs = positionUs;
        // When the caller has not already skipped, the stream skips to positionUs - streamOffset.
        // For example, a position of 10_000_000 with an offset of 2_000_000 skips to 8_000_000 in
        // stream time. Any nonzero skip count counts as skipped.
        if (!hasSkipped) {
            SampleStream stream;
            boolean skipped;
            if (!((stream = this.stream).skipData(positionUs - this.streamOffset) != 0)) {
                skipped = false;
            } else {
                skipped = true;
            }

            hasSkipped = skipped;
        }

        onPositionReset(positionUs, joining, hasSkipped);
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed,
                                 float targetPlaybackSpeed) {
    }

    public abstract int supportsFormat(Format format);

    public int getCapabilities() {
        return 0;
    }

    public boolean canSeekTo(long positionUs) {
        return false;
    }

    @Override
    public void handleMessage(int messageType, Object message) {

    }

    /**
     * Re-entry guard: while set, createRendererException does not call supportsFormat again.
     */
    public boolean isCreatingError;

    /**
     * Asks supportsFormat for the format's support value. If that call throws a RendererException,
     * 4 is used instead; a null format also gives 4.
     */
    public final RendererException createRendererException(
            Exception cause,
            Format format,
            boolean isRecoverable,
            int errorCode) {
        int itemSupport;
        if (format != null && !isCreatingError) {
            isCreatingError = true;
            try {
                itemSupport = this.supportsFormat(format);
            } catch (RendererException e) {
                itemSupport = 4;
            } finally {
                isCreatingError = false;
            }

            // Only the low three bits are kept; for example, 0b1001100 becomes 0b100, which is 4.
            itemSupport &= 7;
        } else {
            itemSupport = 4;
        }

        return new RendererException(
                1,
                cause,
                errorCode,
                this.getName(),
                this.rendererIndex,
                format,
                format == null ? 4 : itemSupport,
                this.format,
                isRecoverable);
    }

    public void onDisabled() {

    }

    /**
     * Returns 1_000_000 us (1 s) when state is 1 and the renderer is ended or its source is ready;
     * otherwise returns 10_000 us (10 ms).
     */
    public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        return this.state == 1 && (this.isEnded() || this.isSourceReady())
                ? 1_000_000L
                : 10_000L;
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public abstract String getName();

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public abstract boolean isSourceReady();

    public abstract boolean isEnded();

    public abstract void onPositionReset(long positionUs, boolean joining, boolean skipped);

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {

    }

    public static int combineSupportFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int extraFlags) {
        // Bit 128 is always set in the result, whatever the inputs.
        return formatSupport | adaptiveSupport | tunnelingSupport | 128 | extraFlags;
    }

    public static boolean isPlayableFormat(int support, boolean allowExceedsCapabilities) {
        // Only the low three bits decide: 4 is always playable, and 3 is playable only when
        // allowExceedsCapabilities is true. For example, 0x83 with false gives false.
        support &= 7;
        return support == 4 || allowExceedsCapabilities && support == 3;
    }

    public void onStarted() {

    }

    public void onStopped() {
    }

    public void onReset() {

    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public void onStreamEnded() {
    }

    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
    }

    public void onStreamCleared() {
    }

    public final int readSource(
            AnimatedValue animatedValue, DecoderInputBuffer buffer, int readFlags) {
        SampleStream stream = this.stream;
        int result = stream.readData(animatedValue, buffer, readFlags);
        if (result == -4) {
            // A buffer with flag 4 sets the reading position to Long.MIN_VALUE. The method then
            // returns -4 only when the stream is final, and -3 otherwise.
            if (buffer.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                return this.streamIsFinal ? -4 : -3;
            }

            // Moves the buffer time into renderer time; for example, 1_000_000 with an offset of
            // 500_000 becomes 1_500_000, and the reading position never moves backwards.
            buffer.timeUs += this.streamOffset;
            this.readingPositionUs = Math.max(this.readingPositionUs, buffer.timeUs);
        } else if (result == -5) {
            Format format = (Format) animatedValue.format;
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // A subsample offset of Long.MAX_VALUE is left alone. Any other value is shifted by
            // streamOffset through a rebuilt Format stored back into the holder.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffset;
                animatedValue.format = new Format(builder);
            }
        }

        return result;
    }
}

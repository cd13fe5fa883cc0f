/*
 * A reusable output buffer that shows an upstream cue timeline shifted by offsetUs. Incoming times
 * are reduced by the offset, and returned times are raised by it. Each query throws a
 * NullPointerException if upstream is unset. release sends the buffer to a pool in mode 0 or to
 * its decoder in mode 1.
 */
package app.media;

import java.util.List;

public final class ResettingSampleStream extends ReusableOutput implements CueTimeline {

    public final int mode;
    public long offsetUs;
    public Object owner;

    public CueTimeline upstream;

    /**
     * Mode 1 hands release to this decoder.
     */
    public ResettingSampleStream(DecoderCore decoder) {
        this.mode = 1;
        this.owner = decoder;
    }

    @Override
    public final int getIndexForTime(long j) {
        CueTimeline timeline = this.upstream;
        timeline.getClass();
        // With offsetUs 1,000,000, a query at 1,500,000 looks up 500,000 upstream.
        return timeline.getIndexForTime(j - this.offsetUs);
    }

    @Override
    public final int getLastIndex() {
        CueTimeline timeline = this.upstream;
        timeline.getClass();
        return timeline.getLastIndex();
    }

    @Override
    public final long getTimeUs(int i) {
        CueTimeline timeline = this.upstream;
        timeline.getClass();
        return timeline.getTimeUs(i) + this.offsetUs;
    }

    @Override
    public final List getCues(long j) {
        CueTimeline timeline = this.upstream;
        timeline.getClass();
        return timeline.getCues(j - this.offsetUs);
    }

    @Override
    public final void reset() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skip = false;
        this.upstream = null;
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0: {
                // In mode 0, owner must be an IndexedCallback whose target is the pool. The buffer
                // is reset first, so it rejoins availableBuffers empty.
                OutputBufferPool pool = (OutputBufferPool) ((IndexedCallback) this.owner).target;
                reset();
                pool.availableBuffers.add(this);
                return;
            }
            default:
                ((DecoderCore) this.owner).releaseOutputBuffer(this);
                return;
        }
    }

    /**
     * Mode 0 returns the buffer to a pool, so owner must be assigned before release.
     */
    public ResettingSampleStream() {
        this.mode = 0;
    }
}

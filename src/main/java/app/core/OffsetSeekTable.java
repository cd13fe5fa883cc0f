/*
 * Decoder output buffer that presents a delegate's timed cues shifted by offsetUs. Lookups
 * subtract the offset from the query time, and getTimeUs adds it back. reset clears the inherited
 * flags and time and drops the delegate but keeps offsetUs, so a delegate must be set again before
 * any lookup. recycle hands the buffer back according to kind: into a caption decoder's free list,
 * or through the owning decoder.
 */
package app.core;

import java.util.List;

public final class OffsetSeekTable extends OutputBufferBase implements TimedCueSource {
    // 0: returned to the caption decoder's pool, 1: released through the owning decoder
    public final int kind;
    public Object owner;
    public TimedCueSource delegate;
    public long offsetUs;

    public OffsetSeekTable() {
        super();
        kind = 0;
    }

    public OffsetSeekTable(BufferedDecoder owner) {
        super();
        kind = 1;
        this.owner = owner;
    }

    @Override
    public final void reset() {
        flags = 0;
        timeUs = 0L;
        shouldBeSkipped = false;
        this.delegate = null;
    }

    @Override
    public final int getIndexAt(long positionUs) {
        TimedCueSource delegate = this.delegate;
        // Example: with offsetUs 1,000,000 a query at 1,500,000 asks the delegate about 500,000. A
        // null delegate throws NullPointerException here.
        return delegate.getIndexAt(positionUs - this.offsetUs);
    }

    @Override
    public final long getTimeUs(int i) {
        TimedCueSource delegate = this.delegate;
        return delegate.getTimeUs(i) + this.offsetUs;
    }

    @Override
    public final List getCuesAt(long positionUs) {
        TimedCueSource delegate = this.delegate;
        return delegate.getCuesAt(positionUs - this.offsetUs);
    }

    @Override
    public final int getCount() {
        TimedCueSource delegate = this.delegate;
        return delegate.getCount();
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0: {
                CaptionDecoder decoder = (CaptionDecoder) ((DecoderOwnerRef) this.owner).decoder;
                // Resets before going back to the pool, so a reused buffer carries no stale
                // delegate or flags.
                reset();
                decoder.availableOutputBuffers.add(this);
                return;
            }
            default:
                ((BufferedDecoder) this.owner).releaseOutputBuffer(this);
                return;
        }
    }
}

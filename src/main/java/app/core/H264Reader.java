/*
 * Tracks NAL unit headers and frame boundaries in a byte stream and writes sample metadata to a
 * TrackOutput. scanNalUnitHeader reads the keyframe bit, possibly across several data chunks.
 * finishFrame emits a sample with the timestamp, keyframe flag and size, then records the position
 * for the next frame.
 */
package app.core;

public final class H264Reader {

    public boolean isSearchingForHeader;
    public final TrackOutput output;

    public H264Reader(TrackOutput output) {
        this.output = output;
    }

    public final void scanNalUnitHeader(byte[] data, int nalUnitOffset, int limit) {
        if (this.isSearchingForHeader) {
            int bytesSearched = this.nalHeaderOffset;
            // nalHeaderOffset counts header bytes already consumed in earlier chunks, so the
            // header byte sits that far before nalUnitOffset + 1.
            int headerOffset = nalUnitOffset + 1 - bytesSearched;
            if (headerOffset < limit) {
                // The two high bits must be clear: 0x3F marks a keyframe and 0x40 does not.
                this.isKeyframe = (data[headerOffset] & 192) >> 6 == 0;
                this.isSearchingForHeader = false;
            } else {
                // With the header not yet in this chunk, the bytes scanned (limit - nalUnitOffset)
                // are added so a later call can locate it.
                this.nalHeaderOffset = bytesSearched + (limit - nalUnitOffset);
            }
        }
    }

    public boolean hasFrameStarted;
    public long pesTimestampUs;
    public boolean isKeyframe;
    public int nalUnitType;
    public int nalHeaderOffset;
    public long lastNalTimestampUs;

    public final void finishFrame(long nalUnitPosition, int nalUnitOffset, boolean isAud) {
        // Fails unless pesTimestampUs differs from Long.MIN_VALUE + 1.
        Preconditions.checkState(this.pesTimestampUs != -9223372036854775807L);
        // Emits only for unit type 182 when isAud is true and a frame has started. The size is the
        // position difference; for example, 5000 - 3200 gives 1800.
        if (this.nalUnitType == 182 && isAud && this.hasFrameStarted) {
            int frameSize = (int) (nalUnitPosition - this.lastNalTimestampUs);
            this.output.sampleMetadata(
                    this.pesTimestampUs, this.isKeyframe ? 1 : 0, frameSize, nalUnitOffset, null);
        }
        // lastNalTimestampUs holds a stream position here; a unit of type 179 leaves it unchanged.
        if (this.nalUnitType != 179) {
            this.lastNalTimestampUs = nalUnitPosition;
        }
    }
}

/*
 * Helpers for MPEG program stream timing: readScrTimestamp pulls the 33-bit system clock reference
 * out of a pack header, and readBigEndianInt joins four bytes into an int. An instance holds a
 * timestamp adjuster, a scratch buffer and first, last and current timestamps that start at
 * -9223372036854775807, the value readScrTimestamp also returns when it fails. writeHeader empties
 * the scratch buffer, sets outputWritten and rewinds the input's peek position.
 */
package app.core;

public final class PsTimestampReader {
    public final int mode;
    public final TimestampAdjuster timestampAdjuster;
    public long firstTimestamp;
    public long lastTimestamp;
    public long currentTimestamp;
    public final ParsableBytes scratch;
    public boolean outputWritten;
    public boolean seenDiscontinuity;
    public boolean ready;

    public PsTimestampReader(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.currentTimestamp = -9223372036854775807L;
                this.scratch = new ParsableBytes();
                break;
            default:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.currentTimestamp = -9223372036854775807L;
                this.scratch = new ParsableBytes();
                break;
        }
    }

    /**
     * Bytes 01 02 03 04 give 16909060; the caller must keep offset + 3 inside the array.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    // Reads the pack header's clock reference without moving the read position
    public static long readScrTimestamp(ParsableBytes parsableBytes) {
        int position = parsableBytes.position;
        // Fewer than nine bytes left, or any failed marker check, returns the unset value. The
        // read position is restored right after the nine bytes are copied.
        if (parsableBytes.bytesLeft() >= 9) {
            byte[] bytes = new byte[9];
            parsableBytes.readBytes(bytes, 0, 9);
            parsableBytes.setPosition(position);
            byte byte0 = bytes[0];
            // The first byte must have 01 as its top two bits and its marker bit set; bytes 2, 4,
            // 5 and 8 must then carry their marker bits.
            if ((byte0 & 196) == 68) {
                byte byte2 = bytes[2];
                if ((byte2 & 4) == 4) {
                    byte byte4 = bytes[4];
                    if ((byte4 & 4) == 4 && (bytes[5] & 1) == 1 && (bytes[8] & 3) == 3) {
                        // The clock bits are taken from bytes 0 to 4 around the marker bits,
                        // highest first: 3 + 2 + 8 + 5 + 2 + 8 + 5, which makes 33.
                        long high = ((56L & byte0) >> 3) << 30;
                        return (((byte0 & 3L) << 28) | high | ((bytes[1] & 255L) << 20) | (((byte2 & 248L) >> 3) << 15) | ((byte2 & 3L) << 13) | ((bytes[3] & 255L) << 5) | ((byte4 & 248L) >> 3));
                    }
                }
            }
        }
        return -9223372036854775807L;
    }

    public final void writeHeader(ExtractorInput extractorInput) {
        switch (this.mode) {
            case 0: {
                byte[] emptyBytes = AudioDevices.EMPTY_BYTES;
                this.scratch.reset(emptyBytes.length, emptyBytes);
                this.outputWritten = true;
                extractorInput.resetPeekPosition();
                break;
            }
            default: {
                byte[] emptyBytes = AudioDevices.EMPTY_BYTES;
                this.scratch.reset(emptyBytes.length, emptyBytes);
                this.outputWritten = true;
                extractorInput.resetPeekPosition();
                break;
            }
        }
    }
}

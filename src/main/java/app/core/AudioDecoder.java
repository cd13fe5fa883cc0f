/*
 * Decodes each queued input buffer by passing its bytes to a DecoderCore. The decoded cues and
 * their timing go into an OffsetSeekTable output buffer. BufferDecoder supplies the pools of two
 * input and two output buffers and calls the create and decode hooks. A decode failure is returned
 * as a value, not thrown.
 */
package app.core;

import java.nio.ByteBuffer;

public final class AudioDecoder
extends BufferDecoder
implements Decoder {
    public final DecoderCore decoder;

    public AudioDecoder(DecoderCore decoder) {
        super(new AudioInputBuffer[2], new OffsetSeekTable[2]);
        // Makes sure the base class has made every input buffer available before each one is
        // sized.
        Preconditions.checkState(this.availableCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer buffer : this.availableInputBuffers) {
            // Each input buffer starts with 1024 bytes of capacity.
            buffer.ensureCapacity(1024);
        }
        this.decoder = decoder;
    }

    @Override
    public final void seek(long timeUs) {
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new AudioInputBuffer(1);
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new OffsetSeekTable(this);
    }

    @Override
    public final DecoderException createDecodeError(Throwable error) {
        return new AudioDecodeException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decodeBuffer(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        AudioInputBuffer audioInputBuffer = (AudioInputBuffer) inputBuffer;
        OffsetSeekTable offsetSeekTable = (OffsetSeekTable) outputBuffer;
        try {
            ByteBuffer data = audioInputBuffer.data;
            data.getClass();
            // Decoding reads the backing array from index 0 up to the limit, so the buffer must be
            // backed by an array whose data starts at 0.
            byte[] bytes = data.array();
            int limit = data.limit();
            DecoderCore decoder = this.decoder;
            // The reset runs before decoding, so the core starts this buffer without state left
            // from earlier input.
            if (reset) {
                decoder.reset();
            }
            DecodedCues decoded = decoder.decode(bytes, 0, limit);
            long timeUs = audioInputBuffer.timeUs;
            long offsetUs = audioInputBuffer.offsetUs;
            offsetSeekTable.timeUs = timeUs;
            offsetSeekTable.delegate = decoded;
            // Long.MAX_VALUE means no offset was set, so the sample time is used. With timeUs
            // 5000, the offset becomes 5000.
            if (offsetUs == Long.MAX_VALUE) {
                offsetUs = timeUs;
            }
            offsetSeekTable.offsetUs = offsetUs;
            offsetSeekTable.discard = false;
            return null;
        } catch (AudioDecodeException e) {
            return e;
        }
    }
}

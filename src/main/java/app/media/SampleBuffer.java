/*
 * Holds one media sample: flags, timestamp, optional crypto info, and a main and a supplemental
 * byte buffer. ensureSpaceForWrite grows the main buffer on demand through
 * createReplacementByteBuffer. A grown buffer keeps the bytes already written and the byte order.
 * clear2 and flip2 act on both buffers and skip null ones.
 */
package app.media;

import java.nio.ByteBuffer;

public class SampleBuffer {

    public int flags;
    public CryptoData cryptoInfo;
    public ByteBuffer data;
    public final int bufferReplacementMode;
    public long timeUs;
    public ByteBuffer supplementalData;
    public final SamplePool bufferPool;

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public SampleBuffer(int bufferReplacementMode) {
        this.bufferPool = new SamplePool(1);
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean isLast() {
        return hasFlag(1);
    }

    public final boolean hasFlag(int flag) {
        // Every bit of the mask must be set, so hasFlag(3) is false when flags is 1.
        return (this.flags & flag) == flag;
    }

    public void clear2() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
    }

    public final void flip2() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }

    public final void ensureSpaceForWrite(int i) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createReplacementByteBuffer(i);
        } else if (byteBuffer.capacity() >= byteBuffer.position() + i) {
            this.data = byteBuffer;
        } else {
            // Otherwise the new size is position plus request with no slack; e.g. position 80 and
            // request 60 gives 140.
            ByteBuffer createReplacementByteBuffer = createReplacementByteBuffer(byteBuffer.position() + i);
            createReplacementByteBuffer.order(byteBuffer.order());
            // flip exposes [0, position) for copying, and after put writing resumes at the same
            // offset. An empty buffer skips the copy.
            if (byteBuffer.position() > 0) {
                byteBuffer.flip();
                createReplacementByteBuffer.put(byteBuffer);
            }
            this.data = createReplacementByteBuffer;
        }
    }

    public final ByteBuffer createReplacementByteBuffer(int i) {
        int i2 = this.bufferReplacementMode;
        // Mode 1 allocates on the heap and mode 2 allocates direct memory. Any other mode refuses
        // to grow and reports the current capacity (0 with no buffer) against the size needed.
        if (i2 != 1) {
            if (i2 == 2) {
                return ByteBuffer.allocateDirect(i);
            }
            ByteBuffer byteBuffer = this.data;
            int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
            String format = "Buffer too small (" + capacity + " < " + i + ")";
            throw new BufferCapacityException(format);
        }
        return ByteBuffer.allocate(i);
    }

    public final boolean isEncrypted() {
        return hasFlag(1073741824);
    }
}

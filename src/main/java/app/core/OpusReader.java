/*
 * Reads the header packets of an Ogg-contained Opus stream for the shared audio reader.
 * readHeaders checks each packet against OPUS_HEAD_MAGIC first. On a match with no format yet, it
 * builds a Format with the channel count from byte 9, a rate of 48000 Hz and codec init data. A
 * packet matching OPUS_TAGS_MAGIC is parsed once to add comment metadata to that Format.
 * reset(true) clears commentsRead, so the next stream reads its comments again.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends AudioReader {
    public static final byte[] OPUS_HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean commentsRead;

    /**
     * Compares the next bytes with the prefix without consuming them, because the position is
     * restored after the read. Too few remaining bytes give false.
     */
    public static boolean matchesPrefix(ParsableBytes parsableBytes, byte[] bArr) {
        if (parsableBytes.bytesLeft() < bArr.length) {
            return false;
        }
        int i = parsableBytes.position;
        byte[] bArr2 = new byte[bArr.length];
        parsableBytes.readBytes(bArr2, 0, bArr.length);
        parsableBytes.setPosition(i);
        return Arrays.equals(bArr2, bArr);
    }

    @Override // app.core.AudioReader
    public final long getPacketDurationUs(ParsableBytes parsableBytes) {
        byte[] data = parsableBytes.data;
        // The sample count comes from the first one or two bytes of the packet; a one-byte packet
        // passes 0 as the second byte.
        long packetSamples = ComposeUtils.packetSamples(data[0], data.length > 1 ? data[1] : (byte) 0);
        return this.sampleRate * packetSamples / 1000000L;
    }

    @Override // app.core.AudioReader
    public final boolean readHeaders(ParsableBytes parsableBytes, long j, ValueHolder holder) throws ParseException {
        if (matchesPrefix(parsableBytes, OPUS_HEAD_MAGIC)) {
            // Copies only up to limit so the codec data leaves out unused buffer space. Byte 9,
            // read as unsigned, gives the channel count.
            byte[] copyOf = Arrays.copyOf(parsableBytes.data, parsableBytes.limit);
            int i = copyOf[9] & 255;
            ArrayList codecInitData = ComposeUtils.codecInitData(copyOf);
            Format format = (Format) holder.format;
            if (format == null) {
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.containerMimeType = MimeTypes.normalizeMimeType("audio/ogg");
                formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("audio/opus");
                formatBuilder.channelCount = i;
                formatBuilder.sampleRate = 48000;
                formatBuilder.initializationData = codecInitData;
                holder.format = new Format(formatBuilder);
                return true;
            }
        } else {
            byte[] bArr = OPUS_TAGS_MAGIC;
            boolean matchesPrefix = matchesPrefix(parsableBytes, bArr);
            Format format2 = (Format) holder.format;
            // Returns false for a packet that matches neither prefix. A format must already be set
            // by then, since getClass on null throws NullPointerException.
            if (!matchesPrefix) {
                format2.getClass();
                return false;
            }
            format2.getClass();
            // Comments are parsed only the first time. The prefix is skipped first so that reading
            // starts at the comment data, and if parsing yields no header the format stays as it
            // was.
            if (!this.commentsRead) {
                this.commentsRead = true;
                parsableBytes.skipBytes(bArr.length);
                CommentHeader parseCommentHeader = CoroutineHolder.parseCommentHeader(ImmutableList.copyOf((String[]) CoroutineHolder.readComments(parsableBytes, false, false).values));
                if (parseCommentHeader != null) {
                    FormatBuilder builder = ((Format) holder.format).buildUpon();
                    builder.metadata = parseCommentHeader.buildMetadata(((Format) holder.format).metadata);
                    holder.format = new Format(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override // app.core.AudioReader
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.commentsRead = false;
        }
    }
}

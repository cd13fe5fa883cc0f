/*
 * Recognizes and reads a still image in a format chosen by kind: kind 0 handles AVIF and kind 1
 * handles WebP. sniff checks the file's leading signature using peeks only. seek, init and read
 * are passed unchanged to an ImageSampleExtractor built for that format's MIME type.
 */
package app.core;

public final class ImageExtractor implements Extractor {
    public final int kind;
    public final ParsableBytes buffer;
    public final ImageSampleExtractor delegate;

    public ImageExtractor(int i) {
        this.kind = i;
        // Both formats use a four-byte buffer, enough for one signature word at a time.
        switch (i) {
            case 1:
                this.buffer = new ParsableBytes(4);
                this.delegate = new ImageSampleExtractor(-1, -1, "image/webp");
                return;
            default:
                this.buffer = new ParsableBytes(4);
                this.delegate = new ImageSampleExtractor(-1, -1, "image/avif");
                return;
        }
    }

    private final void releaseAvif() {}

    private final void releaseWebp() {}

    @Override
    public final void release() {
        // Nothing is released for either kind.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        switch (this.kind) {
            case 0:
                PeekableInput avifInput = (PeekableInput) extractorInput;
                ParsableBytes avifBuffer = this.buffer;
                // skip the box size, then expect "ftyp" followed by the "avif" brand
                avifInput.advancePeek(4, false);
                // The buffer is reset before each peek so readUnsignedInt starts from its first
                // byte. The first word compared is bytes 4 to 7 and the second is bytes 8 to 11.
                avifBuffer.reset(4);
                avifInput.peekFully(avifBuffer.data, 0, 4, false);
                if (avifBuffer.readUnsignedInt() == 1718909296L) {
                    avifBuffer.reset(4);
                    avifInput.peekFully(avifBuffer.data, 0, 4, false);
                    if (avifBuffer.readUnsignedInt() == 1635150182L) {
                        return true;
                    }
                }
                // Any mismatch returns false, having read the input only through peek calls.
                return false;
            default:
                ParsableBytes webpBuffer = this.buffer;
                // expect "RIFF", skip the chunk size, then expect "WEBP"
                webpBuffer.reset(4);
                PeekableInput webpInput = (PeekableInput) extractorInput;
                webpInput.peekFully(webpBuffer.data, 0, 4, false);
                if (webpBuffer.readUnsignedInt() == 1380533830L) {
                    // Bytes 4 to 7 are skipped between the two compared words, so the second word
                    // is bytes 8 to 11.
                    webpInput.advancePeek(4, false);
                    webpBuffer.reset(4);
                    webpInput.peekFully(webpBuffer.data, 0, 4, false);
                    if (webpBuffer.readUnsignedInt() == 1464156752L) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.kind) {
            case 0:
                this.delegate.seek(position, timeUs);
                break;
            default:
                this.delegate.seek(position, timeUs);
                break;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (this.kind) {
            case 0:
                this.delegate.init(extractorOutput);
                break;
            default:
                this.delegate.init(extractorOutput);
                break;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        switch (this.kind) {
            case 0:
                // Returns whatever result code the delegate gives.
                return this.delegate.read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }
}

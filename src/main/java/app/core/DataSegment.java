/*
 * Describes one slice of the text held by a ValueBundle's EncodingInput: a mode, a start offset, a
 * length and an index into the EncoderSet's encoders. byteLength reports how many bytes the slice
 * costs. toString renders it for debugging. Both read the shared input on each call, so the
 * offsets must stay within the current text.
 */
package app.core;

public final class DataSegment {
    public final ValueBundle source;
    public final EncodingMode mode;
    public final int start;
    public final int charsetIndex;
    public final int length;

    public DataSegment(ValueBundle source, EncodingMode mode, int start, int charsetIndex, int length) {
        this.source = source;
        this.mode = mode;
        this.start = start;
        this.charsetIndex = charsetIndex;
        this.length = length;
    }

    /**
     * For BYTE segments the length is measured after encoding the substring with the segment's
     * charset, so multi-byte characters count more than once; for example two characters that each
     * encode to two bytes give 4. Every other mode returns the character length unchanged.
     */
    public final int byteLength() {
        if (this.mode == EncodingMode.BYTE) {
            EncodingInput input = (EncodingInput) this.source.input;
            EncoderSet encoderSet = (EncoderSet) input.encoderSet;
            String str = (String) input.text;
            int begin = this.start;
            // start plus length must not exceed the text length, otherwise substring throws
            // StringIndexOutOfBoundsException.
            return str.substring(begin, this.length + begin).getBytes(encoderSet.encoders[this.charsetIndex].charset()).length;
        }
        return this.length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        EncodingMode segmentMode = this.mode;
        sb.append(segmentMode);
        sb.append('(');
        EncodingInput input = (EncodingInput) this.source.input;
        // An ECI segment prints the display name of its charset instead of any text, since its
        // charsetIndex selects the encoder it switches to.
        if (segmentMode == EncodingMode.ECI) {
            sb.append(((EncoderSet) input.encoderSet).encoders[this.charsetIndex].charset().displayName());
        } else {
            String str = (String) input.text;
            int len = this.length;
            int begin = this.start;
            String substring = str.substring(begin, len + begin);
            StringBuilder sb2 = new StringBuilder();
            for (int index = 0; index < substring.length(); index++) {
                // Characters outside the printable ASCII range from space to tilde are shown as
                // dots, so "a\tb" renders as a.b and the output stays on one readable line.
                if (substring.charAt(index) < ' ' || substring.charAt(index) > '~') {
                    sb2.append('.');
                } else {
                    sb2.append(substring.charAt(index));
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Holds an ID3 MLLT frame: the spacing between reference points in MPEG frames, bytes and
 * milliseconds, plus per-reference byte and millisecond deviation arrays. The constructor tags the
 * frame with the MLLT id through TagFrame and stores the arrays as given. equals and hashCode
 * compare the three ints and both arrays by content, so frames built from separate but equal
 * arrays match.
 */
package app.core;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends TagFrame {
    public final int[] bytesDeviations;
    public final int bytesBetweenReferences;
    public final int[] millisecondsDeviations;
    public final int mpegFramesBetweenReferences;
    public final int millisecondsBetweenReferences;

    public MpegLocationLookupTableFrame(int mpegFramesBetweenReferences, int bytesBetweenReferences, int[] bytesDeviations, int[] millisecondsDeviations, int millisecondsBetweenReferences) {
        super("MLLT");
        this.mpegFramesBetweenReferences = mpegFramesBetweenReferences;
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj != null && MpegLocationLookupTableFrame.class == obj.getClass()) {
            MpegLocationLookupTableFrame mpegLocationLookupTableFrame = (MpegLocationLookupTableFrame) obj;
            // Arrays.equals compares element by element; a null array matches only another null
            // array.
            equal = mpegFramesBetweenReferences == mpegLocationLookupTableFrame.mpegFramesBetweenReferences
                    && bytesBetweenReferences == mpegLocationLookupTableFrame.bytesBetweenReferences
                    && millisecondsBetweenReferences == mpegLocationLookupTableFrame.millisecondsBetweenReferences
                    && Arrays.equals(bytesDeviations, mpegLocationLookupTableFrame.bytesDeviations)
                    && Arrays.equals(millisecondsDeviations, mpegLocationLookupTableFrame.millisecondsDeviations);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // 527 is the seed, and the running value is multiplied by 31 before each next term. For
        // example, with all three ints 0 and both arrays null, each Arrays.hashCode is 0, so the
        // result is 527 × 31⁴ = 486695567.
        int result = (((527 + mpegFramesBetweenReferences) * 31 + bytesBetweenReferences) * 31 + millisecondsBetweenReferences) * 31;
        result = (Arrays.hashCode(bytesDeviations) + result) * 31;
        return Arrays.hashCode(millisecondsDeviations) + result;
    }
}

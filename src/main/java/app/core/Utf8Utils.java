/*
 * Holds one ce0 encoder, chosen once at class load from lf5.e, lf5.d and r8.a(), and measures a
 * string's UTF-8 byte length before encoding.
 */
package app.core;

public abstract class Utf8Utils {
    public static final ce0 utf8Encoder;

    static {
        ce0 processor = (lf5.e && lf5.d && !r8.a()) ? new vg5(1) : new vg5(0);
        utf8Encoder = processor;
    }

    // Counts the bytes needed to encode the string as UTF-8, rejecting unpaired surrogates.
    public static int utf8Length(String charSequence) {
        int length = charSequence.length();
        int i = 0;
        // Skips the ASCII prefix; those chars already count one byte each through byteCount
        // starting at length.
        while (i < length && charSequence.charAt(i) < '\u0080') {
            i++;
        }
        int byteCount = length;
        while (true) {
            if (i < length) {
                char current = charSequence.charAt(i);
                if (current >= '\u0800') {
                    int fullLength = charSequence.length();
                    int extra = 0;
                    while (i < fullLength) {
                        char ch = charSequence.charAt(i);
                        if (ch < '\u0800') {
                            extra += (127 - ch) >>> 31;
                        } else {
                            // Chars from 0x800 count 3 bytes. A valid surrogate pair counts 4: two
                            // chars in the base, plus 2 here, and the low half is skipped.
                            extra += 2;
                            if ('\ud800' <= ch && ch <= '\udfff') {
                                if (Character.codePointAt(charSequence, i) < 65536) {
                                    throw new xg5(i, fullLength);
                                }
                                i++;
                            }
                        }
                        i++;
                    }
                    byteCount += extra;
                    break;
                }
                // (127 - c) >>> 31 is 1 only for c above 127, adding a second byte. Example: "é"
                // is 233, so 127 - 233 is negative and the char counts 2 bytes.
                byteCount += (127 - current) >>> 31;
                i++;
            } else {
                break;
            }
        }
        // A total that wraps past int range comes out below length, so this reports the true count
        // by adding 2^32.
        if (byteCount < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (byteCount + 4294967296L));
        }
        return byteCount;
    }
}

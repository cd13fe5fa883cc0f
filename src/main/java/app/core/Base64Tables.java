/*
 * Builds the standard Base64 alphabet (A–Z, a–z, 0–9, '+', '/') as UTF-8 bytes once, when the
 * class is first loaded.
 */
package app.core;

public abstract class Base64Tables {

    public static final byte[] alphabet;

    static {
        ByteSequence byteSequence = ByteSequence.DEFAULT;
        alphabet = AppServices.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        AppServices.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

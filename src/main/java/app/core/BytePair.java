/*
 * Holds a key and IV; the constructor takes the key first.
 */
package app.core;

public final class BytePair {
    public final byte[] iv;
    public final byte[] key;

    public BytePair(byte[] bArr, byte[] bArr2) {
        this.key = bArr;
        this.iv = bArr2;
    }
}

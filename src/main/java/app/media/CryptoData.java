package app.media;

/** The encryption data of a sample buffer, as its reader sets it: the key id, the mode and the initialisation vector. */
public final class CryptoData {
    public byte[] keyId;
    public int mode;
    public byte[] iv;
}

/*
 * An InputRecord with a mutable sizeBytes field; the int goes to InputRecord unchanged.
 */
package app.media;

public class BufferedRecordBase extends InputRecord {

    public long sizeBytes;

    public BufferedRecordBase(int open) {
        super(open);
    }
}

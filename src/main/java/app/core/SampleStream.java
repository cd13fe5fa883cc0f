package app.core;

/** A stream of media samples that a renderer reads (media3's SampleStream). */
public interface SampleStream {
    /** Whether data is available to read. */
    boolean isReady();

    /** Reads a format (-5), a sample (-4) or nothing (-3) into formatHolder or buffer. */
    int readData(AnimatedValue formatHolder, DecoderInputBuffer buffer, int readFlags);

    /** Skips to positionUs; returns the number of samples skipped. */
    int skipData(long positionUs);
}

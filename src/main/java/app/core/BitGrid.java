package app.core;

import com.google.zxing.common.BitMatrix;

/** An encoded QR code as rows of bits (a set bit is a dark module): bit x of row y is bit (x &amp; 31) of bits[y * rowSize + x / 32]. */
public final class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    BitGrid(BitMatrix matrix) {
        width = matrix.getWidth();
        height = matrix.getHeight();
        rowSize = matrix.getRowSize();
        bits = new int[rowSize * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    bits[y * rowSize + x / 32] |= 1 << (x & 31);
                }
            }
        }
    }
}

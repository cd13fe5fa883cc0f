/*
 * Passes the first 25 bytes to e37 but keeps the full array for V(); copyOfRange zero-pads an
 * input shorter than 25.
 */
package m;

import java.util.Arrays;

public final class j57 extends e37 {
    public final byte[] h;

    public j57(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.h = bytes;
    }

    @Override
    public final byte[] V() {
        return this.h;
    }
}

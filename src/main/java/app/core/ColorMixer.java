package app.core;

/** Mixes colours (Compose colour longs). */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** The colour halfway between first and second, channel by channel (alpha included). */
    public static long mix(long first, long second) {
        int a = ComposeNode.argbOf(first);
        int b = ComposeNode.argbOf(second);
        int mixed = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int channel = (((a >>> shift) & 0xFF) + ((b >>> shift) & 0xFF)) / 2;
            mixed |= channel << shift;
        }
        return ComposeNode.colorOf(mixed & 0xFFFFFFFFL);
    }
}

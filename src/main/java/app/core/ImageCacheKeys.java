package app.core;

/** Keys of the decoded-image cache and back-off table: one per URL, sample size and pixel format. */
public final class ImageCacheKeys {
    private ImageCacheKeys() {
    }

    /** url with its sample size and pixel format (rgb565 true: RGB_565, else ARGB_8888). */
    public static String build(int sampleSize, String url, boolean rgb565) {
        return url + "#s" + sampleSize + (rgb565 ? "#565" : "#8888");
    }
}

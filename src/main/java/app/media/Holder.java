/*
 * A shared singleton; initializing the class also reads Sentinel.VALUE, which initializes
 * Sentinel.
 */
package app.media;

public final class Holder {
    public static final Holder INSTANCE = new Holder();

    static {
        Object sentinel = Sentinel.VALUE;
    }
}

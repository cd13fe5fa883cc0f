package app.core;

import kotlin.jvm.functions.Function1;

/** Helpers under the name the app's files call. */
public final class Launcher {
    private Launcher() {
    }

    /** The offset (x and y float bits, packed high and low) rounded to whole pixels (Compose's Offset.round). */
    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /**
     * Decodes a text of '0' and '1' characters, most significant first; length is the number of
     * bits the text must have.
     */
    public static int decodeBits(int length, String bits) throws DecodeException {
        if (bits.length() != length) {
            throw new DecodeException("invalid bit length: " + bits.length() + " != " + length, 3);
        }
        int value = 0;
        for (int i = 0; i < bits.length(); i++) {
            char c = bits.charAt(i);
            if (c != '0' && c != '1') {
                throw new DecodeException("invalid bit: " + c, 3);
            }
            value = (value << 1) | (c - '0');
        }
        return value;
    }

    /** Compose's onFocusChanged: the listener gets whether the element has focus. */
    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return modifier.with("onFocusChanged", onFocusChanged);
    }

    /** The channel rules store of the app: no country-code map, blocked hashes or exemptions configured. */
    public static ChannelRepository channelRepository(android.content.Context context) {
        return new CatalogDatabase(new java.util.LinkedHashMap(), java.util.Collections.emptySet(),
                java.util.Collections.emptySet(), java.util.Collections.emptySet(), java.util.Collections.emptySet());
    }

    /** The channel rules store as the shard catalog uses it. */
    public static FeedFilter getFeedFilter(android.content.Context context) {
        return channelRepository(context);
    }

    /** A key handler that sees each key before the element's own (Compose's onPreviewKeyEvent). */
    public static ComposeState attachHandler(ComposeState modifier, kotlin.jvm.functions.Function1 onPreviewKey) {
        return (ComposeState) modifier.with("onPreviewKeyEvent", onPreviewKey);
    }

    /** A coroutine scope over context (Kotlin's CoroutineScope(context)). */
    public static ScopeHolder create(ScopeContext context) {
        return new ScopeHolder(context);
    }
}

/*
 * Holds the channel default buffer size read once from a system property, defaulting to 64,
 * bounded by 1 and 2147483646.
 */
package app.core;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = (int) SystemProps.readLong("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}

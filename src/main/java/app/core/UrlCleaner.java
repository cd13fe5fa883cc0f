/*
 * A stateless singleton Function1 that casts its argument to String and returns
 * ChannelSource.cleanUrl of it, for use as a mapping step.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Maps a candidate URL through {@link ChannelSource#cleanUrl}. */
public final class UrlCleaner implements Function1 {
    public static final UrlCleaner INSTANCE = new UrlCleaner();

    private UrlCleaner() {
    }

    @Override
    public Object invoke(Object url) {
        return ChannelSource.cleanUrl((String) url);
    }
}

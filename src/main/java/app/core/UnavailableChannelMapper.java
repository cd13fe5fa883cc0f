package app.core;

import kotlin.jvm.functions.Function1;

/** Maps a stored unavailable-channel id to its trimmed form. */
public final class UnavailableChannelMapper implements Function1 {
    public static final UnavailableChannelMapper INSTANCE = new UnavailableChannelMapper();

    @Override
    public Object invoke(Object value) {
        return Strings.trim((String) value).toString();
    }
}

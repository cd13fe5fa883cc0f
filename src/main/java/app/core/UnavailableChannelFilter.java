package app.core;

import kotlin.jvm.functions.Function1;

/** Keeps the stored unavailable-channel ids that are not blank. */
public final class UnavailableChannelFilter implements Function1 {
    public static final UnavailableChannelFilter INSTANCE = new UnavailableChannelFilter();

    @Override
    public Object invoke(Object value) {
        return !Strings.isBlank((String) value);
    }
}

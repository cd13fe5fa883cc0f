package app.core;

import java.util.Collections;
import java.util.Map;

/** Kotlin's shared empty map under the name ChannelSource uses. */
public final class EmptyMapValue {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapValue() {
    }
}

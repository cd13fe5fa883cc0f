package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The consent SDK's lazily made shared objects. */
public final class CmpGlobals {
    public static final Lazy<Object> localeResolver = LazyKt.lazy(LocaleResolver::new);

    private CmpGlobals() {
    }
}

package app.core;

import kotlin.jvm.functions.Function0;

/** A composition local under the name some files use. */
public class LocalKey extends CompositionLocal {
    public LocalKey(int kind, Function0 defaultFactory) {
        super(kind, defaultFactory);
    }
}

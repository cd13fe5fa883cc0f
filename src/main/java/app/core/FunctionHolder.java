/*
 * Keeps one mapping function, given at construction, in a final field.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Holds a mapping function. */
public final class FunctionHolder {
    public final Function1 mapper;

    public FunctionHolder(Function1 mapper) {
        this.mapper = mapper;
    }
}

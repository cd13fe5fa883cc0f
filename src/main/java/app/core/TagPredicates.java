package app.core;

import kotlin.jvm.functions.Function1;

/** Predicates on channel tags: ALWAYS keeps the tags that are not blank. */
public final class TagPredicates {
    public static final Function1 ALWAYS = tag -> !kotlin.text.StringsKt.isBlank((CharSequence) tag);

    private TagPredicates() {
    }
}

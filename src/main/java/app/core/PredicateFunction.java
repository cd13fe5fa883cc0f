package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument function that answers a Boolean (the predicates PredicateAdapter wraps). */
public interface PredicateFunction extends Function1 {
}

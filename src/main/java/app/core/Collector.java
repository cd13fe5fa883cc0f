/*
 * Declares a Flow subtype whose collect takes an untyped FlowCollector and a coroutine
 * Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface Collector extends Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}

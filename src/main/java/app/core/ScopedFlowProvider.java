/*
 * FlowSource that adds collectIn, taking a scope and a two-argument collector.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface ScopedFlowProvider extends FlowSource {
    List collectIn(Object scope, Function2 collector);
}

/*
 * Marker type joining CallableReference with a one-argument Function1, declaring no members.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface FlowTransform extends CallableReference, Function1 {
}

package app.core;

import kotlin.jvm.functions.Function0;

/** The bounds provider of a bring-into-view request: gives the child's rectangle (an Event) or null. */
public interface MeasureBlock extends Function0 {
}

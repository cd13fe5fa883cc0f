package app.core;

import kotlin.jvm.functions.Function0;

/** A callback without arguments (a Function0 the app stores and calls later). */
public interface ActionCallback extends Function0 {
}

/*
 * Type that combines a function signature with a one-argument Kotlin function and adds no members.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface LambdaHandler extends FunctionSignature, Function1 {
}

package app.core;

import kotlin.jvm.functions.Function2;

/** The composable content of a panel (a Function2 of composer and changed flags). */
public interface ContentSpec extends Function2 {
}

package app.core;

import kotlin.jvm.functions.Function0;

/** Works out a consent value from the states it reads (the calculation of a derived state). */
public interface ConsentSource extends Function0 {
}

// Stand-in for an obfuscated ironSource SDK class (com.ironsource.Ef): static callback bodies the app's dispatch tasks run.
package com.ironsource;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Static callback bodies that the SDK posts to a thread. */
public final class Ef {
    private Ef() {
    }

    /** Runs callback with the referenced object, if it is still reachable. */
    public static void b(WeakReference reference, Function1 callback) {
        Object target = reference.get();
        if (target != null) {
            callback.invoke(target);
        }
    }
}

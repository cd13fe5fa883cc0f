// Stand-in for an obfuscated ironSource SDK class (com.ironsource.Ae): static callback bodies the app's dispatch tasks run.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Static callback bodies that the SDK posts to a thread. */
public final class Ae {
    private Ae() {
    }

    /** The last error delivered without a target. */
    public static IronSourceError lastError;

    /** Runs listener's callback. */
    public static void f(Te listener) {
        listener.calls++;
    }

    /** Tells target that its call succeeded: it has no error. */
    public static void h(re target) {
        target.lastError = null;
    }

    /** Delivers error without a target. */
    public static void i(IronSourceError error) {
        lastError = error;
    }

    /** Delivers error to target. */
    public static void j(re target, IronSourceError error) {
        target.lastError = error;
    }
}

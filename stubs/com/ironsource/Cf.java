// Stand-in for an obfuscated ironSource SDK class (com.ironsource.Cf): static callback bodies the app's dispatch tasks run.
package com.ironsource;

/** Static callback bodies that the SDK posts to a thread. */
public final class Cf {
    private Cf() {
    }

    /** Hands the worker thread to owner. */
    public static void b(dg owner, com.ironsource.environment.thread.a thread) {
        owner.thread = thread;
    }
}

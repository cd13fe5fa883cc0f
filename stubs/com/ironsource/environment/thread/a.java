// Stand-in for an obfuscated ironSource SDK class (com.ironsource.environment.thread.a): an SDK worker thread.
package com.ironsource.environment.thread;

/** An SDK worker thread. */
public class a extends android.os.HandlerThread {
    public a(String name) {
        super(name);
    }
}

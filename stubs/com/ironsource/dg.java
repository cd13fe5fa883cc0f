// Stand-in for an obfuscated ironSource SDK class (com.ironsource.dg) that the app's dispatch tasks pass around.
package com.ironsource;

/** An SDK object that runs work on an SDK thread; it keeps the last thread handed to it. */
public class dg {
    public com.ironsource.environment.thread.a thread;
}

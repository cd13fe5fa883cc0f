// Stands in for the Firebase SDK class com.google.firebase.concurrent.ExecutorsRegistrar.
package com.google.firebase.concurrent;

import app.core.LazyValue;
import app.core.ServiceSlot;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

/** Firebase's shared executors, each made on first use: a background, a blocking and a lite pool. */
public final class ExecutorsRegistrar {
    /** The background pool: as many threads as processors. */
    public static final ServiceSlot a = slot(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    /** The blocking pool for I/O. */
    public static final ServiceSlot b = slot(() -> Executors.newScheduledThreadPool(4));
    /** The lite pool for short tasks. */
    public static final ServiceSlot c = slot(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));

    private ExecutorsRegistrar() {
    }

    private static ServiceSlot slot(Function0<ScheduledExecutorService> factory) {
        LazyValue lazy = new LazyValue(factory);
        return lazy::getValue;
    }
}

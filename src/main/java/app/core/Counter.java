package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** A thread-safe int counter. */
public final class Counter extends AtomicInteger {
}

package app.core;

import java.util.Random;

/** The default random source (Kotlin's Random.Default), with its java.util.Random view. */
public final class Randoms {
    public static final Randoms DEFAULT = new Randoms();

    private Randoms() {
    }

    public Random random() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }

    /** A random long in from (inclusive) until (exclusive). */
    public long nextLong(long from, long until) {
        return kotlin.random.Random.Default.nextLong(from, until);
    }
}

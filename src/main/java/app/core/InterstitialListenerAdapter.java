package app.core;

/** Holds one value that callers read and replace (a Kotlin Ref). */
public final class InterstitialListenerAdapter {
    public Object value;
}

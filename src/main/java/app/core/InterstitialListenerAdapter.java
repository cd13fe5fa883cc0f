package app.core;

/** Holds one value that callers read and replace (a Kotlin Ref). */
public final class InterstitialListenerAdapter {
    public Object value;
    /** As an audio sink's routing adapter: the sink it leads to (a LoadControl). */
    public Object control;
}

package app.core;

/** An audio renderer as its sink sees it: where its events go. */
public class AudioSinkOwner {
    public final HandlerHolder eventHolder = new HandlerHolder();
}

package app.core;

/** How an audio output sizes its buffers and uses offload; DEFAULT is the standard policy. */
public final class OffloadPolicy {
    public static final OffloadPolicy DEFAULT = new OffloadPolicy();
}

package app.core;

/** What a media period releases together (media3's ProgressiveMediaPeriod release): its loader, sample queue and extractor. */
public class ReleaseGroup {
    /** Something with resources to release. */
    public interface Releasable {
        void release();
    }

    /** A queue that can be emptied. */
    public interface Resettable {
        void reset();
    }

    public final Releasable loader;
    public final Resettable queue;
    public final Releasable extractor;

    public ReleaseGroup(Releasable loader, Resettable queue, Releasable extractor) {
        this.loader = loader;
        this.queue = queue;
        this.extractor = extractor;
    }
}

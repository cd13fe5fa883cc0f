package app.core;

/** A layout node's coordinator as hit testing uses it (Compose's NodeCoordinator hit-test part). */
public interface HazardFlow {
    /** The position in this coordinator's space of a position in its parent's space. */
    long toLocalPosition(long parentPosition);

    /** Hit-tests position (in this coordinator's space) with source's rules, adding hits to result. */
    void hitTest(HitSource source, long position, HitResult result, int type, boolean inLayer);
}

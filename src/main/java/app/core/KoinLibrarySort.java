package app.core;

/** The camera motion renderer (media3's CameraMotionRenderer); see {@link PassiveRenderer}. */
public final class KoinLibrarySort extends PassiveRenderer {
    public KoinLibrarySort() {
        super(6, "CameraMotionRenderer");
    }
}

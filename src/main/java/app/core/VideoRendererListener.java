/*
 * Forwards renderer callbacks to the owning SubtitleRenderer. The first frame posts a notice
 * through the frame handler and marks the owner, stop updates its state, and disable releases its
 * frame releaser. Generic events are ignored. The stop and first-frame callbacks act only while
 * the owner has an output surface.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoRendererListener implements RendererListener {
    public final SubtitleRenderer owner;

    public VideoRendererListener(SubtitleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(RendererEvent event) {}

    @Override
    public final void onFirstFrame() {
        SubtitleRenderer owner = this.owner;
        Surface surface = owner.outputSurface;
        if (surface != null) {
            FrameEventDispatcher frameHandler = owner.frameHandler;
            // With no Handler set, no notice is posted, but firstFrameRendered is still set.
            Handler handler = (Handler) frameHandler.value;
            if (handler != null) {
                // The timestamp is taken before posting, so it records when the callback arrived
                // rather than when the posted task runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new FrameNotifier(frameHandler, surface, elapsedRealtime, 3));
            }
            owner.firstFrameRendered = true;
        }
    }

    @Override
    public final void onStop() {
        SubtitleRenderer owner = this.owner;
        if (owner.outputSurface != null) {
            owner.updateState(0, 1);
        }
    }

    @Override
    public final void onDisabled() {
        VideoFrameReleaser releaser = owner.frameReleaser;
        // A null releaser makes disable a no-op.
        if (releaser != null) {
            releaser.release();
        }
    }
}

package app.core;

/** A group of cues shown from one time on (media3's CueGroup): the cues and their presentation time in microseconds. */
public final class ProgressEvent {
    public final DismissEvent cues;
    public final long presentationTimeUs;

    public ProgressEvent(DismissEvent cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}

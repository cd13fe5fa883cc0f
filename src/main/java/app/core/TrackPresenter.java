package app.core;

/** Shows a track list and passes its events to a listener (appcompat's BaseMenuPresenter). */
public class TrackPresenter {
    public Track track;
    public TrackListener listener;
}

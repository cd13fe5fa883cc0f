package app.core;

/** Hears a track list close and sub-lists open (appcompat's MenuPresenter.Callback). */
public interface TrackListener {
    void onTrackSelected(Track track, boolean closeAll);

    boolean isFromCurrentSource(Track track);
}

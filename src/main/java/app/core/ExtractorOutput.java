package app.core;

/** Receives what an extractor finds: tracks and the seek map (media3's ExtractorOutput). */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}

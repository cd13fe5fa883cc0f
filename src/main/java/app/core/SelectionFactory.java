package app.core;

/** Creates track selections from their definitions (media3's ExoTrackSelection.Factory). */
public interface SelectionFactory {
    /** One selection per definition; a null definition gives a null selection. */
    TrackSelectionHandle[] createSelections(SelectionSpec[] definitions, BandwidthSource bandwidthMeter);
}

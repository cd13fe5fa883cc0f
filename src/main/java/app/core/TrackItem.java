package app.core;

/** An item of a track list (appcompat's MenuItemImpl). */
public class TrackItem {
}

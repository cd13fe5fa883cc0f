package app.core;

/** Tells the media session (notification, lock screen) what plays and how far it got. */
public interface MediaSessionUpdater {
    void update(String mediaId, String title, String subtitle, long positionMs, long durationMs, boolean playing);
}

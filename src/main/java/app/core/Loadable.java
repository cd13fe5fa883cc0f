package app.core;

/** A unit of loading work (media3's Loader.Loadable). */
public interface Loadable {
}

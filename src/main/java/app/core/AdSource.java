package app.core;

/** Where FetchTask type 0 fetches its ad from (see AdVariant: nothing makes one). */
public interface AdSource {
}

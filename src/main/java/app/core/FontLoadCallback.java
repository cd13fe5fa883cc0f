package app.core;

/** Told when an emoji font's metadata has loaded or failed (emoji2's MetadataRepoLoaderCallback). */
public interface FontLoadCallback {
    void onLoaded(TableHolder repository);

    void onFailed(Throwable failure);
}

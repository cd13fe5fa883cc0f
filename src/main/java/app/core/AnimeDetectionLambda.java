/*
 * Routes a play pick to one of two actions, fixed at construction by kind, using the same watch
 * store, item and two state holders. Kind 0 only forwards all seven values to the overlay. Any
 * other kind first upserts the watch entry. It then computes an anime flag, and a runtime from the
 * progress that the upsert returns. Finally it writes one VideoLink into resultState.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A play pick (source, season, episode): kind 0 hands it to DiscoverOverlay.overlayContent. Any
 * other kind records progress, decides whether the item is anime, and publishes a VideoLink.
 */
public final class AnimeDetectionLambda implements Function3 {
    public final int kind; public final ContentItem requestItem;
    public final WatchHistoryStore seriesInfo;
    public final MutableState titleSource;
    public final MutableState resultState;
    public AnimeDetectionLambda(WatchHistoryStore seriesInfo, ContentItem requestItem, MutableState titleSource, MutableState resultState, int kind) { this.kind = kind; this.seriesInfo = seriesInfo; this.requestItem = requestItem; this.titleSource = titleSource; this.resultState = resultState; }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) { case 0: {
                PlaybackStream layoutScope = (PlaybackStream) p1;
                Integer snapData = (Integer) p2;
                Integer matchResult = (Integer) p3;
                // Calling getClass throws a NullPointerException when no stream is passed, before
                // any state changes.
                layoutScope.getClass();
                DiscoverOverlay.overlayContent(seriesInfo, requestItem, titleSource, resultState, layoutScope, snapData, matchResult);
                return Unit.INSTANCE; } default: {
                PlaybackStream layoutScope = (PlaybackStream) p1;
                Integer snapData = (Integer) p2;
                Integer matchResult = (Integer) p3;
                layoutScope.getClass();
                // The upsert must come before the duration lookup, because that lookup reads the
                // progress entry the upsert returns.
                PlaybackProgress sd = seriesInfo.upsertEntry(requestItem, snapData, matchResult);
                String title = requestItem.title;
                // This local shadows the field. A title source of exactly "anime" marks the item
                // as anime without checking language or genres.
                boolean titleSource = ObjectUtils.areEqual((String) this.titleSource.getValue(), "anime");
                boolean isAnime;
                if (titleSource) {
                    isAnime = true;
                } else {
                    isAnime = false;
                    // Otherwise only Japanese-language items can qualify. For example, language
                    // "JA" with genres ["Drama", "Animation"] stops at the second genre with
                    // isAnime set to true.
                    if (requestItem.originalLanguage.equalsIgnoreCase("ja")) {
                        Iterable iterable = (Iterable) requestItem.genres;
                        // An empty collection skips the loop, while an iterable that is not a
                        // Collection is always walked.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                String genre = (String) it.next();
                                if (!Strings.contains(genre, "animation", true) && !genre.equalsIgnoreCase("anime")) { } else { isAnime = true; break; }
                            }
                        }
                    }
                }
                long runtime = DiscoverOverlay.durationOf(sd);
                VideoLink session = new VideoLink(requestItem, layoutScope, title, snapData, matchResult, isAnime, runtime);
                resultState.setValue(session);
                return Unit.INSTANCE; } } }
}

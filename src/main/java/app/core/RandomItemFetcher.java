/*
 * Coroutine body that requests one random catalog item. It builds a query from content type,
 * language, genres, extra text and recent session history, and fetches it through the catalog's
 * cached request on "/v1/random". It parses the "item" object of the response. It returns null
 * when there is no response or no item, when the item has another type or was already seen, or
 * when parsing throws.
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class RandomItemFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $animeGenre;
    public final String $extraQuery;
    public final String $genre;
    public final String $language;
    public final List $sessionHistory;
    /**
     * Holds the coroutine scope set by create.
     */
    public Object L$0;
    public final CatalogApi this$0;
    public final ContentType type;

    public RandomItemFetcher(CatalogApi subtitleRepository, ContentType contentType, String language, String genre, String animeGenre, String extraQuery, List sessionHistory, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subtitleRepository;
        this.type = contentType;
        this.$language = language;
        this.$genre = genre;
        this.$animeGenre = animeGenre;
        this.$extraQuery = extraQuery;
        this.$sessionHistory = sessionHistory;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets a fresh instance with the same captured arguments and the new
        // continuation, so state is never shared between runs.
        RandomItemFetcher randomItemFetcher = new RandomItemFetcher(this.this$0, this.type, this.$language, this.$genre, this.$animeGenre, this.$extraQuery, this.$sessionHistory, continuation);
        randomItemFetcher.L$0 = scope;
        return randomItemFetcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RandomItemFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultChecks.throwOnFailure(input);
        // MOVIE maps to "movie" and any other type to "series". exclude joins the history that
        // Collections2.limit(30, …) yields with commas; a history of a and b becomes "a,b".
        Map query = EntryIndex.mapOf(new ColorRange("type", this.type == ContentType.MOVIE ? "movie" : "series"), new ColorRange("language", this.$language), new ColorRange("genre", this.$genre), new ColorRange("animeGenre", this.$animeGenre), new ColorRange("", this.$extraQuery), new ColorRange("exclude", Collections2.joinToString((Iterable) Collections2.limit(30, this.$sessionHistory), ",", null, null, null, 62)));
        CatalogApi subtitleRepository = this.this$0;
        ContentType contentType = this.type;
        String response = subtitleRepository.requestCached(query, 0L, "/v1/random");
        if (response == null) {
            return null;
        }
        Object result;
        try {
            JSONObject item = new JSONObject(response).optJSONObject("item");
            if (item != null) {
                ContentItem mediaItem = CatalogApi.parseMediaItem(item);
                result = mediaItem;
                // The full session history is checked here, while the query carried only the part
                // that the limit of 30 passed, so items outside that part are still rejected.
                if (mediaItem.type != contentType || this.$sessionHistory.contains(mediaItem.id)) {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Any Throwable from JSON parsing or parseMediaItem is wrapped as Failure and then
            // turned into null, so parse errors never reach the caller.
            result = new Failure(e);
        }
        return !(result instanceof Failure) ? result : null;
    }
}

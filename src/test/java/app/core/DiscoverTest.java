/*
 * Exercises Discover at two levels. Whole screens run through MediaCatalogTest.route and
 * ScreenHost; the feed classes (DiscoverRepository, FeedPrefetcher, PlaybackLoader, FeedSource,
 * the trailer resolver) are driven directly inside kotlinx runBlocking calls. The server field is
 * set as each test instance is built, so StandIns.startAll runs per test before @Before. requests
 * counts logged GETs by prefix, and sent searches the events that DiscoverStandIn received. Both
 * hold the lock of the list they stream while they read it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DiscoverStandIn;
import standin.StandInServer;
import standin.StandIns;

/**
 * Discover and trailers against the Discover API, preview host and trailer host stand-ins, with
 * the trailer resolver's Python module run by this machine's python3. Watch opens the title in the
 * movies route, whose catalog client checks the official install: these tests run behind that check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class DiscoverTest {
    /** The stand-in server (its log of requests), started before each test as the app's hosts. */
    private final StandInServer server = StandIns.startAll();
    private Context context;

    @Before
    public void app() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void discoverPlaysTheFirstTrailerAndItsActionsHideDetailAndWatchATitle() {
        ScreenHost s = MediaCatalogTest.route("Discover");
        // The trailer's video (the variant for this network) and audio streams both play, the preview for 2 s.
        MediaCatalogTest.waitFor(s, () -> s.shows("Crimson Falcon") && requests("trailers.example/media/trM103xxxxx/") > 1
                && (sent("preview_2s", "tmdb:movie:m103") || new DiscoverRepository(context).prefs.getString("events", "").contains("preview_2s")));
        assertTrue(requests("trailers.example/media/trM103xxxxx/audio.aac") > 0);

        // Details opens the title sheet (its overview, Watch, Details and Done).
        s.click("Details");
        // The sheet's line joins year and genre with a middle dot (U+00B7).
        assertTrue(s.screen(), s.shows("Done") && s.shows("2016 \u00b7 Action"));
        s.click("Done");
        s.click("More");
        s.click("Hide this title");
        MediaCatalogTest.waitFor(s, () -> s.shows("Lighthouse Keepers") && sent("hide_title", "tmdb:movie:m103")
                && sent("preview_impression", "tmdb:series:s108"));
        assertFalse(s.screen(), s.shows("Crimson Falcon"));

        // Watch plays the title in its route (the title player of PlayTitleTest).
        s.click("\u25b6 Watch");
        // Passes once a view tagged title_player exists under the host.
        MediaCatalogTest.waitFor(s, () -> s.host.findViewWithTag("title_player") != null);
    }

    /**
     * The Robolectric qualifier runs this test with a television configuration.
     */
    @Test
    @Config(qualifiers = "television")
    public void onATvThePagesHeartKeepsTheTitleAmongTheFavourites() {
        ScreenHost s = MediaCatalogTest.route("Discover");
        MediaCatalogTest.waitFor(s, () -> s.shows("\u2661 Favourite"));
        s.click("\u2661 Favourite");
        // The label turns from the hollow heart (U+2661) to the filled one (U+2665), and
        // FavoritesChecker then holds exactly one movie.
        assertTrue(s.screen(), s.shows("\u2665 Favourite"));
        assertEquals(1, new FavoritesChecker(context).getFavorites(ContentType.MOVIE).size());
        // The page's key box has focus on a TV (once the daily access notice, which holds it while it
        // shows, is closed): D-pad down turns to the next card.
        if (s.shows("View plans")) {
            s.click("Continue");
        }
        s.key(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        MediaCatalogTest.waitFor(s, () -> s.shows("Lighthouse Keepers"));
    }

    @Test
    public void theSettingsPanelStoresASwitch() {
        ScreenHost s = MediaCatalogTest.route("Discover settings");
        // Clicking the line turns the check mark (U+2713) into an open circle (U+25CB) and writes
        // autoplay false. The getBoolean default of true makes a missing key fail.
        s.click("\u2713 Play previews automatically");
        assertTrue(s.screen(), s.shows("\u25cb Play previews automatically"));
        assertFalse(new DiscoverRepository(context).prefs.getBoolean("autoplay", true));
    }

    @Test
    public void thePrefetcherPreloadsTheNextCardsPreviews() throws Exception {
        DiscoverRepository repo = new DiscoverRepository(context);
        // The feed state starts with a freshly fetched first page, and the pager sits at page 0
        // with a supplier that returns 5.
        MutableState feed = (MutableState) StateFactory.mutableStateOf(feed(repo, Collections.emptyList()));
        MediaPreloader preloader = new MediaPreloader(context);
        // run is a suspend function. Handing it runBlocking's continuation calls it from Java, and
        // the test thread blocks until it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new FeedPrefetcher(true, new FeedSource(0, 0f, () -> 5), preloader, repo, feed, false).run((Continuation) continuation));
        // The three cards after the shown one are registered, and the next one's preview loads before any swipe.
        assertEquals(3, preloader.getEntries().size());
        // Polls for up to 20 s, advancing the main looper 100 ms at a time so posted player work
        // runs. Afterwards the shown card's own preview (m103) must not have been requested.
        long end = System.currentTimeMillis() + 20000;
        while (requests("previews.example/v/pv-s108/") == 0) {
            assertTrue("the next preview was not preloaded", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, requests("previews.example/v/pv-m103/"));
    }

    @Test
    public void theNextFeedPageRepeatsNoAvoidedTitle() throws Exception {
        DiscoverRepository repo = new DiscoverRepository(context);
        // The second page is fetched with the first page's keys as the avoid list, and none of
        // those five keys may come back.
        List<String> first = keys(feed(repo, Collections.emptyList()));
        List<String> second = keys(feed(repo, first));
        assertEquals(5, first.size());
        assertFalse(second.isEmpty());
        for (String key : second) {
            assertFalse(key, first.contains(key));
        }
    }

    @Test
    public void theNextPageKeepsTheShownCardAndASwipeShowsTheOneAfterIt() throws Exception {
        DiscoverRepository repo = new DiscoverRepository(context);
        // The feed starts null and is filled by the first load. The pager reads its page count
        // through StateAction over the same state.
        MutableState feed = (MutableState) StateFactory.mutableStateOf(null);
        FeedSource pager = new FeedSource(0, 0f, new StateAction(feed, 5));
        // The feed's pager, keyed by the cards' titles.
        new FeedPageContent(context, null, null, pager, null, null, repo, null, feed, null, null, null, null, null, null, null,
                null, null, null, null, false);
        // The first load fills the feed, and the pager then moves to index 2.
        load(true, feed, repo, pager);
        List<String> first = keys((DiscoverFeed) feed.getValue());
        pager.scrollToPage(2);
        assertEquals(first.get(2), shown(feed, pager));

        // The next page arrives (PlaybackLoader puts its cards before the held ones).
        load(false, feed, repo, pager);
        assertEquals(10, ((DiscoverFeed) feed.getValue()).cards.size());
        assertEquals(first.get(2), shown(feed, pager));
        pager.scrollToPage(pager.getCurrentPage() + 1);
        assertEquals(first.get(3), shown(feed, pager));
    }

    @Test
    public void aFeedWhosePreviewHasNoDurationIsSaved() throws Exception {
        DiscoverRepository repo = new DiscoverRepository(context);
        // A fetched feed is saved, durationSeconds is removed from its first preview in the stored
        // JSON, and the feed is parsed, saved and loaded again. Loading must still work and report
        // NaN for the missing duration.
        repo.saveFeed(feed(repo, Collections.emptyList()), 0);
        JSONObject saved = new JSONObject(repo.prefs.getString("feed", ""));
        saved.getJSONArray("items").getJSONObject(0).getJSONArray("previews").getJSONObject(0).remove("durationSeconds");
        repo.saveFeed(DiscoverRepository.Companion.parseFeed(saved), 0);
        DiscoverFeed again = repo.loadFeed();
        assertNotNull(again);
        assertTrue(Double.isNaN(again.cards.get(0).previews.get(0).durationSeconds));
    }

    @Test
    public void queuedEventsGoOutThirtyAtATime() throws Exception {
        DiscoverRepository repo = new DiscoverRepository(context);
        JSONArray queue = new JSONArray();
        // 35 events with ids e0 to e34 are written straight into the queue that
        // fetchAndStoreEvents reads.
        for (int i = 0; i < 35; i++) {
            queue.put(new JSONObject().put("id", "e" + i).put("event", "preview_2s").put("contentId", "tmdb:movie:m100"));
        }
        repo.prefs.edit().putString("events", queue.toString()).commit();

        // One call sends 30 and writes back the other 5. Since the remainder starts at e30, the
        // queue is sent oldest first.
        repo.fetchAndStoreEvents(0);

        // Only this queue's events count: the stand-in keeps what earlier tests' screens sent.
        synchronized (DiscoverStandIn.events) {
            assertEquals(30, DiscoverStandIn.events.stream().filter(e -> e.optString("id").matches("e\\d+")).count());
        }
        JSONArray left = new JSONArray(repo.prefs.getString("events", "[]"));
        assertEquals(5, left.length());
        assertEquals("e30", left.getJSONObject(0).getString("id"));
    }

    @Test
    public void aTrailerResolvesOnceThenComesFromTheCache() throws Exception {
        // Two resolves give equal results but only one request to the trailer host: the second
        // comes from the cache.
        Object first = trailer("trM100xxxxx", false);
        Object second = trailer("trM100xxxxx", false);
        assertNotNull(first);
        assertEquals(first, second);
        assertEquals(1, requests("trailers.example/v1/streams?id=trM100xxxxx"));
    }

    @Test
    public void aTrailerNotReadyBlocksItsKeyFor120Seconds() {
        // Both attempts bypass the cache and both throw IOException, yet the host sees one
        // request. After the first answer, the key stays blocked and the second call fails without
        // asking.
        for (int i = 0; i < 2; i++) {
            try {
                // The block holds even when the cache is bypassed.
                trailer("trM104xxxxx", true);
                fail("a processing trailer resolved");
            } catch (Exception e) {
                assertTrue(String.valueOf(e), e instanceof IOException);
            }
        }
        assertEquals(1, requests("trailers.example/v1/streams?id=trM104xxxxx"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private DiscoverFeed feed(DiscoverRepository repo, List<String> avoid) throws InterruptedException {
        // Blocks the test thread until the suspend fetchFeed returns one page; avoid lists the
        // content keys the page must leave out.
        return (DiscoverFeed) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repo.fetchFeed("", "session", false, "", true, avoid, (Continuation) continuation));
    }

    private void load(boolean firstLoad, MutableState feed, DiscoverRepository repo, FeedSource pager) throws InterruptedException {
        // Each load gets the player of its own new MediaPreloader.
        androidx.media3.exoplayer.ExoPlayer player = new MediaPreloader(context).getPlayer();
        // In the blocking call's scope, so the load's own jobs end with it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new PlaybackLoader(firstLoad, scope, null,
                feed, repo, false, "", pager, player, StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(false),
                StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(true), StateFactory.mutableStateOf(false))
                .load((Continuation) continuation));
    }

    private static String shown(MutableState feed, FeedSource pager) {
        // The content key of the card at the pager's current page; it fails with an exception
        // while the feed is still null.
        return ((DiscoverFeed) feed.getValue()).cards.get(pager.getCurrentPage()).content.key;
    }

    private Object trailer(String id, boolean bypassCache) throws InterruptedException {
        // An exception from resolveTrailer comes out of runBlocking to the caller, which the
        // not-ready test relies on.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TrailerResolverKt.resolveTrailer(id, context, bypassCache, false, (Continuation) continuation));
    }

    private static List<String> keys(DiscoverFeed feed) {
        List<String> keys = new ArrayList<>();
        for (FeedItem item : feed.cards) {
            keys.add(item.content.key);
        }
        return keys;
    }

    /**
     * Log lines have the form "GET host/path", so a prefix ending in "/" counts every file below
     * that path.
     */
    private long requests(String hostPath) {
        synchronized (server.log) {
            return server.log.stream().filter(line -> line.startsWith("GET " + hostPath)).count();
        }
    }

    private static boolean sent(String event, String contentId) {
        synchronized (DiscoverStandIn.events) {
            return DiscoverStandIn.events.stream().anyMatch(e -> e.optString("event").equals(event)
                    && e.optString("contentId").equals(contentId));
        }
    }
}

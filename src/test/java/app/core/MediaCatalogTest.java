/*
 * Robolectric tests of movies and series: the routes' rows, the filtered catalog and its next
 * page, the base-URL fallback, the title search, the random pick and a series' seasons. UI tests
 * go through route and panel, then poll with waitFor, which LiveTvPlayTest also uses. Other tests
 * drive CatalogApi, SearchLoader and PickSearchTask directly, running their suspend functions with
 * runBlocking and reading results from the ParcelableMutableState values passed in. setUp starts
 * the server, whose request log several tests read; tearDown brings the catalog-support host back
 * up.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import standin.CatalogStandIn;
import standin.StandInServer;
import standin.StandIns;

/**
 * Movies and series: the routes' rows and catalog pages, the title search, the random pick and a
 * series' seasons and episodes, against the catalog stand-in. The catalog client checks the
 * official install itself (CatalogApi's constructor); these tests run behind that check as on an
 * official install, through the BehindTheCheck shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class MediaCatalogTest {


    /** The catalog's English-language movies (stubs/standin/data/catalog.json). */
    private static final List<String> ENGLISH_MOVIES = Arrays.asList("Harbor Lights (2021)", "Iron Vanguard (2019)",
            "Quantum Legion (2022)", "Crimson Falcon (2016)", "Night Shield (2023)", "Starforge (2018)",
            "Echo Protocol (2024)", "The Quiet Orchard (2012)", "Paper Boats (2008)", "Salt and Stone (1996)",
            "Midnight Ledger (2015)", "Glass Meridian (2020)", "Old Film Reel (1989)");

    /**
     * Its log lists each request as method, host and path, and tests compare slices of it taken
     * before and after a call.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIns.startAll();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // anUnreachableFirstBaseUrlFallsBackToTheSecond turns this host off, and it must be back
        // on for the other tests.
        CatalogStandIn.setDown("catalog-support.example", false);
    }

    @Test
    public void theMoviesRouteShowsRowsAndAFilteredCatalogWhoseNextPageMergesWithoutRepeats() {
        ScreenHost s = route("Movies");
        waitFor(s, () -> s.shows("Trending movies") && s.shows("Marvel movies"));
        assertTrue(s.screen(), s.shows("Iron Vanguard (2019)"));

        s.click("English");
        // The wait ends only once the grid holds English movies alone and "Load more" shows, so
        // the filter has applied.
        waitFor(s, () -> s.shows("Load more") && ENGLISH_MOVIES.containsAll(tiles(s, "catalog_grid")));
        List<String> firstPage = tiles(s, "catalog_grid");
        assertEquals(s.screen(), CatalogStandIn.PAGE_SIZE, firstPage.size());

        s.click("Load more");
        waitFor(s, () -> tiles(s, "catalog_grid").size() > CatalogStandIn.PAGE_SIZE);
        List<String> merged = tiles(s, "catalog_grid");
        // The second page is appended after the first, which stays unchanged; equal sets of equal
        // size mean each of the 13 English movies appears once.
        assertEquals(firstPage, merged.subList(0, firstPage.size()));
        assertEquals(new HashSet<>(ENGLISH_MOVIES), new HashSet<>(merged));
        assertEquals(ENGLISH_MOVIES.size(), merged.size());
        // With every title loaded, "Load more" is gone.
        assertFalse(s.screen(), s.shows("Load more"));
    }

    @Test
    public void anUnreachableFirstBaseUrlFallsBackToTheSecond() {
        // The API is built before the host goes down, and the log size marks where this call's
        // requests begin.
        CatalogApi api = new CatalogApi(context);
        CatalogStandIn.setDown("catalog-support.example", true);
        int before = server.log.size();

        ContentItem item = api.fetchById("tmdb:series:s100");

        assertNotNull(item);
        assertEquals("Palace of Winds", item.title);
        assertEquals("https://media-catalog.example", api.activeBaseUrl);
        List<String> requests = new ArrayList<>();
        for (String request : server.log.subList(before, server.log.size())) {
            // Keeps only requests for this title, matched by its URL-encoded key.
            if (request.contains("key=tmdb%3Aseries%3As100")) {
                requests.add(request);
            }
        }
        // The first request goes to the catalog-support host and the second to media-catalog;
        // activeBaseUrl records the host that answered.
        assertTrue(requests.toString(), requests.get(0).startsWith("GET catalog-support.example/api/media/v1/catalog"));
        assertTrue(requests.toString(), requests.get(1).startsWith("GET media-catalog.example/v1/catalog"));
    }

    @Test
    public void aSearchWithNoMatchSaysNoResults() throws Exception {
        CatalogApi api = new CatalogApi(context);
        StringUtils2 strings = new StringUtils2("en");
        ParcelableMutableState message = StateFactory.mutableStateOf("");
        ParcelableMutableState items = StateFactory.mutableStateOf(new ArrayList<>());
        SearchLoader loader = new SearchLoader(api, false, strings, StateFactory.mutableStateOf("zzqx"),
                StateFactory.mutableStateOf(false), message, StateFactory.mutableStateOf(false), new PageCounter(1), items);

        // runBlocking runs the suspend run function, with the coroutine's continuation passed
        // through as a raw Continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.run((Continuation) continuation));

        // The message must be the "media_no_results" string, which reads "No titles match." in
        // English.
        assertEquals(strings.getString("media_no_results"), message.getValue());
        assertEquals("No titles match.", message.getValue());
        assertTrue(((List) items.getValue()).isEmpty());
    }

    @Test
    public void aSearchsNextPageFollowsItsFirst() throws Exception {
        // The same PageCounter goes to the loader, so setting it to 2 makes the next run load the
        // second page.
        PageCounter paging = new PageCounter(1);
        ParcelableMutableState items = StateFactory.mutableStateOf(new ArrayList<>());
        SearchLoader loader = new SearchLoader(new CatalogApi(context), false, new StringUtils2("en"),
                StateFactory.mutableStateOf("e"), StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(""),
                StateFactory.mutableStateOf(false), paging, items);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.run((Continuation) continuation));
        List firstPage = new ArrayList((List) items.getValue());
        assertEquals(CatalogStandIn.PAGE_SIZE, firstPage.size());

        paging.setValue(2);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.run((Continuation) continuation));
        List merged = (List) items.getValue();
        assertTrue(merged.size() > firstPage.size());
        // The second run must append to the first page rather than replace it.
        assertEquals(firstPage, merged.subList(0, firstPage.size()));
    }

    @Test
    public void theRandomPickSkipsTheLastThirtyPicks() throws Exception {
        CatalogApi api = new CatalogApi(context);
        ParcelableMutableState history = StateFactory.mutableStateOf(new ArrayList<String>());
        ParcelableMutableState token = StateFactory.mutableStateOf("pick");
        ParcelableMutableState picked = StateFactory.mutableStateOf(null);
        ParcelableMutableState error = StateFactory.mutableStateOf("");
        List<String> picks = new ArrayList<>();
        // 34 picks exceed the 30-pick memory, so the check also covers picks made after the
        // history is full.
        for (int i = 0; i < 34; i++) {
            PickSearchTask task = new PickSearchTask(api, ContentType.MOVIE, "pick", StateFactory.mutableStateOf("all"),
                    StateFactory.mutableStateOf(""), StateFactory.mutableStateOf(""), StateFactory.mutableStateOf(""),
                    history, token, picked, error, StateFactory.mutableStateOf(true));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.invoke((Continuation) continuation));
            String id = ((ContentItem) picked.getValue()).id;
            // The last up to 30 earlier picks; the new pick must not be among them.
            List<String> recent = picks.subList(Math.max(0, picks.size() - 30), picks.size());
            assertFalse("pick " + i + ": " + id + " was among " + recent, recent.contains(id));
            picks.add(id);
        }
        assertEquals("", error.getValue());
        // The history must hold exactly the last 30 picks, oldest first.
        assertEquals(picks.subList(picks.size() - 30, picks.size()), history.getValue());
    }

    @Test
    public void aSeriesShowsItsSeasonsAndASeasonsEpisodes() {
        ScreenHost s = route("Series");
        waitFor(s, () -> s.shows("Silk Dynasty (2020)"));
        s.click("Silk Dynasty (2020)");
        // The first season is selected by default, shown with its episode count and four episodes.
        waitFor(s, () -> s.shows("\u2713 Season 1 (4)") && s.shows("4. Episode 4"));
        assertTrue(s.screen(), s.shows("Season 2 (3)"));
        assertTrue(s.shows("Episodes"));
        assertTrue(s.shows("Silk Dynasty, season 1, episode 4."));

        s.click("Season 2 (3)");
        waitFor(s, () -> s.shows("\u2713 Season 2 (3)") && s.shows("Silk Dynasty, season 2, episode 3."));
        assertFalse(s.screen(), s.shows("4. Episode 4"));
        // The season picked last must be saved for the series' id.
        assertEquals(Integer.valueOf(2), new SeriesNavigationStore(context).savedSeason("tmdb:series:s103"));
    }

    @Test
    public void aSeriesWhoseSeasonsFailSaysItHasNoEpisodes() {
        ScreenHost s = panel("Series", "Unlisted", "Unlisted Shores (2019)");
        waitFor(s, () -> s.shows("No episodes are listed for this season."));
        // The seasons request was made, yet the panel must say there are no episodes and no longer
        // show the checking text.
        assertTrue(server.log.toString(), server.log.stream().anyMatch(r -> r.contains("/series/seasons?key=tmdb%3Aseries%3As112")));
        assertFalse(s.shows("Checking episodes\u2026"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The main screen behind the signature check, past the first-run prompts, on a menu route. */
    static ScreenHost route(String menuEntry) {
        // Walkthrough skipped only when shown, as in LiveTvPlayTest.mainScreen.
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        if (s.shows("Skip")) {
            s.click("Skip");
        }
        s.click(menuEntry);
        return s;
    }

    /** The panel of the title whose tile is tile, found with the title search of a menu route. */
    static ScreenHost panel(String menuEntry, String search, String tile) {
        ScreenHost s = route(menuEntry);
        ((android.widget.EditText) s.host.findViewWithTag("media_search")).setText(search);
        waitFor(s, () -> s.shows(tile));
        s.click(tile);
        return s;
    }

    /** Lets the loads run (network on IO threads, delays on the main looper) until done holds. */
    static void waitFor(ScreenHost s, BooleanSupplier done) {
        // The condition is checked before any idling, so one that already holds returns at once;
        // otherwise each round moves the main looper 100 ms forward and idles, failing with the
        // screen dump after 20 s of wall time.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out:\n" + s.screen());
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            s.idle();
        }
    }

    /** The titles of the grid with the given test tag, in order. */
    private static List<String> tiles(ScreenHost s, String tag) {
        List<String> titles = new ArrayList<>();
        // A missing grid gives null, and collect then adds nothing, so the list is empty.
        android.view.View grid = s.host.findViewWithTag(tag);
        collect(grid, titles);
        return titles;
    }

    /**
     * Walks the views depth-first and adds only TextView texts in order; other leaf views add
     * nothing.
     */
    private static void collect(android.view.View view, List<String> titles) {
        if (view instanceof android.widget.TextView) {
            titles.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), titles);
            }
        }
    }
}

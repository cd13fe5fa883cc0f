/*
 * Covers live TV from the index builder to the screens. LibraryIndexer and CatalogLoader run
 * directly inside runBlocking, ChannelLoader reads one country's channels from the ShardCatalog
 * they built, and the screen tests go through ScreenHost past the first-run prompts. Tests that
 * inspect requests call StandIns.startAll again to get the server. They note the log size before
 * an action and search only the lines added after it. setDown makes the playlist host fail and is
 * undone in a finally block, so later tests find it up.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LiveCatalogStandIn;
import standin.StandInServer;
import standin.StandIns;

/** Live TV: the channel catalog's refresh, its country and category pages, the channel search. */
@RunWith(RobolectricTestRunner.class)
public class LiveCatalogTest {
    private Context context;

    @Before
    public void setUp() {
        StandIns.startAll();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aRefreshMergesTheBundledListTheLiveCatalogAndAPlaylistIntoTheIndex() throws Exception {
        // Each piece of state the indexer writes is its own MutableState. Only statusKey and
        // catalogState are read afterwards, and the ListingPage names IQ as its one country.
        ShardCatalog index = new ShardCatalog(context);
        MutableState library = state(java.util.Collections.emptyList());
        MutableState statusKey = state("");
        MutableState catalogState = state(CatalogState.EMPTY);
        LibraryIndexer indexer = new LibraryIndexer(new ActivationBatch("en"), false, index, library, state(false),
                state(false), state(false), statusKey, state(true), state(""), state(""), catalogState,
                state(new ListingPage(Arrays.asList("IQ"), Arrays.asList())), new ChannelPreferences(context),
                state(false), new ChannelCatalogLoader(context));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> {
                    // invoke takes a CoroutineScope2, adapted here from runBlocking's scope
                    // through a method reference to getCoroutineContext, so the indexing runs
                    // inside the blocking call.
                    CoroutineScope2 indexerScope = ((kotlinx.coroutines.CoroutineScope) scope)::getCoroutineContext;
                    return indexer.invoke(indexerScope, (Continuation) continuation);
                });

        assertEquals("catalog_ready", statusKey.getValue());
        CatalogState state = (CatalogState) catalogState.getValue();
        assertTrue(state.complete);
        // CoroutineLauncher.runOn runs the loader on the io dispatcher and returns a ChannelResult
        // for the lowercase country code.
        List iraq = ((ChannelResult) CoroutineLauncher.runOn(CoroutineDispatchers.io,
                new ChannelLoader(index, "iq", false, state, null))).channels;
        // A bundled channel the live catalog knows takes its name, streams and tags.
        Channel dijla = find(iraq, "Dijla News HD");
        assertEquals(Arrays.asList("https://streams.example/live/dijla_news/hd.m3u8",
                "https://streams.example/live/dijla_news/index.m3u8"), dijla.streamUrls);
        assertTrue(dijla.collections.containsAll(Arrays.asList("news", "arabic")));
        // A channel only the live catalog has, Kurdish, so not tagged Arabic.
        assertFalse(find(iraq, "Kurdistan 24").collections.contains("arabic"));
        // Two playlist entries of one feed are one channel with both streams, named in Arabic.
        Channel iraqia = find(iraq, "Al Iraqia");
        assertEquals("العراقية", iraqia.nameAr);
        assertEquals(2, iraqia.streamUrls.size());
        assertTrue(iraqia.collections.contains("arabic"));
        Channel rudaw = find(iraq, "Rudaw TV");
        assertTrue(rudaw.collections.contains("kurdish"));
        assertFalse(rudaw.collections.contains("arabic"));
        assertTrue(find(iraq, "Kids Garden").collections.containsAll(Arrays.asList("kids", "albasha_kids")));
        // The live catalog switched a bundled channel off.
        List saudi = ((ChannelResult) CoroutineLauncher.runOn(CoroutineDispatchers.io,
                new ChannelLoader(index, "sa", false, state, null))).channels;
        // The channel stays in the list but is marked disabled, not removed.
        assertFalse(find(saudi, "Gulf Sports").enabled);
    }

    @Test
    public void aRefreshTickedOnTheNoticeAsksTheLiveCatalogAgainAndEndsReady() {
        // Called again for the handle on the server whose log is searched below.
        StandInServer server = StandIns.startAll();
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.await(() -> s.shows("The channel library is ready"));
        // Only log lines appended after this index, those from ticking the notice's box and
        // continuing, are searched.
        int before = server.log.size();
        s.host.findViewWithTag("notice_checkbox").performClick();
        s.click("Continue");
        s.await(() -> s.shows("Channel library ready"));
        // Copied so the sublist is taken from a snapshot, not the live log.
        List<String> requests = new java.util.ArrayList<>(server.log);
        assertTrue(requests.subList(before, requests.size())
                .contains("GET media-catalog.example/v1/live/channels?resolver=elahmad-v1"));
    }

    @Test
    public void aSecondRefreshDownloadsThePlaylistAgain() throws Exception {
        StandInServer server = StandIns.startAll();
        ChannelCatalogLoader loader = new ChannelCatalogLoader(context);
        // The same loader refreshes twice, and the playlist file must appear among the second
        // call's requests.
        refresh(loader);
        int before = server.log.size();
        refresh(loader);
        List<String> requests = new java.util.ArrayList<>(server.log);
        assertTrue(requests.subList(before, requests.size())
                .contains("GET " + LiveCatalogStandIn.PLAYLIST_HOST + "/iptv/index.country.m3u"));
    }

    @Test
    public void aFailedRefreshKeepsTheSavedCatalog() throws Exception {
        ChannelCatalogLoader loader = new ChannelCatalogLoader(context);
        IndexResult saved = refresh(loader);
        assertEquals("Complete worldwide catalog refreshed", saved.getMessage());

        // From here on the playlist host fails, and the cached files in the directory are deleted,
        // so the refresh has no fresh source to build from.
        LiveCatalogStandIn.setDown(LiveCatalogStandIn.PLAYLIST_HOST, true);
        try {
            for (File cached : new File(context.getFilesDir(), "madflix_global_directory_v31").listFiles()) {
                cached.delete();
            }
            // The result must come from the saved catalog, with the first refresh's channel count
            // and one of its channels.
            IndexResult failed = refresh(loader);
            assertEquals("Refresh failed; complete saved catalog retained", failed.getMessage());
            assertTrue(failed.getFromSavedCatalog());
            assertEquals(saved.getChannels().size(), failed.getChannels().size());
            assertNotNull(find(failed.getChannels(), "Télé Liban"));
        } finally {
            LiveCatalogStandIn.setDown(LiveCatalogStandIn.PLAYLIST_HOST, false);
        }
    }

    @Test
    public void theCountryDirectoryAndACategoryShowTheirChannels() {
        ScreenHost s = mainScreen();
        s.click("Countries");
        // The country entry is found by prefix because its label continues past "Iraq (".
        s.click(textStartingWith(s, "Iraq ("));
        assertTrue(s.screen(), s.shows("Al Iraqia"));
        assertTrue(s.shows("Rudaw TV"));
        assertTrue(s.shows("Dijla News HD"));
        assertFalse(s.shows("Nile Today"));

        s.click("Home");
        // The category is reached through its view tag, and the list is awaited because it loads
        // after the click.
        s.host.findViewWithTag("category_sports").performClick();
        s.idle();
        s.await(() -> s.shows("Basra Sport"));
        assertTrue(s.screen(), s.shows("Rafidain Sport"));
        assertFalse(s.shows("Gulf Sports"));
        assertFalse(s.shows("Dijla News HD"));
    }

    @Test
    public void aSearchFindsAChannelWithAndWithoutAccents() {
        ScreenHost s = mainScreen();
        // Three queries that differ in accents and case must each give exactly one result, Télé
        // Liban.
        for (String query : new String[] {"tele liban", "Télé", "TÉLÉ LIBAN"}) {
            ((EditText) s.host.findViewWithTag("home_search")).setText(query);
            s.idle();
            s.await(() -> s.shows("1 results"));
            assertTrue(query + "\n" + s.screen(), s.shows("Télé Liban"));
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The main screen past the first-run prompts, once the channel index is built. */
    private ScreenHost mainScreen() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.await(() -> s.shows("Continue"));
        s.click("Continue");
        // The access notice does not always follow, so it is closed only when present.
        if (s.shows("View plans")) {
            s.click("Continue");
        }
        // isTelevision picks which index readIndex returns. The wait ends only once that index is
        // complete and a channel is on screen.
        boolean tv = ChannelFilter.isTelevision(context);
        s.await(() -> new ShardCatalog(context).readIndex(tv).complete && s.shows("Al Iraqia"));
        return s;
    }


    /**
     * Fails with a dump of the screen rather than returning null, so the click that follows never
     * gets null.
     */
    private static String textStartingWith(ScreenHost s, String prefix) {
        String found = textStartingWith(s.host, prefix);
        if (found == null) {
            throw new AssertionError("no \"" + prefix + "…\" on screen:\n" + s.screen());
        }
        return found;
    }

    /**
     * Depth-first: the view itself is checked first, then its children in order, and the first
     * match wins.
     */
    private static String textStartingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = textStartingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs one catalog refresh through CatalogLoader on the given loader and blocks until its
     * IndexResult is ready.
     */
    private IndexResult refresh(ChannelCatalogLoader loader) throws InterruptedException {
        return (IndexResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new CatalogLoader(loader, false, true).load((Continuation) continuation));
    }

    private static MutableState state(Object value) {
        return (MutableState) StateFactory.mutableStateOf(value);
    }

    /**
     * Matches the English name exactly; the error gives the list size so an empty result stands
     * out.
     */
    private static Channel find(List channels, String nameEn) {
        for (Object item : channels) {
            if (((Channel) item).nameEn.equals(nameEn)) {
                return (Channel) item;
            }
        }
        throw new AssertionError("no " + nameEn + " in " + channels.size() + " channels");
    }
}

/*
 * Robolectric tests that play live channels, customise home and toggle favourites through a
 * ScreenHost. Each test first gets past the first-run prompts with mainScreen, then clicks visible
 * labels or tagged views and polls a condition, with MediaCatalogTest.waitFor (20 s of wall time)
 * or ScreenHost.await. StreamHostStandIn.setDown turns a channel's source on or off through a
 * static call, so the state outlives a test unless tearDown resets it. Playback is read from the
 * PlayerView's Player through find and uriOf. Results are checked through ChannelSource and
 * ChannelPreferences built on the activity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.ixroro.dijlatv.MainActivity;

import standin.StandInServer;
import standin.StandIns;
import standin.StreamHostStandIn;

/** Live TV: playing a channel, the home customisation, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class LiveTvPlayTest {
    /**
     * Resets each source flag that a test below turns on, whatever the test order, so no failing
     * source carries into the next test.
     */
    @After
    public void tearDown() {
        StreamHostStandIn.setDown("desert_docs", "index", false);
        StreamHostStandIn.setDown("desert_docs", "backup", false);
        StreamHostStandIn.setDown("levant_news", "index", false);
        StreamHostStandIn.setDown("kids_garden", "index", false);
    }

    @Test
    public void aChannelWhoseFirstSourceFailsPlaysTheNext() {
        // Only the first source is down, so the player has to move on to the channel's backup
        // stream.
        StreamHostStandIn.setDown("desert_docs", "index", true);
        ScreenHost s = mainScreen("Desert Docs");
        s.click("Desert Docs");
        Player player = find(s.host, PlayerView.class).getPlayer();
        // uriOf gives "" until a media item with a URI is set, so this poll stays false instead of
        // throwing before playback starts.
        MediaCatalogTest.waitFor(s, () -> uriOf(player).endsWith("/desert_docs/backup.m3u8"));
        // The page's stream played after the channel's own stream failed in the player.
        assertTrue(new ChannelSource(s.activity).failurePenalty("desert_docs",
                "https://streams.example/live/desert_docs/index.m3u8") < 0);
        // One failed source is held against that URL, but the channel is not marked unavailable
        // while another source still plays.
        assertFalse(new ChannelPreferences(s.activity).getTemporarilyUnavailableChannels().contains("desert_docs"));
    }

    @Test
    public void aPlayingChannelShowsItsQualityLabelAndKeepsItsSource() {
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Kids Garden");
        // The player's listener labels the playing format (audio alone: AUTO) and keeps the source that plays.
        MediaCatalogTest.waitFor(s, () -> s.shows("AUTO"));
        // The URL that played is stored as the channel's preferred source.
        assertEquals("https://streams.example/live/kids_garden/index.m3u8",
                new ChannelSource(s.activity).getPreferredUrl("kids_garden"));
    }

    @Test
    public void aStalledStreamGivesWayToTheNextSource() throws Exception {
        // The channel's own stream host takes the request and does not answer while the test runs.
        CountDownLatch answer = new CountDownLatch(1);
        // startAll returns the running server, so this test can add its own route; the handler
        // blocks on the latch, and the request gets no answer until the finally block.
        StandInServer server = StandIns.startAll();
        server.route(StreamHostStandIn.STREAM_HOST, "/live/desert_docs/index", request -> {
            answer.await();
            return StandInServer.Response.notFound();
        });
        try {
            ScreenHost s = mainScreen("Desert Docs");
            s.click("Desert Docs");
            Player player = find(s.host, PlayerView.class).getPlayer();
            // The clock starts only once the player has taken the stalled source, so the time
            // spent reaching it is not counted.
            s.await(() -> uriOf(player).endsWith("/desert_docs/index.m3u8"));
            long started = System.currentTimeMillis();
            // Moves the main looper's clock 19 s forward, one past the 18-second watch, so its
            // delayed task runs while almost no wall time passes.
            ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
            s.await(() -> uriOf(player).endsWith("/desert_docs/backup.m3u8"));
            // Moved on by the 18-second watch, not by the player's own network timeout.
            assertTrue(System.currentTimeMillis() - started < 5000);
        } finally {
            // Frees the blocked handler thread first, then removes the route by reflection, keyed
            // as the host joined with the path passed to route, so later tests get the default
            // answer for this stream.
            answer.countDown();
            Field handlers = StandInServer.class.getDeclaredField("handlers");
            handlers.setAccessible(true);
            ((Map<?, ?>) handlers.get(server)).remove(StreamHostStandIn.STREAM_HOST + "/live/desert_docs/index");
        }
    }

    @Test
    public void aChannelNoneOfWhoseSourcesPlaysIsMarkedTemporarilyUnavailable() {
        // With both sources down there is nothing to fall back to, and the channel is expected to
        // be marked unavailable.
        StreamHostStandIn.setDown("desert_docs", "index", true);
        StreamHostStandIn.setDown("desert_docs", "backup", true);
        ScreenHost s = mainScreen("Desert Docs");
        s.click("Desert Docs");
        MediaCatalogTest.waitFor(s, () -> s.shows("This channel is temporarily unavailable."));
        ChannelPreferences preferences = new ChannelPreferences(s.activity);
        assertTrue(preferences.getTemporarilyUnavailableChannels().contains("desert_docs"));

        // Back on home, the channel is checked again, and its stream answers again.
        StreamHostStandIn.setDown("desert_docs", "backup", false);
        s.click("Back");
        // Each poll moves the main looper one second forward so the delayed recheck can run, and
        // the poll ends once the channel leaves the unavailable set.
        s.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !preferences.getTemporarilyUnavailableChannels().contains("desert_docs");
        });
        // The recheck must also store a time under the channel's key; the default 0L makes this
        // assertion fail if nothing was written.
        assertTrue(preferences.prefs.getLong("verified_channel_time_desert_docs", 0L) > 0L);
    }

    @Test
    public void aWebOnlyChannelPlaysItsPageInAWebViewThatPausesWithTheScreen() {
        // Levant News only proves home has loaded; the web-only channel is reached through the
        // home search.
        ScreenHost s = mainScreen("Levant News");
        ((EditText) s.host.findViewWithTag("home_search")).setText("Beirut");
        s.await(() -> s.shows("Beirut Web"));
        s.click("Beirut Web");
        s.await(() -> find(s.host, WebView.class) != null);
        WebView page = find(s.host, WebView.class);
        // shadowOf returns the last URL the WebView was asked to load, which must be the channel's
        // page.
        assertEquals("https://tv-pages.example/watch/beirut_web", shadowOf(page).getLastLoadedUrl());
        LifecycleRegistry lifecycle = (LifecycleRegistry) s.activity.getLifecycle();
        // Sending events straight to the activity's LifecycleRegistry pauses and resumes the
        // screen without finishing it; idle runs the posted work before the last evaluated script
        // is read.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        s.idle();
        assertEquals("window.madflixRemote&&window.madflixRemote('pause');", shadowOf(page).getLastEvaluatedJavascript());
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        s.idle();
        assertEquals("window.madflixRemote&&window.madflixRemote('play');", shadowOf(page).getLastEvaluatedJavascript());
        assertFalse(new ChannelPreferences(s.activity).getTemporarilyUnavailableChannels().contains("beirut_web"));
    }

    @Test
    public void theProbedStreamThatAnswersPlaysBeforeAHigherRankedOneThatDoesNot() {
        // Dijla News HD has an hd source ranked above index, and the host has no hd stream.
        ScreenHost s = mainScreen("Dijla News HD");
        s.click("Dijla News HD");
        Player player = find(s.host, PlayerView.class).getPlayer();
        s.await(() -> uriOf(player).endsWith("/dijla_news/index.m3u8"));
        // The hd stream (no such stream on the host) failed its probe, so the player never tried it.
        assertEquals(0, new ChannelSource(s.activity).failurePenalty("dijla_news",
                "https://streams.example/live/dijla_news/hd.m3u8"));
    }

    @Test
    public void theFocusedChannelResolvesOnHomeAheadOfATap() {
        // The focused channel is stored before the screen is built, so home can resolve it at
        // start-up.
        new ChannelPreferences(RuntimeEnvironment.getApplication()).setHomeFocusedChannel("dijla_news");
        ScreenHost s = mainScreen("Dijla News HD");
        // Three seconds of main-looper time let any delayed resolve start; the cached URLs are
        // then polled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ChannelSource source = new ChannelSource(s.activity);
        s.await(() -> source.loadCachedUrls("dijla_news").contains("https://streams.example/live/dijla_news/index.m3u8"));
    }

    @Test
    public void aBrightcoveVideoOnAChannelsPageYieldsItsStream() {
        // With the index stream down, the only source left is the stream on the channel's page, at
        // live.m3u8.
        StreamHostStandIn.setDown("levant_news", "index", true);
        ScreenHost s = mainScreen("Levant News");
        s.click("Levant News");
        Player player = find(s.host, PlayerView.class).getPlayer();
        MediaCatalogTest.waitFor(s, () -> uriOf(player).endsWith("/levant_news/live.m3u8"));
    }

    @Test
    public void aPinnedChannelStaysAfterARestartAndGoesOnReset() {
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Customize home");
        // Pins Kids Garden from the home customisation, and idle lets the pin be saved.
        s.host.findViewWithTag("pin_kids_garden").performClick();
        s.idle();

        // The restarted app opens on the page it was left on.
        ScreenHost restarted = mainScreen("Kids Garden");
        // The screen dump is the failure message, for this and the other two-argument assertions.
        assertNotNull(restarted.screen(), restarted.host.findViewWithTag("pinned_kids_garden"));
        restarted.click("Reset home");
        restarted.click("Reset");
        assertNull(restarted.host.findViewWithTag("pinned_kids_garden"));
        // After the reset, the stored listing page must hold only "IQ" and no extra items.
        ListingPage stored = new PageState(restarted.activity).load();
        assertEquals(Arrays.asList("IQ"), stored.items);
        assertTrue(stored.extraItems.isEmpty());
    }

    @Test
    public void aChannelPinnedOnHomeManageIsHomesListAtOnce() {
        // Nile Today is on home by default; once a channel is pinned, home shows the pinned list,
        // so Nile Today must disappear after going back.
        ScreenHost s = mainScreen("Nile Today");
        s.click("Customize home");
        s.host.findViewWithTag("pin_kids_garden").performClick();
        s.back();
        s.await(() -> !s.shows("Nile Today"));
        assertTrue(s.screen(), s.shows("Kids Garden"));
        // The other default channels can still be pinned.
        s.click("Customize home");
        // Pinning one channel must still leave the pin buttons of the other default channels.
        assertNotNull(s.screen(), s.host.findViewWithTag("pin_nile_today"));
    }

    @Test
    public void aTypedChannelNumberShowsItsMatchAndOkOpensIt() {
        ScreenHost s = mainScreen("Kurdistan 24");
        EditText entry = (EditText) s.host.findViewWithTag("home_search");
        // Typing a channel number filters home to that channel, shown as number, two spaces and
        // name.
        entry.setText("11");
        s.await(() -> s.shows("11  Kurdistan 24"));
        // An Enter key-up sent to the entry must open the single match's detail.
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        s.idle();
        assertNotNull(s.screen(), s.host.findViewWithTag("channel_detail"));
        assertTrue(s.shows("11  Kurdistan 24"));
    }

    @Test
    @Config(qualifiers = "television")
    public void theRemotesDigitsTypeANumberOnATvAndOkOpensItsChannel() {
        ScreenHost s = mainScreen("Kids Garden");
        // The walkthrough may or may not appear on a television, so Skip is only clicked when it
        // shows.
        if (s.shows("Skip")) {
            s.click("Skip");
        }
        // The home list gives its first tile focus.
        s.await(() -> {
            // Each poll moves the main looper one second forward until a view tagged "channel_"
            // holds focus.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return s.host.findFocus() != null && String.valueOf(s.host.findFocus().getTag()).startsWith("channel_");
        });
        // The first digit's results hold no focused tile: the next digit and OK still reach the entry.
        s.key(KeyEvent.KEYCODE_2);
        s.key(KeyEvent.KEYCODE_1);
        s.await(() -> s.shows("21  Amman Family"));
        s.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(s.screen(), s.host.findViewWithTag("channel_detail"));
        assertTrue(s.shows("21  Amman Family"));
    }

    @Test
    public void nextAfterNotWorkingOpensTheChannelsOwnNeighbour() {
        // Kids Garden's "Not working" then "Next channel" must open its own neighbour, Erbil Music
        // at number 9.
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Kids Garden");
        s.click("Not working");
        s.click("Next channel");
        assertTrue(s.screen(), s.shows("9  Erbil Music"));
    }

    @Test
    public void aChannelFoundUnavailableLeavesHomeUntilUnavailableChannelsAreShown() {
        // Kids Garden's index source is down, so playing it ends with the unavailable message.
        StreamHostStandIn.setDown("kids_garden", "index", true);
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Kids Garden");
        MediaCatalogTest.waitFor(s, () -> s.shows("This channel is temporarily unavailable."));
        s.click("Back");
        // The refresh rebuilds home, and the await waits for its control to show again before the
        // list is checked.
        s.click("Refresh the complete channel library");
        s.await(() -> s.shows("Refresh the complete channel library"));
        assertNull(s.screen(), s.host.findViewWithTag("channel_kids_garden"));
        s.click("Settings");
        // Turning on the unavailable-channels setting must bring the hidden tile back on home.
        s.host.findViewWithTag("setting_show_unavailable_channels").performClick();
        s.click("Home");
        assertNotNull(s.screen(), s.host.findViewWithTag("channel_kids_garden"));
    }

    @Test
    public void channelNumbersHideWithTheirSwitchOff() {
        ScreenHost s = mainScreen("Dijla News HD");
        s.click("Settings");
        // Channel numbers show by default, as the other tests' "11  Kurdistan 24" labels show, so
        // one click turns them off.
        s.host.findViewWithTag("setting_show_channel_numbers").performClick();
        s.click("Home");
        s.click("Dijla News HD");
        assertNotNull(s.host.findViewWithTag("channel_detail"));
        assertTrue(s.screen(), s.shows("Dijla News HD"));
        // The name shows without its "1  " prefix.
        assertFalse(s.shows("1  Dijla News HD"));
    }

    @Test
    public void aLiveLinkOpensACatalogChannel() {
        ScreenHost s = mainScreen("Kurdistan 24");
        // A separately built activity receives the live: link, and the test expects s's screen to
        // open the channel.
        Robolectric.buildActivity(MainActivity.class).get()
                .onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("live:kurdistan24")));
        s.await(() -> s.host.findViewWithTag("channel_detail") != null);
        assertTrue(s.screen(), s.shows("11  Kurdistan 24"));
    }

    @Test
    public void aFavouriteTogglesOnAndOff() {
        // A channel of the catalog, not of the home's list: the favourites row finds it in the library.
        ScreenHost s = mainScreen("Kurdistan 24");
        s.click("Kurdistan 24");
        // The favourite button's label changes once the channel is a favourite, so the second
        // round clicks the other label to remove it.
        s.click("\u2661 Favourite");
        s.click("Back");
        s.await(() -> s.host.findViewWithTag("home_favorites") != null);
        assertTrue(new ChannelPreferences(s.activity).getFavoriteChannels().contains("kurdistan24"));

        s.click("Kurdistan 24");
        s.click("\u2665 Favourite");
        s.click("Back");
        // With no favourite left, the favourites row is removed from home.
        assertNull(s.host.findViewWithTag("home_favorites"));
        assertTrue(new ChannelPreferences(s.activity).getFavoriteChannels().isEmpty());

        // A title's heart, and the movies route's favourites row.
        s.click("Movies");
        s.await(() -> s.shows("Sky Lantern (2019)"));
        s.click("Sky Lantern (2019)");
        s.click("\u2661 Favourite");
        s.click("\u2715 Close");
        assertNotNull(s.screen(), s.host.findViewWithTag("media_favorites_row"));
        assertEquals(1, new FavoritesChecker(s.activity).getFavorites(ContentType.MOVIE).size());
        s.click("Sky Lantern (2019)");
        s.click("\u2665 Favourite");
        assertTrue(new FavoritesChecker(s.activity).getFavorites(ContentType.MOVIE).isEmpty());
    }

    @Test
    public void favouritesComeBackInTheOrderTheyWereAdded() {
        ScreenHost s = mainScreen("Kids Garden");
        // Adds two favourites in a known order, going back to home between them.
        for (String name : new String[] {"Kids Garden", "Desert Docs"}) {
            s.click(name);
            s.click("\u2661 Favourite");
            s.click("Back");
        }
        // Copying the set into a list keeps its iteration order, which must be the order the
        // channels were added.
        assertEquals(Arrays.asList("kids_garden", "desert_docs"),
                new ArrayList<>(new ChannelPreferences(s.activity).getFavoriteChannels()));
    }

    @Test
    public void aLiveChannelPlaysOnPastItsPlaylistsWindowAndReloadsIt() {
        // The server log records each request and is used to count playlist reloads.
        StandInServer server = StandIns.startAll();
        ScreenHost s = mainScreen("Kids Garden");
        // Requests logged before the tap are skipped, so only playback's loads are counted.
        int shown = server.log.size();
        s.click("Kids Garden");
        Player player = find(s.host, PlayerView.class).getPlayer();
        // 36 s on the player's clock, past the 30-s window, in 18 s of the stand-in's, whose window moves every 6 s.
        for (int i = 0; i < 18; i++) {
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                s.idle();
            }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        s.idle();
        assertEquals(s.screen(), Player.STATE_READY, player.getPlaybackState());
        assertFalse(new ChannelPreferences(s.activity).getTemporarilyUnavailableChannels().contains("kids_garden"));
        // Counts loads of the 1080p playlist after the tap; more than four means the live playlist
        // was loaded again as its window moved.
        long reloads = server.log.subList(shown, server.log.size()).stream()
                .filter(request -> request.endsWith("/kids_garden/index/1080p.m3u8")).count();
        assertTrue(reloads + " loads", reloads > 4);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The main screen past the first-run prompts, showing channel. */
    private static ScreenHost mainScreen(String channel) {
        ScreenHost s = new ScreenHost();
        // The language prompt is clicked only when it shows, as it may already have been answered.
        if (s.shows("English")) {
            s.click("English");
        }
        s.await(() -> s.shows("Continue"));
        s.click("Continue");
        // "View plans" means the access notice is up, and it is also dismissed with Continue.
        if (s.shows("View plans")) {
            s.click("Continue");
        }
        s.await(() -> s.shows(channel));
        return s;
    }

    /**
     * Returns "" when there is no current item or it has no local configuration, so callers can
     * test the URI before playback starts.
     */
    private static String uriOf(Player player) {
        MediaItem item = player.getCurrentMediaItem();
        return item == null || item.localConfiguration == null ? "" : item.localConfiguration.uri.toString();
    }

    /**
     * Depth-first search that checks the root first and returns the first view of the kind, or
     * null if none is found; the loop's instanceof check ends leaves at once.
     */
    static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StreamHostStandIn;

/** Live TV: playing a channel, the home customisation, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class LiveTvPlayTest {
    @After
    public void tearDown() {
        StreamHostStandIn.setDown("desert_docs", "index", false);
        StreamHostStandIn.setDown("desert_docs", "backup", false);
    }

    @Test
    public void aChannelWhoseFirstSourceFailsPlaysTheNext() {
        StreamHostStandIn.setDown("desert_docs", "index", true);
        ScreenHost s = mainScreen("Desert Docs");
        s.click("Desert Docs");
        Player player = playerOf(s.host);
        s.await(() -> uriOf(player).endsWith("/desert_docs/backup.m3u8"));
        // The page's stream played after the channel's own stream failed in the player.
        assertTrue(new ChannelSource(s.activity).failurePenalty("desert_docs",
                "https://streams.example/live/desert_docs/index.m3u8") < 0);
        assertFalse(new ChannelPreferences(s.activity).getTemporarilyUnavailableChannels().contains("desert_docs"));
    }

    @Test
    public void aChannelNoneOfWhoseSourcesPlaysIsMarkedTemporarilyUnavailable() {
        StreamHostStandIn.setDown("desert_docs", "index", true);
        StreamHostStandIn.setDown("desert_docs", "backup", true);
        ScreenHost s = mainScreen("Desert Docs");
        s.click("Desert Docs");
        s.await(() -> s.shows("This channel is temporarily unavailable."));
        assertTrue(new ChannelPreferences(s.activity).getTemporarilyUnavailableChannels().contains("desert_docs"));
    }

    @Test
    public void aPinnedChannelStaysAfterARestartAndGoesOnReset() {
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Customize home");
        s.host.findViewWithTag("pin_kids_garden").performClick();
        s.idle();

        // The restarted app opens on the page it was left on.
        ScreenHost restarted = mainScreen("Kids Garden");
        assertNotNull(restarted.screen(), restarted.host.findViewWithTag("pinned_kids_garden"));
        restarted.click("Reset home");
        restarted.click("Reset");
        assertNull(restarted.host.findViewWithTag("pinned_kids_garden"));
        ListingPage stored = new PageState(restarted.activity).load();
        assertEquals(Arrays.asList("IQ"), stored.items);
        assertTrue(stored.extraItems.isEmpty());
    }

    @Test
    public void aFavouriteTogglesOnAndOff() {
        ScreenHost s = mainScreen("Kids Garden");
        s.click("Kids Garden");
        s.click("\u2661 Favourite");
        s.click("Back");
        assertNotNull(s.host.findViewWithTag("home_favorites"));
        assertTrue(new ChannelPreferences(s.activity).getFavoriteChannels().contains("kids_garden"));

        s.click("Kids Garden");
        s.click("\u2665 Favourite");
        s.click("Back");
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

    // ---- helpers ------------------------------------------------------------------------------

    /** The main screen past the first-run prompts, showing channel. */
    private static ScreenHost mainScreen(String channel) {
        ScreenHost s = new ScreenHost();
        if (s.shows("English")) {
            s.click("English");
        }
        s.await(() -> s.shows("Continue"));
        s.click("Continue");
        if (s.shows("Not now")) {
            s.click("Not now");
        }
        s.await(() -> s.shows(channel));
        return s;
    }

    private static String uriOf(Player player) {
        MediaItem item = player.getCurrentMediaItem();
        return item == null || item.localConfiguration == null ? "" : item.localConfiguration.uri.toString();
    }

    private static Player playerOf(View view) {
        if (view instanceof PlayerView) {
            return ((PlayerView) view).getPlayer();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Player found = playerOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

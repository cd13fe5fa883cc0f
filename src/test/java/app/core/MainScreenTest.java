/*
 * Robolectric tests of the main screen's navigation: the first-run language choice and notice,
 * menu routes, home's category tiles, the back stack with its double-back exit, view reuse and the
 * update page. Each test builds a ScreenHost, clicks views by visible label or by tag, and reads
 * the result through shows, screen and the home title. home and title are shared helpers; stored
 * choices are read back through ChannelPreferences.prefs.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main screen, hosted behind the signature check as MainActivity.onCreate would host it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void firstRunPicksTheLanguageThenShowsTheNoticeAndHome() {
        ScreenHost s = new ScreenHost();
        assertTrue(s.screen(), s.shows("Choose your language"));

        // Choosing the Arabic entry must store "ar" and the chosen flag, and close the language
        // prompt.
        s.click("العربية");
        SharedPreferences prefs = new ChannelPreferences(s.activity).prefs;
        assertEquals("ar", prefs.getString("interface_language", ""));
        assertTrue(prefs.getBoolean("interface_language_chosen", false));
        assertFalse(s.shows("Choose your language"));
        // Dismisses the notice, shown in the chosen language; home must then show its menu and the
        // channel's name in that language.
        s.click("متابعة");
        assertTrue(s.screen(), s.screen().contains("#home_menu"));
        assertTrue(s.shows("قناة دجلة الإخبارية"));
    }

    @Test
    public void aMenuEntrySwitchesTheRoute() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        s.click("Countries");
        assertTrue(s.screen(), s.shows("Countries"));
        // entry_iq opens the Iraq route, which lists Kids Garden but not Nile Today.
        s.host.findViewWithTag("entry_iq").performClick();
        s.idle();
        assertTrue(s.screen(), s.shows("Kids Garden"));
        assertFalse(s.screen(), s.shows("Nile Today"));
    }

    @Test
    public void homeListsTheCategoryTilesThenTheChannelsAndATileOpensItsRoute() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        ViewGroup categories = (ViewGroup) s.host.findViewWithTag("home_categories");
        // Home shows three category tiles; the first must open the Sports route.
        assertEquals(3, categories.getChildCount());
        assertTrue(s.screen(), s.screen().contains("#channel_levant_news"));
        categories.getChildAt(0).performClick();
        s.idle();
        assertEquals("Sports", title(s));
    }

    @Test
    public void aCountryListOpensAtTheFocusedChannel() {
        // The focused channel is stored before the screen is built, so the Iraq list can open at
        // that tile.
        new ChannelPreferences(RuntimeEnvironment.getApplication()).setHomeFocusedChannel("erbil_music");
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        s.click("Countries");
        s.host.findViewWithTag("entry_iq").performClick();
        s.idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup grid = (ViewGroup) s.host.findViewWithTag("home_grid");
        View tile = grid.findViewWithTag("channel_erbil_music");
        // The tile's index in the grid's first child must be past the start, and the grid's
        // R_SCROLLED tag holds an int[] whose first element must be that same index.
        int at = ((ViewGroup) grid.getChildAt(0)).indexOfChild(tile);
        assertTrue(at > 0);
        assertEquals(at, ((int[]) grid.getTag(ComposeHostView.R_SCROLLED))[0]);
    }

    @Test
    public void backWalksUpTheRoutesAndTwoBacksOnHomeFinish() {
        ScreenHost s = home();
        // Five seconds of main-looper time let delayed home work finish before navigating.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        s.click("Countries");
        s.host.findViewWithTag("entry_iq").performClick();
        s.idle();
        assertEquals("Iraq", title(s));

        back(s);
        assertEquals("Countries", title(s));
        back(s);
        assertEquals("Home", title(s));

        // A first back on home only shows the exit prompt; after one second on the main looper, a
        // second back finishes the activity.
        back(s);
        assertTrue(s.shows("Press back again to exit"));
        assertFalse(s.activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        back(s);
        assertTrue(s.activity.isFinishing());
    }

    @Test
    public void aReusedViewKeepsNothingOfTheRouteItServedBefore() {
        ScreenHost s = home();
        // The walkthrough is skipped first so that Help can be reached.
        s.click("Skip"); // the walkthrough
        s.click("Help");
        assertNotNull(s.host.findViewWithTag("help"));
        s.back();
        // After going back, the reused view must no longer hold the help route's content.
        assertNull(s.screen(), s.host.findViewWithTag("help"));
    }

    /** Home after the first run's language choice, its notice and the daily access notice. */
    private static ScreenHost home() {
        // The second Continue dismisses the daily access notice that follows the first-run notice.
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        s.click("Continue"); // the daily access notice
        return s;
    }

    private static void back(ScreenHost s) {
        s.back();
    }

    private static String title(ScreenHost s) {
        return ((TextView) s.host.findViewWithTag("home_title")).getText().toString();
    }

    @Test
    public void theUpdateRequiredFlagShowsTheUpdatePage() {
        AtomicInteger updates = new AtomicInteger();
        // Built with true and a callback that counts calls; the test expects the update page
        // instead of the notice, and a single callback call from "Update now".
        ScreenHost s = new ScreenHost(true, () -> {
            updates.incrementAndGet();
            return Unit.INSTANCE;
        });
        s.click("English");
        assertTrue(s.screen(), s.shows("Update required"));
        assertFalse(s.shows("Continue"));
        s.click("Update now");
        assertEquals(1, updates.get());
    }
}

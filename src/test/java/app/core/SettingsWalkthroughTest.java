/*
 * Drives the main screen through ScreenHost: each test builds a fresh host, passes the first-run
 * language choice and start notice with "English" and "Continue", then clicks by visible text or
 * by remote keys and checks markers such as "#walkthrough" in the screen() dump or the stored
 * preferences. A second host built in the same test stands for the next app start and reads what
 * the first one stored. The intent tests turn on activity checking, so a started intent must
 * resolve; answer() registers the one intent allowed to resolve.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's smaller jobs, hosted behind the signature check: the first-run walkthrough,
 * the settings page with its player settings, rating the app and the contact link.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsWalkthroughTest {
    /**
     * The store test resolves only this URI with the store app's package set; the web test
     * resolves only WEB_PAGE with no package, so each test proves which of the two intents was
     * chosen.
     */
    private static final String STORE_PAGE = "market://details?id=com.example.viewer";
    private static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.example.viewer";

    @Test
    public void skippingTheWalkthroughMarksItSeenAndItDoesNotShowAgain() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        assertTrue(s.screen(), s.screen().contains("#walkthrough"));
        assertTrue(s.shows("Live channels"));
        s.click("Next");
        assertTrue(s.screen(), s.shows("Movies and series"));

        s.click("Skip");
        // Skip must write the seen flag at once, read straight from the preferences under its
        // stored key.
        assertTrue(new ChannelPreferences(s.activity).prefs.getBoolean("rc3_interactive_walkthrough_seen", false));
        assertFalse(s.screen(), s.screen().contains("#walkthrough"));

        // With the flag stored, the next start passes the notice with "Continue" alone and lands
        // on "#home_menu" instead of the walkthrough.
        ScreenHost again = new ScreenHost();
        again.click("Continue");
        assertTrue(again.screen(), again.screen().contains("#home_menu"));
        assertFalse(again.screen(), again.screen().contains("#walkthrough"));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void onATvTheAccessNoticeAndTheWalkthroughHoldTheRemotesFocusUntilTheyClose() {
        ScreenHost s = new ScreenHost();
        s.key(KeyEvent.KEYCODE_DPAD_CENTER); // English
        s.key(KeyEvent.KEYCODE_DPAD_DOWN);
        s.key(KeyEvent.KEYCODE_DPAD_CENTER); // the start notice's Continue
        // The notice's plans load after start-up, so the test runs the looper until "View plans"
        // shows before reading focus.
        s.await(() -> s.shows("View plans"));
        assertEquals("Watch an ad for 8 ad-free hours", focused(s));
        // Focus stays trapped: a right press leaves it on the ad button, and two down presses
        // reach Continue.
        s.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Watch an ad for 8 ad-free hours", focused(s));
        s.key(KeyEvent.KEYCODE_DPAD_DOWN);
        s.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Continue", focused(s));
        s.key(KeyEvent.KEYCODE_DPAD_CENTER);

        assertFalse(s.shows("View plans"));
        assertEquals("Next", focused(s));
        // Five presses of centre move from page 1 to page 6, giving "6 / 6"; the press after the
        // loop closes the walkthrough.
        for (int page = 1; page < 6; page++) {
            s.key(KeyEvent.KEYCODE_DPAD_CENTER);
        }
        assertTrue(s.screen(), s.shows("6 / 6"));
        s.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(s.screen().contains("#walkthrough"));
        // Once closed, the walkthrough hands focus to a view whose tag starts with "channel_".
        assertTrue(s.screen(), s.host.findFocus().getTag().toString().startsWith("channel_"));
    }

    /** The text of the focused view. */
    private static String focused(ScreenHost s) {
        // Assumes the focused view is a TextView; any other focused view throws
        // ClassCastException.
        return String.valueOf(((TextView) s.host.findFocus()).getText());
    }

    @Test
    public void theReviewActionOpensTheStoreApp() {
        // With activity checking on, starting an intent that no registered app answers throws
        // ActivityNotFoundException rather than being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answer(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)).setPackage("com.android.vending"));
        ScreenHost s = settings();
        s.click("Rate the app");
        assertTrue(s.screen(), s.shows("Enjoying the app?"));

        s.click("Rate now");
        Intent opened = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(STORE_PAGE, opened.getDataString());
        assertEquals("com.android.vending", opened.getPackage());
        assertFalse(s.screen(), s.shows("Enjoying the app?"));
    }

    @Test
    public void theReviewActionOpensTheWebPageWhenNoStoreAppAnswers() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answer(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)));
        ScreenHost s = settings();
        s.click("Rate the app");
        s.click("Rate now");
        Intent opened = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(WEB_PAGE, opened.getDataString());
        assertNull(opened.getPackage());
    }

    @Test
    public void contactWithNoMailAppSaysSo() {
        // No mail intent is registered, so the contact action fails to resolve and the app shows
        // its message in the view tagged "app_message".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ScreenHost s = settings();
        s.click("Request channel removal");
        TextView message = s.host.findViewWithTag("app_message");
        assertEquals("No email app is available.", message.getText().toString());
    }

    @Test
    public void aPlayerSettingPersists() {
        ScreenHost s = settings();
        s.click("Show channel numbers: On");
        assertTrue(s.screen(), s.shows("Show channel numbers: Off"));
        // The click must both relabel the row and store the setting.
        assertFalse(new ChannelPreferences(s.activity).getPlayerSettings().showChannelNumbers);

        // The next start opens on the stored route, the settings page.
        ScreenHost again = new ScreenHost();
        again.click("Continue");
        assertTrue(again.screen(), again.shows("Show channel numbers: Off"));
    }

    /** The settings page, reached from the menu after the first-run language choice. */
    private static ScreenHost settings() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        s.click("Settings");
        return s;
    }

    /** Lets an app answer intents like this one. */
    private static void answer(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // An intent without a package is answered by a made-up browser package, so it resolves for
        // any default handler.
        info.activityInfo.packageName = intent.getPackage() != null ? intent.getPackage() : "org.example.browser";
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}

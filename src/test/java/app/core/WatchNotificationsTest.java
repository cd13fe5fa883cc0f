/*
 * Drives the watch-notification features end to end with Robolectric and the BehindTheCheck
 * shadow: the periodic background check, the updates page, watch links and notification taps, and
 * announcements. Each test builds its state through the app's own stores (watch history,
 * notification prefs) and then either runs the check through WorkManager's TestDriver or works the
 * main screen through a ScreenHost. setUp pins the local time to early afternoon and resets the
 * static link and notification flows, and tearDown empties the screen's composition, because those
 * flows are shared across tests. runCheck counts its calls, since the first run must release the
 * initial delay and later runs the periodic one.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ixroro.dijlatv.MainActivity;
import com.ixroro.dijlatv.notifications.AnnouncementWorker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * Watch notifications, links and announcements, behind the signature check: the background check
 * run by WorkManager's test driver, the watching-updates page, a link and a notification tap, and
 * the announcements feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class WatchNotificationsTest {
    /** Palace of Winds: season 1 has 3 episodes, season 2 has 4. */
    private static final String SERIES = "tmdb:series:s100";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; entry() places publishedAt one day before now and
     * expiresAt one day after it.
     */
    private static final long DAY = 86_400_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is saved here so tearDown can restore what setUp replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * This is kept so tearDown can clear the composition of the last screen a test built.
     */
    private ScreenHost host;
    /**
     * The first runCheck call releases the work's initial delay and later calls release its period
     * delay, as TestDriver requires for periodic work.
     */
    private int checks;

    @Before
    public void setUp() {
        StandIns.startAll();
        // The quota holds alerts back from 10 PM to 10 AM: local time is made early afternoon.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(13 - Instant.now().atZone(ZoneOffset.UTC).getHour())));
        // With synchronous executors WorkManager's own tasks run inline on this thread; runCheck
        // still polls, so it also waits for a worker that finishes elsewhere.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        // Granting POST_NOTIFICATIONS lets the worker's notifications reach the shadow
        // NotificationManager that runCheck reads.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Both flows are static and outlive a test, so a link or tap from an earlier test would
        // otherwise still be pending.
        DeepLinkParser.deepLinkFlow.setValue(null);
        NotificationHelper.enabledState.setValue(Boolean.FALSE);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // The screen leaves its composition, so its collectors stop taking the links of later tests.
        if (host != null) {
            // The lambda is a composable taking the composer and the change flags; it draws
            // nothing.
            host.host.setContent((kotlin.jvm.functions.Function2) (composer, changed) -> kotlin.Unit.INSTANCE);
        }
    }

    /**
     * The method records progress in season 2 at the given episode, position out of 2,400,000 ms
     * (40 minutes), and the last-seen episode stored under "episode:<key>" in "season:episode"
     * form.
     */
    private WatchNotificationStore watching(int episode, long position, String lastSeen) {
        ContentItem item = new CatalogApi(app).fetchById(SERIES);
        new WatchHistoryStore(app).saveEntry(new PlaybackProgress(item, 2, episode, position, 2_400_000L, System.currentTimeMillis()));
        WatchNotificationStore store = new WatchNotificationStore(app);
        store.prefs.edit().putString("episode:" + SERIES, lastSeen).apply();
        return store;
    }

    /** Schedules the check as the start does, runs it through WorkManager to its end; the notifications shown. */
    private List<Notification> runCheck() throws Exception {
        NotificationHelper.scheduleWatchNotifications(app);
        WorkManager workManager = WorkManager.getInstance(app);
        // The name must match the unique work that scheduleWatchNotifications enqueues, or get(0)
        // fails on an empty list; each get() blocks on WorkManager's future.
        UUID id = workManager.getWorkInfosForUniqueWork("madflix-watch-updates-v124").get().get(0).getId();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        // Constraints are released before the delay, so the work becomes runnable as soon as its
        // delay is released.
        driver.setAllConstraintsMet(id);
        if (checks++ == 0) {
            driver.setInitialDelayMet(id);
        } else {
            driver.setPeriodDelayMet(id);
        }
        long end = System.currentTimeMillis() + 20_000;
        // Periodic work returns to ENQUEUED after a run rather than SUCCEEDED, so the loop waits
        // only while it is RUNNING; after 20 seconds it gives up and the assertions report.
        while (workManager.getWorkInfoById(id).get().getState() == WorkInfo.State.RUNNING && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The list holds every notification posted so far in this test, so earlier runs stay in
        // it.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void nearTheEndOfTheSeriesTheCheckTellsOfTheWorkThatFollowsIt() throws Exception {
        // Episode 4 is the last of season 2's four episodes, and 2,300,000 of 2,400,000 ms leaves
        // 100 seconds to watch.
        watching(4, 2_300_000L, "2:4");

        Notification notification = runCheck().get(0);

        // The title names the following work, while the text, checked below, names the series
        // being finished.
        assertEquals("Glass Meridian", notification.extras.getString(Notification.EXTRA_TITLE));
        // The worker's language test compares with a blanked literal, so a blank interface language reads as Arabic.
        assertEquals("\u062a\u0643\u0645\u0644\u0629 \u0627\u0644\u0642\u0635\u0629 \u0628\u0639\u062f Palace of Winds", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void eachDayTheCheckTakesTheNextOlderTitlesInTurn() throws Exception {
        // Beside the two latest titles, four of the older ones, starting at day * 4 of them around.
        int day = (int) LocalDate.now().toEpochDay();
        int older = 5;
        // The loop grows the pool of older titles until day × 4 is not a multiple of it, so the
        // rotation does not start at offset zero; for example, day 20000 gives 80000, which 5
        // divides, while 80000 % 6 = 2, so older becomes 6.
        while (day * 4 % older == 0) {
            older++;
        }
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < older + 2; i++) {
            ContentItem item = new CatalogApi(app).fetchById("tmdb:movie:m1" + (10 + i));
            // Inserting at index 0 reverses the order, so keys runs from the most recently watched
            // title (the highest i) to the oldest.
            keys.add(0, item.key);
            // Each movie has no season or episode and 600,000 of 6,000,000 ms watched; its
            // last-watched time of 1,000,000 + i ms orders the titles.
            new WatchHistoryStore(app).saveEntry(new PlaybackProgress(item, null, null, 600_000L, 6_000_000L, 1_000_000L + i));
        }
        List<String> log = StandIns.startAll().log;
        // Only requests logged after this point, those made by the check itself, are examined
        // below.
        int logged = log.size();

        runCheck();

        Set<String> expected = new HashSet<>(keys.subList(0, 2));
        for (int i = 0; i < 4; i++) {
            // Older titles sit at indices 2 and up and wrap modulo older; with day × 4 = 80000 and
            // older = 6, the offsets are 2, 3, 4 and 5, which gives indices 4 to 7.
            expected.add(keys.get(2 + (day * 4 + i) % older));
        }
        Set<String> checked = new HashSet<>();
        for (String request : log.subList(logged, log.size())) {
            if (request.contains("/v1/details?key=")) {
                // Everything after "key=" is taken as the key, so it has to be the last query
                // parameter; Uri.decode undoes its percent-encoding.
                checked.add(Uri.decode(request.substring(request.indexOf("key=") + 4)));
            }
        }
        // Set equality fails on a missing title and on an extra one, so exactly six titles are
        // looked up.
        assertEquals(expected, checked);
    }

    @Test
    public void theUpdatesPageListsUpdatesAndMutesATitle() {
        WatchNotificationStore store = new WatchNotificationStore(app);
        // The entry's season 2 and episode 4 go with the series key that the mute button acts on.
        store.add(new WatchNotificationEntry("a", SERIES, "Palace of Winds", "New episode listed: Season 2, Episode 4",
                "episodes", System.currentTimeMillis(), 2, 4));
        ScreenHost s = mainScreen();
        s.click("Notifications");
        assertTrue(s.screen(), s.shows("Your watching updates"));
        assertTrue(s.shows("New episode listed: Season 2, Episode 4"));

        s.click("Mute this title");
        assertTrue(store.isMuted(SERIES));
        // Once a title is muted, the page offers to unmute all titles.
        assertTrue(s.screen(), s.shows("Unmute all titles"));
        s.click("Unmute all titles");
        assertFalse(store.isMuted(SERIES));
    }

    @Test
    public void aWatchLinkOpensTheTitleAtItsSeasonAndATapOnTheDigestOpensTheUpdatesPage() {
        ScreenHost s = mainScreen();
        // This second activity is never created; it only delivers intents, which reach the screen
        // through the static flows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

        // The intent asks for season 2, episode 3, and the wait is for episode 3's marked row.
        activity.onNewIntent(NotificationHelper.buildIntent(app, new WatchUpdate(SERIES, 2, 3)));
        waitFor(s, "\u25B8 3. ");
        assertTrue(s.screen(), s.screen().contains("#media_panel"));
        assertTrue(s.shows("Palace of Winds"));
        assertEquals(Integer.valueOf(2), new SeriesNavigationStore(app).savedSeason(SERIES));
        // The screen clears the link flow once it has opened the title, so the link is not handled
        // twice.
        assertNull(DeepLinkParser.deepLinkFlow.getValue());

        // An intent built without an update is the digest tap, which opens the updates page and
        // then resets the flag to FALSE.
        activity.onNewIntent(NotificationHelper.buildIntent(app, null));
        waitFor(s, "Your watching updates");
        assertEquals(Boolean.FALSE, NotificationHelper.enabledState.getValue());
    }

    @Test
    public void theAnnouncementsOfThisBuildShowUntilDismissed() throws Exception {
        // The test builder runs the worker directly, without WorkManager's scheduling or
        // constraints.
        AnnouncementWorker worker = androidx.work.testing.TestListenableWorkerBuilder.from(app, AnnouncementWorker.class).build();
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.startWork().get());
        ScreenHost s = mainScreen();
        // The title and body of the announcement are shown joined by " · ".
        assertTrue(s.screen(), s.shows("Frontier Code: season 2 \u00b7 The second season of Frontier Code is in the catalog now."));
        assertFalse(s.shows("Remote tips"));
        assertFalse(s.shows("Please update"));

        // Each dismiss button is tagged "dismiss_" followed by the announcement's id.
        s.host.findViewWithTag("dismiss_frontier-code-s2").performClick();
        s.idle();
        assertFalse(s.shows("Frontier Code: season 2 \u00b7 The second season of Frontier Code is in the catalog now."));
        // A second fetch does not bring back a dismissed announcement, so active() no longer lists
        // it.
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.startWork().get());
        assertFalse(AnnouncementWorker.active(app, System.currentTimeMillis()).toString().contains("frontier-code-s2"));
    }

    @Test
    public void anAnnouncementStoredAfterTheStartShowsAndOpensItsUrl() throws Exception {
        ScreenHost s = mainScreen();
        assertFalse(s.shows("https://streamview.example/news/discover-previews"));
        androidx.work.testing.TestListenableWorkerBuilder.from(app, AnnouncementWorker.class).build().startWork().get();
        // The screen is already showing when the worker stores the announcement, so the test waits
        // for it to appear.
        s.await(() -> s.shows("https://streamview.example/news/discover-previews"));

        s.click("https://streamview.example/news/discover-previews");
        // A click starts an activity whose data is the announcement's URL, and the announcement
        // then leaves the screen.
        assertEquals("https://streamview.example/news/discover-previews",
                shadowOf(s.activity).getNextStartedActivity().getDataString());
        assertFalse(s.shows("https://streamview.example/news/discover-previews"));
    }

    @Test
    public void parseAnnouncementsKeepsPhoneEntriesOfThisVersionAndRejectsAMalformedFeed() throws Exception {
        long now = System.currentTimeMillis();
        // Only the first entry fits: "tv-only" lacks the phone channel and "older-builds" stops at
        // version 128, below this build.
        JSONArray entries = new JSONArray()
                .put(entry("phone", now, 120, 140, "phone", "tv"))
                .put(entry("tv-only", now, 120, 140, "tv"))
                .put(entry("older-builds", now, 100, 128, "phone"));
        entries.getJSONObject(0).getJSONObject("messages").put("ar", new JSONObject().put("title", "\u0639\u0646\u0648\u0627\u0646").put("body", "\u0646\u0635"));
        // The tag "ar-IQ" selects the "ar" message, so a region suffix falls back to its language.
        List<Announcement> kept = ErrorScreen.parseAnnouncements(now, feed(entries), "ar-IQ");
        assertEquals(1, kept.size());
        assertEquals("phone", kept.get(0).id);
        assertEquals("\u0639\u0646\u0648\u0627\u0646", kept.get(0).title);

        // An unknown channel makes the whole feed fail with IllegalArgumentException, not just
        // that entry.
        entries.put(entry("radio", now, 120, 140, "radio"));
        assertThrows(IllegalArgumentException.class, () -> ErrorScreen.parseAnnouncements(now, feed(entries), "en"));
        // Index 3 is the "radio" entry; adding a second "phone" entry then shows that a duplicate
        // id is refused as well.
        entries.remove(3);
        entries.put(entry("phone", now, 120, 140, "phone"));
        assertThrows(IllegalArgumentException.class, () -> ErrorScreen.parseAnnouncements(now, feed(entries), "en"));
    }

    private static JSONObject entry(String id, long now, int minVersion, int maxVersion, String... channels) throws Exception {
        return new JSONObject().put("id", id).put("publishedAt", now - DAY).put("expiresAt", now + DAY)
                .put("minVersion", minVersion).put("maxVersion", maxVersion).put("channels", new JSONArray(channels))
                .put("messages", new JSONObject().put("en", new JSONObject().put("title", "News " + id).put("body", "Body")));
    }

    private static String feed(JSONArray entries) throws Exception {
        // The entries are wrapped in the schema-1 object that parseAnnouncements reads.
        return new JSONObject().put("schema", 1).put("announcements", entries).toString();
    }

    /** The main screen past the language choice, the start-up notice and the walkthrough. */
    private ScreenHost mainScreen() {
        // The host is stored so tearDown can empty its composition.
        ScreenHost s = host = new ScreenHost();
        s.click("English");
        s.click("Continue");
        s.click("Skip");
        return s;
    }

    private static void waitFor(ScreenHost s, String text) {
        // The check searches the whole screen dump, so any text containing the fragment counts.
        s.await(() -> s.screen().contains(text));
    }
}

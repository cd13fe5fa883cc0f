/*
 * Tests offline downloads: PremiumDownloadAction checks a title and source and queues a download,
 * the test builds the Media3 download service from the intent it started, DownloadWatcher reports
 * progress, and the stored copy plays and is removed. Waits use until, which pumps the main looper
 * and sleeps so server and worker threads advance. Static download state in DownloadValidator and
 * the DownloadService helpers is cleared before each test, so each application gets its own
 * manager. The status, busy and result states are shared by the download helper and the
 * assertions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.activity.ComponentActivity;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.ixroro.dijlatv.service.MadFlixDownloadService;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.StandInServer;
import standin.StandIns;

/**
 * Offline downloads: a title's download action behind the premium check, the Media3 download
 * service, the progress watch, removal and the offline copy's playback; the delivery host's
 * incomplete TLS chain. The download manager checks the official install itself; these tests run
 * behind that check (BehindTheCheck). Paid purchase data is set here, by the tests alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class OfflineDownloadTest {
    /**
     * Both constants are direct sources; DELIVERY points at the host used by the TLS chain test.
     */
    private static final MediaRequest FILE = source("direct", "https://video-host.example/file/m100.mp3");
    private static final MediaRequest DELIVERY = source("direct", "https://cdn.downet.net/file/m136.mp3");

    /**
     * Its log lists the requests served, checked for fetched files and for the absence of traffic
     * during offline playback.
     */
    private StandInServer server;
    private Application context;
    /**
     * Filled by PremiumDownloadAction: status holds a message key or text, and busy turns FALSE
     * when a run ends.
     */
    private final MutableState status = StateFactory.mutableStateOf(null);
    private final MutableState busy = StateFactory.mutableStateOf(null);
    private final MutableState result = StateFactory.mutableStateOf(null);

    @Before
    public void setUp() throws Exception {
        server = StandIns.startAll();
        context = RuntimeEnvironment.getApplication();
        // The download manager is one per process, but each test has its own application: it is built again on it.
        for (String field : new String[] {"downloadManager", "cache"}) {
            // Reflection sets each static field to null, so its next use rebuilds it on this
            // test's application.
            Field held = DownloadValidator.class.getDeclaredField(field);
            held.setAccessible(true);
            held.set(null, null);
        }
        // Media3 keeps download manager helpers per service class in a static map; clearing it
        // gives the service built in this test a fresh manager.
        androidx.media3.exoplayer.offline.DownloadService.clearDownloadManagerHelpers();
    }

    @Test
    public void aPaidMovieOnTheDeliveryHostDownloadsThroughTheServicePlaysOfflineAndItsPanelRemovesIt() throws Exception {
        online();
        ContentItem film = title("tmdb:movie:m136", ContentType.MOVIE);
        download(film, DELIVERY, null, null);
        // The validating status is set before invoke returns, ahead of any network work.
        assertEquals("download_validating", status.getValue());
        until(() -> "download_queued".equals(status.getValue()));
        // Robolectric does not run started services, so the service is built from the intent the
        // action sent and given startId 1.
        ServiceController<MadFlixDownloadService> service =
                Robolectric.buildService(MadFlixDownloadService.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);

        MutableState progress = StateFactory.mutableStateOf(null);
        // The watcher writes a DownloadStatus into progress each time it runs.
        DownloadWatcher watcher = new DownloadWatcher(1, context, film, null, null, progress);
        // watch() runs one refresh and returns true, so each poll refreshes before reading the
        // state.
        until(() -> watch(watcher) && ((DownloadStatus) progress.getValue()).status == DownloadState.COMPLETED);
        DownloadStatus done = (DownloadStatus) progress.getValue();
        assertEquals(100f, done.progress, 0f);
        assertEquals(DELIVERY.url, done.source.url);

        // Log size before playback; it must not grow while the copy plays.
        int requests = server.log.size();
        // The title player of an offline_download:<id> source.
        ExoPlayer player = new VideoPlayerState(context, DELIVERY.url, 0L, done.id).getPlayer();
        until(() -> player.getPlaybackState() == Player.STATE_READY || player.getPlayerError() != null);
        assertNull(player.getPlayerError());
        // More than 90,000 ms (90 s) of duration shows the whole file was stored.
        assertTrue(player.getDuration() > 90_000L);
        player.release();
        assertEquals("the copy plays without the host", requests, server.log.size());

        // The title's panel offers the copy's removal; its Play offline goes with it.
        ScreenHost s = MediaCatalogTest.panel("Movies", "Night", "Night Courier (2020)");
        MediaCatalogTest.waitFor(s, () -> s.shows("Play offline"));
        s.click("Remove");
        Intent remove = shadowOf(context).getNextStartedService();
        // The removal intent goes to the same service controller as a second start command.
        service.withIntent(remove).startCommand(0, 2);
        MediaCatalogTest.waitFor(s, () -> !s.shows("Play offline"));
        // After removal the validator has no media source for the id.
        assertNull(DownloadValidator.offlineMediaSource(context, done.id));
        service.destroy();
    }

    @Test
    public void anEpisodeRowDownloadsItsEpisodeForAMember() {
        online();
        // A web subscription (test code alone sets one).
        new EntitlementStore(context).saveSubscription(new WebSubscription("sub_test", "web_phone_subscription",
                System.currentTimeMillis() + 86_400_000L));
        // With a day-long subscription stored (86,400,000 ms from now), the panel's episode
        // download passes the member check.
        ScreenHost s = MediaCatalogTest.panel("Series", "Lantern", "Lantern Street (2021)");
        // Row tags join the key, season and episode with a bar, here season 1 episode 2.
        MediaCatalogTest.waitFor(s, () -> s.host.findViewWithTag("download_tmdb:series:s111|1|2") != null);
        s.host.findViewWithTag("download_tmdb:series:s111|1|2").performClick();
        MediaCatalogTest.waitFor(s, () -> s.shows(ResourceProvider.text("en", "download_queued")));
        ServiceController<MadFlixDownloadService> service =
                Robolectric.buildService(MadFlixDownloadService.class, shadowOf(context).getNextStartedService()).create().startCommand(0, 1);
        MediaCatalogTest.waitFor(s, () -> s.shows("Downloaded 100%"));
        // The service fetched the file for season 1 episode 2 of s111.
        assertTrue(server.log.contains("GET video-host.example/file/s111-s1e2.mp3"));
        service.destroy();
    }

    @Test
    public void withoutPurchaseDataTheTitlePanelsDownloadIsPremiumOnly() {
        // No subscription or purchase data is saved in this test, so the premium check refuses the
        // download.
        ScreenHost s = MediaCatalogTest.route("Movies");
        MediaCatalogTest.waitFor(s, () -> s.shows("Iron Vanguard (2019)"));
        s.click("Iron Vanguard (2019)");
        s.click(ResourceProvider.text("en", "download"));
        MediaCatalogTest.waitFor(s, () -> s.shows(ResourceProvider.text("en", "download_premium_only")));
        // No started service means nothing was queued.
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void aSeriesWithoutOneEpisodeAndAnEmbedSourceAreRefused() {
        // Season 1 with no episode is refused before anything is queued.
        download(title("tmdb:series:s200", ContentType.SERIES), FILE, 1, null);
        // download() resets busy to null first, so this wait ends only when this run sets FALSE.
        until(() -> Boolean.FALSE.equals(busy.getValue()));
        assertEquals("Series downloads must identify exactly one episode.", status.getValue());

        MediaRequest embed = source("dailymotion_embed", "https://www.dailymotion.com/embed/video/x1");
        // An embed source type is refused even with paid purchase data.
        download(title("tmdb:movie:m101", ContentType.MOVIE), embed, null, null);
        until(() -> Boolean.FALSE.equals(busy.getValue()));
        assertEquals("Only authorized direct sources can be downloaded.", status.getValue());
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void anEmbedPageThatOffersNoStreamEndsItsHiddenSessionAfterTheTimeout() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // An embed page source with paid purchase data, given an activity because the hidden
        // session is shown in a Dialog.
        new PremiumDownloadAction(source("cinesrc_web", "https://cinesrc.st/embed/movie/m100"), new PurchaseOrder(true, null),
                activity, title("tmdb:movie:m100", ContentType.MOVIE), null, null, status, busy, new CompositionScope(), result).invoke();
        // Runs the posted work so the session's dialog is shown.
        ShadowLooper.idleMainLooper();
        Dialog session = ShadowDialog.getLatestDialog();
        assertTrue(session.isShowing());
        // Advances the looper clock 45 seconds, past the session's timeout, without real waiting.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        until(() -> Boolean.FALSE.equals(busy.getValue()));
        assertEquals("The download could not be prepared in time.", status.getValue());
        assertFalse(session.isShowing());
    }

    @Test
    public void theDeliveryHostsChainIsCompletedWithTheKnownIntermediate() throws Exception {
        // A plain connection using the platform's default SSL factory must fail the handshake on
        // the delivery host.
        HttpsURLConnection platform = (HttpsURLConnection) new URL(DELIVERY.url).openConnection();
        platform.setSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
        assertThrows(SSLHandshakeException.class, platform::getInputStream);

        // probeDelivery reaches the same URL, and the server log records the GET.
        DownloadValidator.probeDelivery(context, DELIVERY);
        assertTrue(server.log.contains("GET cdn.downet.net/file/m136.mp3"));
    }

    /** The device's network has validated internet access (the download manager's requirement). */
    private void online() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches the capabilities to the current active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The title panel's Download press (variant 0) with paid purchase data. */
    private void download(ContentItem item, MediaRequest source, Integer season, Integer episode) {
        // Reset so callers' waits for FALSE see only this run's end.
        busy.setValue(null);
        // PurchaseOrder(true, null) is the paid purchase data, and the application context stands
        // in for the panel's context.
        new PremiumDownloadAction(source, new PurchaseOrder(true, null), context, item, season, episode, status, busy,
                new CompositionScope(), result).invoke();
    }

    private static MediaRequest source(String type, String url) {
        // Fixed id 1, label Server 1, SD quality and no headers.
        return new MediaRequest(1L, type, url, "Server 1", "SD", "", Collections.emptyMap());
    }

    private static ContentItem title(String key, ContentType type) {
        // The id is the part after the last colon, so tmdb:movie:m136 gives m136; the helper names
        // every title Harbor Lights.
        return new ContentItem(key, "tmdb", key.substring(key.lastIndexOf(':') + 1), type, "Harbor Lights", null, null, null,
                null, "en", Collections.emptyList(), Collections.emptyList(), null, null, null, 2021, 7.0, 1.0, false);
    }

    /** One refresh of the watcher (its variant 1); true once it ran. */
    private static boolean watch(DownloadWatcher watcher) {
        try {
            // runBlocking holds this thread for the watcher's suspend run.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> watcher.run(continuation));
            return true;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void until(BooleanSupplier condition) {
        // A 20-second wall-clock deadline.
        long end = System.currentTimeMillis() + 20_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs 20 ms of main-looper time and sleeps 20 ms of real time, so looper
            // tasks and background threads both advance.
            ShadowLooper.idleMainLooper(20L, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Exercises title playback end to end: catalog lookups through CatalogApi, the player reached
 * through the route and panel helpers, source fallback, the web player's page and scripts,
 * subtitle lookup and parsing, and the watch history. UI tests poll with MediaCatalogTest.waitFor
 * and check request paths in the server log through requested. The web player is inspected through
 * its ShadowWebView's last loaded URL and last evaluated script. Loader and parser tests call
 * PlaybackSourceLoader, CatalogApi and WatchHistoryStore directly, running suspend functions with
 * runBlocking.
 */
package app.core;

import static app.core.MediaCatalogTest.route;
import static app.core.MediaCatalogTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;
import standin.StandIns;
import standin.VideoHostStandIn;

/**
 * Playing a title (the playback lookup, the player, source fallback), its subtitles (lookup,
 * download, zip entry, parsing) and the watch history, against the catalog and video host
 * stand-ins, behind the official-install check (BehindTheCheck).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class PlayTitleTest {
    private StandInServer server;
    private Context context;
    private CatalogApi api;

    @Before
    public void setUp() {
        server = StandIns.startAll();
        context = RuntimeEnvironment.getApplication();
        // A CatalogApi on the application, used to fetch titles and subtitles directly.
        api = new CatalogApi(context);
    }

    @After
    public void tearDown() {
        // The down flag is static on VideoHostStandIn; clearing it keeps one test's outage from
        // reaching later tests.
        VideoHostStandIn.setDown("file", false);
    }

    @Test
    public void continueAsksForTheSavedEpisodeAndResumesAtItsPosition() {
        ContentItem series = api.fetchById("tmdb:series:s100");
        // Position 1,200,000 of 3,240,000 ms is 37.04 %, shown as 37 % on the continue row.
        new WatchHistoryStore(context).saveProgressThrottled(series, 1, 2, 1200000L, 3240000L, true);
        ScreenHost s = route("Series");
        waitFor(s, () -> s.shows("Palace of Winds S1 E2 \u00b7 37%"));
        s.click("Palace of Winds S1 E2 \u00b7 37%");
        waitFor(s, () -> s.shows("Continue watching S1 E2"));

        s.click("Continue watching S1 E2");
        // 3,240,000 ms is 54 minutes, hence the 54:00 duration text.
        waitFor(s, () -> s.shows("Palace of Winds  \u00b7  Season 1 E2") && s.screen().contains(" / 54:00"));

        // The playback request carries the saved season 1 and episode 2.
        assertTrue(requested("/v1/playback?key=tmdb%3Aseries%3As100&language=en&contract=v104-playback-identity&season=1&episode=2"));
        assertTrue(requested("video-host.example/file/s100-s1e2.mp3"));
        // The player resumed at 1,200,000 ms, shown as 20:00.
        assertTrue(s.screen(), s.screen().contains("20:0"));
    }

    @Test
    public void anEmbedSourcePlaysItsPageInTheWebPlayerWhoseClockResumesAndSavesProgress() {
        ContentItem series = api.fetchById("tmdb:series:s103");
        WatchHistoryStore history = new WatchHistoryStore(context);
        history.saveProgressThrottled(series, 1, 2, 1200000L, 3240000L, true);
        ScreenHost s = route("Series");
        waitFor(s, () -> s.shows("Silk Dynasty S1 E2 \u00b7 37%"));
        s.click("Silk Dynasty S1 E2 \u00b7 37%");
        waitFor(s, () -> s.shows("Continue watching S1 E2"));
        s.click("Continue watching S1 E2");
        ShadowWebView page = pageWithSubtitles(s);
        // The WebView loads the source's embed URL for season 1 episode 2.
        assertEquals("https://player-shell.example/embed/s103-s1e2", page.getLastLoadedUrl());

        // The page's clock line: the page is sent to the saved position, and its progress reaches the history.
        page.getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "[MADFLIX VOD CLOCK] {\"currentTime\":1260.5,\"duration\":3240,\"paused\":false}", "", 1, ConsoleMessage.MessageLevel.LOG));
        // The saved 1,200,000 ms are sent as 1200.0 seconds to the page's seek call.
        assertEquals("window.madflixDirectMedia && window.madflixDirectMedia('seek', 1200.0);", page.getLastEvaluatedJavascript());
        // A currentTime of 1260.5 s shows as 21:00 against a 3240-second (54:00) duration.
        waitFor(s, () -> s.screen().contains("21:00 / 54:00"));
        s.click("\u2715 Close");
        // Closing keeps the last clock position, 1260.5 s as 1,260,500 ms.
        assertEquals(1260500L, history.findIncomplete(series).positionMs);
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheRemoteReachesTheWebPlayerThroughItsWindowCallback() {
        ScreenHost s = route("Series");
        ShadowWebView page = watchNow(s, "Silk Dynasty (2020)");
        android.view.Window.Callback remote = s.activity.getWindow().getCallback();
        // The activity's window callback takes DPAD_CENTER and reports it handled.
        assertTrue(remote.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_DPAD_CENTER)));
        // The page then gets the play or pause toggle script.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("madflixRemote(v&&v.paused?'play':'pause')"));
        s.click("\u2715 Close");
        // Closing the player takes the wrapping callback off the window.
        assertFalse(s.activity.getWindow().getCallback() instanceof WindowCallbackWrapper);
    }

    @Test
    public void theSubtitleSheetsTimingStepShiftsTheCuesSentToThePage() {
        ScreenHost s = route("Series");
        ShadowWebView page = watchNow(s, "Silk Dynasty (2020)");
        // The first cue's start in the last subtitle bundle script, before any shift.
        long firstCue = firstCueStart(page.getLastEvaluatedJavascript());

        s.click("CC  English");
        s.click("Adjust timing with video preview");
        s.click("+5s");
        // +5s moves each cue by 5,000 ms; the first cue is checked in the script sent to the page.
        waitFor(s, () -> s.shows("Subtitle timing  +5.0s") && firstCueStart(page.getLastEvaluatedJavascript()) == firstCue + 5000L);
    }

    @Test
    public void aLanguageLookupAddsOnlyTheTracksNotYetListed() {
        ScreenHost s = MediaCatalogTest.panel("Movies", "Harbor", "Harbor Lights (2021)");
        s.click("Watch now");
        waitFor(s, () -> s.shows("CC  English"));
        s.click("CC  English");
        s.click("More languages");
        // Each lookup is awaited until the Finding text is gone.
        for (String language : new String[] {"Kurdish", "Turkish"}) {
            s.click(language);
            waitFor(s, () -> !s.screen().contains("Finding "));
        }
        String sheet = s.screen();
        // split with limit -1 keeps trailing empties, so the part count minus one is the number of
        // matches; each track name must appear exactly once.
        assertEquals(sheet, 1, sheet.split("m100\\.en\\.srt", -1).length - 1);
        assertEquals(sheet, 1, sheet.split("m100\\.tr\\.vtt", -1).length - 1);
    }

    @Test
    public void aSourceThatFailsGivesWayToTheNextOne() {
        // The file host answers as down, so the first server fails.
        VideoHostStandIn.setDown("file", true);
        ScreenHost s = route("Movies");
        waitFor(s, () -> s.shows("Iron Vanguard (2019)"));
        s.click("Iron Vanguard (2019)");
        s.click("Watch now");

        // The second server plays, with a duration of 1:40:00.
        waitFor(s, () -> s.shows("Server 2") && s.screen().contains(" / 1:40:00"));
        assertTrue(s.shows("Trying another server\u2026"));
        assertTrue(requested("video-host.example/file/m101.mp3"));
        assertTrue(requested("video-host.example/mirror/m101.mp3"));
    }

    @Test
    public void anEpisodeRowPlaysThatEpisode() {
        ScreenHost s = MediaCatalogTest.panel("Series", "Lantern", "Lantern Street (2021)");
        waitFor(s, () -> s.shows("Season 3 (3)"));
        s.click("Season 3 (3)");
        waitFor(s, () -> s.shows("Lantern Street, season 3, episode 2."));
        s.click("2. Episode 2");
        waitFor(s, () -> s.shows("Lantern Street  \u00b7  Season 3 E2"));
        // The season 3 episode 2 file was fetched.
        assertTrue(requested("video-host.example/file/s111-s3e2.mp3"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheSubtitleSheetsPlayerSettingsChipOpensThePlayerSettings() {
        ScreenHost s = MediaCatalogTest.panel("Movies", "Iron", "Iron Vanguard (2019)");
        s.click("Watch now");
        waitFor(s, () -> s.shows("CC  English"));
        s.click("CC  English");
        s.click("Player settings");
        s.click("Prefer HD streams: On");
        waitFor(s, () -> s.shows("Prefer HD streams: Off"));
        // The toggle is saved to ChannelPreferences, not only shown.
        assertFalse(new ChannelPreferences(context).getPlayerSettings().preferHd);
    }

    @Test
    public void aFinishedLastEpisodeGoesOnWithTheNextSeasonsFirst() throws Exception {
        ContentItem series = api.fetchById("tmdb:series:s100");
        WatchHistoryStore history = new WatchHistoryStore(context);
        // 2,400,000 of 2,460,000 ms is 97.6 % of season 1 episode 3, past the 95 % completion
        // mark.
        history.saveProgressThrottled(series, 1, 3, 2400000L, 2460000L, true);
        ParcelableMutableState playing = StateFactory.mutableStateOf(null);
        ParcelableMutableState failed = StateFactory.mutableStateOf(false);
        PlaybackSourceLoader loader = new PlaybackSourceLoader(true, history, series, api, "en", playing,
                StateFactory.mutableStateOf(false), failed, StateFactory.mutableStateOf(true), StateFactory.mutableStateOf(""));

        // runBlocking waits for load; the raw Continuation cast fits the Kotlin signature from
        // Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load((Continuation) continuation));

        VideoLink link = (VideoLink) playing.getValue();
        assertFalse((Boolean) failed.getValue());
        // The loaded link's start, end and sizeBytes must be 2, 1 and 0, with the stream of the
        // second season's first episode.
        assertEquals(Arrays.asList(2, 1, 0L), Arrays.asList(link.start, link.end, link.sizeBytes));
        assertEquals("https://video-host.example/file/s100-s2e1.mp3", link.stream.url);
    }

    @Test
    public void aJapaneseAnimationPlaysAsAnimeAndEntersTheHistory() throws Exception {
        ContentItem film = api.fetchById("tmdb:movie:m121");
        WatchHistoryStore history = new WatchHistoryStore(context);
        ParcelableMutableState playing = StateFactory.mutableStateOf(null);
        PlaybackSourceLoader loader = new PlaybackSourceLoader(true, history, film, api, "en", playing,
                StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(true),
                StateFactory.mutableStateOf(""));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load((Continuation) continuation));

        VideoLink link = (VideoLink) playing.getValue();
        // The loader marks this film as anime and labels it Moonlit Spirits.
        assertTrue(link.isAnime);
        assertEquals("Moonlit Spirits", link.label);
        // Loading alone enters the film in the history.
        assertEquals(film.key, history.findByItem(film).item.key);
    }

    @Test
    public void anEpisodesSubtitlesComeDirectAndFromItsSeasonsZip() throws Exception {
        List<TrackCandidate> tracks = subtitles("tmdb:series:s100", 1, 2, Arrays.asList("en"));

        // One direct track and one from the season zip, in that order.
        assertEquals(2, tracks.size());
        assertEquals("s100-s1e2.en.srt", tracks.get(0).releaseName);
        assertEquals("s100-s1-en.pack", tracks.get(1).releaseName);
        // Both tracks must carry the same cues.
        assertEquals(texts(tracks.get(0).cues), texts(tracks.get(1).cues));
        assertEquals("Follow me, quickly.", ((TextCue) tracks.get(0).cues.get(0)).text);
        assertEquals(2000L, ((TextCue) tracks.get(0).cues.get(0)).startMs);
    }

    @Test
    public void srtVttAndAssGiveTheSameCues() {
        // SRT with CRLF line ends and an italic tag; the comma millisecond separator gives 2,000
        // and 5,500 ms.
        String srt = "1\r\n00:00:02,000 --> 00:00:05,500\r\n<i>Hello</i> there\r\n\r\n2\r\n00:01:00,000 --> 00:01:03,000\r\nTwo\r\nlines\r\n";
        // VTT with minute:second times and a cue setting after the end time.
        String vtt = "WEBVTT\n\n00:02.000 --> 00:05.500 align:start\nHello there\n\n01:00.000 --> 01:03.000\nTwo\nlines\n";
        // ASS with events out of order, an override tag and a \N line break.
        String ass = "[Script Info]\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:01:00.00,0:01:03.00,Default,,0,0,0,,Two\\Nlines\n"
                + "Dialogue: 0,0:00:02.00,0:00:05.50,Default,,0,0,0,,{\\b1}Hello{\\b0} there\n";

        // Each entry is start-end text as built by texts: tags dropped, line breaks kept, cues
        // sorted by start.
        List<String> expected = Arrays.asList("2000-5500 Hello there", "60000-63000 Two\nlines");
        assertEquals(expected, texts(CatalogApi.parseSubtitleCues(srt, "srt")));
        assertEquals(expected, texts(CatalogApi.parseSubtitleCues(vtt, "vtt")));
        // The ASS text gets the srt hint, so the parser must recognise the format from the
        // content.
        assertEquals(expected, texts(CatalogApi.parseSubtitleCues(ass, "srt")));
    }

    @Test
    public void progressIsThrottledAndPastNinetyFivePercentTheTitleIsCompleted() {
        ContentItem film = api.fetchById("tmdb:movie:m101");
        WatchHistoryStore history = new WatchHistoryStore(context);

        // With true last, this save is written at 50 % (3,000,000 of 6,000,000 ms).
        history.saveProgressThrottled(film, null, null, 3000000L, 6000000L, true);
        // With false, the 96 % save is not written, so the position stays 3,000,000.
        history.saveProgressThrottled(film, null, null, 5760000L, 6000000L, false);
        assertEquals(3000000L, history.findIncomplete(film).positionMs);
        assertEquals(1, history.getRecentItems().size());

        // Written this time: 5,760,000 of 6,000,000 ms is 96 %, over 95 %, so the title is
        // completed, leaves the recent list and its entry restarts at 0.
        history.saveProgressThrottled(film, null, null, 5760000L, 6000000L, true);
        assertNull(history.findIncomplete(film));
        assertTrue(history.getRecentItems().isEmpty());
        assertEquals(0L, history.upsertEntry(film, null, null).positionMs);
    }

    @Test
    public void theBufferWatchResumeTaskPlaysAgainOnlyWhenNotHeld() {
        androidx.media3.exoplayer.ExoPlayer player = new androidx.media3.exoplayer.ExoPlayer.Builder(context).build();
        MutableState held = StateFactory.mutableStateOf(Boolean.TRUE);
        MutableState buffering = StateFactory.mutableStateOf(Boolean.TRUE);
        // BufferWatcher's task at its 15-second check: held keeps the player paused.
        new SwitchTask(player, held, buffering, 20).invoke();
        // While held, buffering stays TRUE and playWhenReady false.
        assertTrue(((Boolean) buffering.getValue()) && !player.getPlayWhenReady());
        held.setValue(Boolean.FALSE);
        new SwitchTask(player, held, buffering, 20).invoke();
        // Once released, the task clears buffering and sets playWhenReady.
        assertTrue(!((Boolean) buffering.getValue()) && player.getPlayWhenReady());
        player.release();
    }

    // ---- helpers ----------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private List<TrackCandidate> subtitles(String key, Integer season, Integer episode, List<String> languages) throws Exception {
        // runBlocking waits for querySubtitles; the raw Continuation cast fits the Kotlin
        // signature.
        SubtitleTrackResult result = (SubtitleTrackResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.querySubtitles(key, season, episode, languages, (Continuation) continuation));
        return (List<TrackCandidate>) result.tracks;
    }

    /** Watch now on title's panel: its web player's page, as pageWithSubtitles gives it. */
    private static ShadowWebView watchNow(ScreenHost s, String title) {
        // Waits for the title, opens its panel, waits for Watch now and presses it.
        waitFor(s, () -> s.shows(title));
        s.click(title);
        waitFor(s, () -> s.shows("Watch now"));
        s.click("Watch now");
        return pageWithSubtitles(s);
    }

    /** The web player's page once the chosen subtitle track's cues went to it (StateAction 13). */
    private static ShadowWebView pageWithSubtitles(ScreenHost s) {
        // Searches the host's views until a WebView exists.
        waitFor(s, () -> LiveTvPlayTest.find(s.host, WebView.class) != null);
        ShadowWebView page = shadowOf(LiveTvPlayTest.find(s.host, WebView.class));
        // String.valueOf turns a null script, before any evaluation, into the text null, so the
        // check never throws.
        waitFor(s, () -> String.valueOf(page.getLastEvaluatedJavascript()).contains("madflixSetSubtitleBundle"));
        return page;
    }

    private static long firstCueStart(String script) {
        java.util.regex.Matcher start = java.util.regex.Pattern.compile("\"startMs\":(\\d+)").matcher(script);
        // -1 when the script holds no startMs; otherwise the digits of the first one.
        return start.find() ? Long.parseLong(start.group(1)) : -1L;
    }

    private boolean requested(String part) {
        // Iterates a copy of the log, so entries the server adds meanwhile do not affect the loop.
        for (String request : new ArrayList<>(server.log)) {
            if (request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> texts(List cues) {
        // Formats each cue as start-end text, such as 2000-5500 Hello there.
        List<String> texts = new ArrayList<>();
        for (Object cue : cues) {
            TextCue textCue = (TextCue) cue;
            texts.add(textCue.startMs + "-" + textCue.endMs + " " + textCue.text);
        }
        return texts;
    }
}

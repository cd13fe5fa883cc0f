/*
 * Robolectric tests drive the ad code directly and through the whole screen. They cover
 * interstitial timing in AdPolicyPreferences, the poll job and FetchTask, load back-off, mandatory
 * TV breaks, the remote config refresh and the rewarded offer. Coroutines are launched on the main
 * dispatcher, so they only make progress when Robolectric's main looper is idled. advance does
 * that in 100 ms steps. Results are read back from preferences, state holders and the events that
 * the analytics measurement service recorded.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.ComponentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.mediation.LevelPlayAdError;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.MonetisationConfigStandIn;
import standin.StandIns;

/** Interstitials and breaks, the remote monetisation config, and their analytics events. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ComponentActivity activity;

    @Before
    public void setUp() {
        // Taking the activity through create, start and resume gives a live Context and host for
        // the code under test.
        activity = Robolectric.buildActivity(ComponentActivity.class).create().start().resume().get();
        // The field is static, so each test sets it again from its own activity.
        AnalyticsLogger2.context = activity.getApplicationContext();
    }

    @Test
    public void closingAfterFiveMinutesOfWatchTimeShowsTheInterstitialThenRunsTheAction() {
        AdPolicyPreferences policy = new AdPolicyPreferences(activity);
        long now = System.currentTimeMillis();
        // 299 000 ms is one second short of five minutes, so the check fails; the next 1 000 ms
        // reaches exactly 300 000 and it passes.
        policy.addWatchTime(299_000L);
        assertFalse(policy.canShowInterstitialAt(0L, now));
        policy.addWatchTime(1_000L);
        assertTrue(policy.canShowInterstitialAt(0L, now));

        // The poll job counts the play time and loads the interstitial once one is due.
        Session session = new Session(activity);
        StateHolder adsOn = state(Boolean.TRUE);
        InterstitialPollJob poll = new InterstitialPollJob(activity, new AnalyticsTracker(), false, new ActiveTimer(), false,
                new EventHandler(activity), policy, false, "", session, adsOn, state(false), state(false), state(false),
                state(false), state(null), state(true), new MutableLongState(0L), state(false), state(false), state(true));
        // The poll job runs on the main dispatcher; idling the looper for two seconds lets it
        // count play time and request the interstitial.
        Job job = launch((scope, continuation) -> poll.run((Continuation) continuation));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(session.controller.isInterstitialReady());
        assertEquals("LevelPlay", lastEvent("vidora_ad_request").getString("ad_platform"));

        // Closing content parks its action; FetchTask type 1 shows the interstitial, then runs it.
        AtomicInteger ran = new AtomicInteger();
        StateHolder pendingAction = state(countingAction(ran));
        StateHolder goodbye = state(false);
        // invokeSuspend is called directly with Unit as the resumed value, so the task's body runs
        // without a coroutine; goodbye is already true when it returns, before the looper runs.
        new FetchTask(session, pendingAction, goodbye, policy, null).invokeSuspend(Unit.INSTANCE);
        assertTrue((Boolean) goodbye.getValue());
        ShadowLooper.idleMainLooper();
        // Cancelling stops the poll job so that it does not keep running past this test.
        job.cancel(null);
        assertEquals(1, ran.get());
        assertNull(pendingAction.getValue());
        assertFalse((Boolean) goodbye.getValue());
        assertEquals(1L, lastEvent("madflix_mobile_ad_show").getLong("shown"));
        // The interstitial starts the watch time again and holds the next one off.
        assertFalse(policy.canShowInterstitialAt(300_000L, System.currentTimeMillis()));
    }

    @Test
    @Config(shadows = BehindTheCheck.class)
    public void onceTheWatchTimeIsMetOpeningTheNextChannelShowsTheLoadedInterstitialFirst() {
        ScreenHost s = mainScreen();
        // Events recorded while the screen started are cleared, so hasEvent sees only this test's
        // request and show.
        FirebaseAnalytics.getInstance(activity).a.measurementService.events.clear();
        // 330 000 ms is past the five-minute mark, so the interstitial is due without any further
        // play.
        new AdPolicyPreferences(s.activity).addWatchTime(330_000L);
        // The poll job loads the interstitial.
        advance(s, () -> hasEvent("vidora_ad_request"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        s.click("Desert Docs");
        advance(s, () -> hasEvent("madflix_mobile_ad_show"));
        assertEquals(1L, lastEvent("madflix_mobile_ad_show").getLong("shown"));
        assertNotNull(s.host.findViewWithTag("channel_detail"));
    }

    @Test
    @Config(shadows = BehindTheCheck.class)
    public void theNoticesOfferOnAPhoneWatchesTheRewardedAdAndStartsTheEightHourSession() {
        ScreenHost s = started();
        s.click("Watch an ad for 8 ad-free hours");
        EntitlementStore store = new EntitlementStore(s.activity);
        // The reward lands asynchronously, so the test waits for the rewarded end time to be
        // stored before it reads the entitlement.
        s.await(() -> store.getRewardedUntil() > 0);
        assertEquals(AccessSource.REWARDED, store.getEntitlement(System.currentTimeMillis()).source);
    }

    @Test
    @Config(qualifiers = "television")
    public void afterTheBreakMinutesOfPlayTheMandatoryBreaksCountdownStarts() {
        ScreenHost s = startedWithConfig();
        // After 295 s of idle time and one more pass no countdown shows; advance then moves on in
        // 100 ms steps until it does.
        ShadowLooper.idleMainLooper(295, TimeUnit.SECONDS);
        s.idle();
        assertFalse(s.shows("An ad will play shortly"));
        advance(s, () -> s.shows("An ad will play shortly"));
    }

    @Test
    public void aFailedRequestRunsTheActionAndHoldsTheNextOneOffForFiveMinutes() {
        AdPolicyPreferences policy = new AdPolicyPreferences(activity);
        policy.addWatchTime(600_000L);
        AtomicInteger ran = new AtomicInteger();
        StateHolder pendingAction = state(countingAction(ran));
        // No interstitial is loaded, so none can show.
        new FetchTask(new Session(activity), pendingAction, state(false), policy, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, ran.get());
        // The failure time is read back from its preference; 0 would mean that none was stored.
        long failedAt = policy.prefs.getLong("last_request_failed", 0L);
        assertTrue(failedAt > 0L);
        // The hold lasts exactly five minutes: at failedAt plus 299 000 ms no interstitial may
        // show, and at plus 300 000 ms one may.
        assertFalse(policy.canShowInterstitialAt(0L, failedAt + 299_000L));
        assertTrue(policy.canShowInterstitialAt(0L, failedAt + 300_000L));
    }

    @Test
    public void aFailedAdLoadBacksOffBeforeTheNextLoad() {
        AdController controller = new Session(activity).controller;
        long now = SystemClock.elapsedRealtime();
        // A no-fill error counts as the first failed attempt; the wait is measured from a time
        // taken before the call, and the assert message shows the actual wait if it falls outside
        // 30 to 35 s.
        new InterstitialEvents(controller, 18).onAdLoadFailed(new LevelPlayAdError("unit", 509, "No fill"));
        assertEquals(1, controller.interstitialBackoff.attempt);
        long wait = controller.interstitialBackoff.deadline - now;
        assertTrue(String.valueOf(wait), wait >= 30_000L && wait <= 35_000L);
        // The controller no longer counts as loading after the failure.
        assertFalse(controller.interstitialLoading);
    }

    @Test
    public void anAdFreeViewerSkipsTheMandatoryBreakWhichOthersSitThrough() {
        StateHolder breakType = state(null);
        AtomicInteger done = new AtomicInteger();
        Function0 play = countingAction(done);
        // For an ad-free viewer the action runs at once and no break type is set.
        breakInvoker(true, breakType).invoke(play);
        assertEquals(1, done.get());
        assertNull(breakType.getValue());

        EventHandler tvPolicy = new EventHandler(activity);
        // 300 000 ms of play makes isBreakDue true.
        tvPolicy.addPlayTime(300_000L);
        assertTrue(EventHandler.isBreakDue(tvPolicy, 0L));
        breakInvoker(false, breakType).invoke(play);
        assertEquals(BreakType.MANDATORY_BREAK, breakType.getValue());
        // A second of idling does not run the action while the mandatory break is set.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, done.get());
        // The countdown's end closes the break, and playback follows.
        breakType.setValue(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, done.get());
        // The count of 2 shows that the same play action ran after the break, and the break is no
        // longer due.
        assertFalse(EventHandler.isBreakDue(tvPolicy, 0L));
    }

    @Test
    public void theRemoteConfigIsFetchedClampedCachedAndReported() throws Exception {
        StandIns.startAll();
        JSONObject tv = MonetisationConfigStandIn.platforms.getJSONObject("android_tv");
        String given = tv.toString();
        // The served TV config gets out-of-range values, a 5 s refresh, a 250 percent rollout and
        // a 45-minute retry, to check how the refresher limits them.
        tv.put("refresh_seconds", 5).put("rollout_percent", 250).getJSONObject("tv").put("retry_minutes", 45);
        try {
            Context context = activity.getApplicationContext();
            EventHandler timings = new EventHandler(context);
            StateHolder config = state(null);
            AdConfigRefresher refresher = new AdConfigRefresher(true, new RemoteConfigStore(context), context,
                    ChannelFilter.DEFAULT_AD_CONFIG, timings, "device-1", config, state(true));
            Job job = launch((scope, continuation) -> refresher.invoke((Continuation) continuation));
            long end = System.currentTimeMillis() + 10_000L;
            // Polls for up to 10 s of real time, idling the main looper and sleeping 20 ms between
            // checks so the network fetch has time to finish.
            while (config.getValue() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            job.cancel(null);
            ConfigResult result = (ConfigResult) config.getValue();
            assertNotNull(result);
            assertEquals("network", result.source);
            // 250 is capped at 100, and the 5 s refresh is raised to 60 000 ms.
            assertEquals(100, result.rolloutPercent);
            assertEquals(60_000L, result.refreshAfterMs);
            assertEquals(8, result.tv.countdownSeconds);
            assertEquals(300_000L, timings.breakIntervalMs);
            assertEquals(1_800_000L, timings.cooldownMs);
            // The cached JSON contains the config version, which shows that the result was written
            // to the store.
            assertTrue(new RemoteConfigStore(context).prefs.getString("config_json", "").contains(result.configVersion));
            Bundle event = lastEvent("madflix_tv_ad_config");
            assertEquals("live", event.getString("mode"));
            assertEquals(1L, event.getLong("eligible"));
        } finally {
            // The original TV config is put back so that later tests get unchanged values.
            MonetisationConfigStandIn.platforms.put("android_tv", new JSONObject(given));
        }
    }

    @Test
    @Config(qualifiers = "television")
    public void afterTheBreakCountdownTheAdChapterPlaysItsImaBreakAndTheScreenGoesOn() {
        ScreenHost s = startedWithConfig();
        s.click("Watch an ad for 8 ad-free hours");
        // On a TV the rewarded offer goes through the break countdown first.
        assertTrue(s.screen(), s.shows("An ad will play shortly"));
        // The countdown's end starts the chapter's ad player (AdsOverlayLambda's effect).
        advance(s, () -> s.shows("Ad playing"));
        assertNotNull(s.host.findViewWithTag("chapter_player"));
        // The IMA stand-in plays no ad, the content after it plays out, and the chapter ends.
        advance(s, () -> !s.shows("Ad playing"));
        assertNull(s.host.findViewWithTag("chapter_player"));
        // Watched to its end, the rewarded break starts the ad-free session.
        assertEquals(AccessSource.REWARDED, new EntitlementStore(s.activity).getEntitlement(System.currentTimeMillis()).source);
    }

    private BreakInvoker breakInvoker(boolean adFree, StateHolder breakType) {
        // Every other state gets a fresh holder; only the entitlement's ad-free flag varies.
        return new BreakInvoker(new AccessEntitlement(adFree, EntitlementSource.FREE, null, ""), true, new Session(activity),
                true, new EventHandler(activity), new ResourceProvider(activity), "id", "title", breakType, state(null),
                state(null), state(null), state(null), state(null), state(null), state(null), null, state(null));
    }

    /** Moves the app's clock on in small steps until condition holds; fails after 60 s of real time. */
    private static void advance(ScreenHost s, BooleanSupplier condition) {
        // The 60 s bound counts real time, not looper time, so a condition that never holds fails
        // the test with the current screen as the message.
        long end = System.currentTimeMillis() + 60_000L;
        while (!condition.getAsBoolean()) {
            assertTrue(s.screen(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100L, TimeUnit.MILLISECONDS);
            s.idle();
        }
    }

    private static Function0 countingAction(AtomicInteger runs) {
        return () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        };
    }

    private static StateHolder state(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    private static Job launch(Function2 block) {
        // Under Robolectric, work on Dispatchers.Main runs only when the main looper is idled.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        return BuildersKt.launch(scope, scope.getCoroutineContext(), CoroutineStart.DEFAULT, block);
    }

    private boolean hasEvent(String name) {
        return findEvent(name) != null;
    }

    /** The main screen past the language choice and the start-up notice. */
    private static ScreenHost started() {
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        return s;
    }

    /** Started, once the remote config has brought the breaks' VAST tags. */
    private static ScreenHost startedWithConfig() {
        ScreenHost s = started();
        // Waits until the remote config JSON is in the store's preferences.
        advance(s, () -> new RemoteConfigStore(s.activity).prefs.contains("config_json"));
        s.idle();
        return s;
    }

    /** The main screen on a phone, past the daily notice too, with its channels. */
    private static ScreenHost mainScreen() {
        ScreenHost s = started();
        // The daily notice does not always appear, so it is dismissed only when its button shows.
        if (s.shows("View plans")) {
            s.click("Continue");
        }
        s.await(() -> s.shows("Desert Docs"));
        return s;
    }

    private Bundle lastEvent(String name) {
        Bundle found = findEvent(name);
        // The event name serves as the failure message.
        assertNotNull(name, found);
        return found;
    }

    /** The parameters of the latest event of that name, or null. */
    private Bundle findEvent(String name) {
        Bundle found = null;
        // Walks every recorded event and keeps the last match, so the latest event of that name
        // wins.
        for (MeasurementService.Event event : FirebaseAnalytics.getInstance(activity).a.measurementService.events) {
            if (event.name.equals(name)) {
                found = event.params;
            }
        }
        return found;
    }
}

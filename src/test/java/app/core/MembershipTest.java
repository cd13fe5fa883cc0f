/*
 * Drives the membership page under Robolectric against the servers started by StandIns.startAll,
 * with two billing routes replaced by handlers that read the static paid and configPlans flags. It
 * checks checkout, the offered plans, licence-key messages, rewarded sessions and the integrity
 * lock. Most tests build the screen with membership(), act on it with clicks or key events, then
 * poll with waitFor until a condition holds. Coroutine classes such as ActivationJob and
 * IntegrityTokenProvider are run directly through runBlocking, the latter on its own thread via
 * await. Single tests change shared static state (the two flags, ScreenHost.behindIntegrityCheck
 * and a system property), and tearDown resets all of it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.BillingStandIn;
import standin.StandInServer;
import standin.StandIns;

/**
 * The membership page (route ad_free) against the web billing and licence stand-ins: nothing is
 * paid there and every licence key is refused. The one paid answer is this test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /** Whether this test's status handler answers paid (only here, among the tests). */
    private static volatile boolean paid;

    /** The plans this test's web billing config answers (null: the stand-in's own). */
    private static volatile org.json.JSONArray configPlans;

    /**
     * The Robolectric application, used to open EntitlementStore and system services; each test
     * gets a fresh one.
     */
    private Context context;

    @Before
    public void setUp() {
        // Starts every StandIns server; the two routes below then override the billing host's
        // status and config answers for this class.
        StandInServer server = StandIns.startAll();
        // Reads paid on each request, so setting the flag mid-test changes the next status answer;
        // 86_400_000 ms is one day, so the paid subscription ends 24 hours after the request.
        server.route(BillingStandIn.HOST, "/v1/web/status", request -> paid ? StandInServer.Response.json(200,
                new JSONObject().put("status", "paid").put("plan", "phone_monthly").put("platform", "phone")
                        .put("subscription", new JSONObject().put("id", "sub_test").put("type", "web_phone_subscription")
                                .put("expires", System.currentTimeMillis() + 86_400_000L)).toString())
                : BillingStandIn.web(request));
        // With configPlans null the host's default web handler answers; otherwise the config is
        // enabled and lists exactly the plans the test put there.
        server.route(BillingStandIn.HOST, "/v1/web/config", request -> configPlans == null ? BillingStandIn.web(request)
                : StandInServer.Response.json(200, new JSONObject().put("enabled", true).put("plans", configPlans).toString()));
        // Taken after the servers start; EntitlementStore instances in the tests are built on it.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Statics outlive a test in the same JVM, so each value a test may change is put back
        // here; behindIntegrityCheck is turned off only by the integrity verdict test.
        paid = false;
        configPlans = null;
        ScreenHost.behindIntegrityCheck = true;
        System.clearProperty("standin.billing.checkoutSeconds");
    }

    @Test
    public void aPhoneCheckoutOpensTheStripePageAndItsPollingEndsExpired() {
        // Set before the page opens and cleared in tearDown, so the value never reaches other
        // tests.
        System.setProperty("standin.billing.checkoutSeconds", "2");
        ScreenHost s = membership();
        s.click("Ad-free on this phone");
        waitFor(s, () -> s.shows(text("web_pending")));
        // The intent the phone checkout started; its host must be the checkout page's.
        Intent opened = Shadows.shadowOf(s.activity).getNextStartedActivity();
        assertEquals("checkout.stripe.com", opened.getData().getHost());
        EntitlementStore store = new EntitlementStore(context);
        // The purchase stored by the checkout is the first entry. The test waits for it to be
        // marked finished, then for the pending text to go, and expects the free label.
        waitFor(s, () -> store.loadPurchases().get(0).finished);
        waitFor(s, () -> !s.shows(text("web_pending")));
        assertTrue(s.screen(), s.shows("Free with ads"));
    }

    @Test
    public void theOffersAreThePlansOfTheWebBillingConfig() {
        // Only one plan in the config, so the page must show that offer and neither of the other
        // two.
        configPlans = new org.json.JSONArray().put("phone_yearly");
        ScreenHost s = membership();
        waitFor(s, () -> s.host.findViewWithTag("web:phone_yearly") != null);
        assertNull(s.host.findViewWithTag("web:phone_monthly"));
        assertNull(s.host.findViewWithTag("web:tv_monthly"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheCheckoutShowsAsAQrCodeWithoutOpeningABrowser() {
        ScreenHost s = membership();
        s.click("Ad-free for your TV");
        waitFor(s, () -> s.shows(text("web_open_checkout")));
        // On a TV the checkout is drawn as an image view, and no browser intent is started.
        assertTrue(s.screen(), s.screen().contains("ImageView"));
        assertNull(Shadows.shadowOf(s.activity).getNextStartedActivity());
        // The remote's digits go into the code and its OK activates it.
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_DPAD_CENTER}) {
            // Each key is sent as a down and an up event with an idle after each; the code becomes
            // 12, and OK submits it, so the format message is expected.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                s.host.findViewWithTag("membership_code").dispatchKeyEvent(new KeyEvent(action, key));
                s.idle();
            }
        }
        waitFor(s, () -> s.shows(text("key_format_invalid")));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheTvPlansHelpShowsTheSavedTvCodeToCopy() throws Exception {
        // Stores the code as encrypted JSON under the preference key the help panel is expected to
        // read.
        new EntitlementStore(context).prefs.edit().putString("tv_purchase_code_v115",
                EntitlementStore.encrypt(new JSONObject().put("code", "TV-7K2Q-9M4D").toString())).apply();
        ScreenHost s = membership();
        s.host.findViewWithTag("tv_help").performClick();
        s.idle();
        assertTrue(s.screen(), s.shows(text("web_tv_help")) && s.shows("TV-7K2Q-9M4D"));
        // tv_copy must put the shown code into the first item of the primary clip.
        s.click(text("tv_copy"));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TV-7K2Q-9M4D", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheRemotesDigitsGoIntoTheFocusedCodeFieldOnceEach() {
        ScreenHost s = membership();
        EditText field = (EditText) s.host.findViewWithTag("membership_code");
        field.requestFocus();
        // KEYCODE_1 to KEYCODE_6 are consecutive constants, so the loop sends the digits 1 to 6. A
        // field holding exactly 123456 shows each press entered one digit, not two.
        for (int key = KeyEvent.KEYCODE_1; key <= KeyEvent.KEYCODE_6; key++) {
            s.key(key);
        }
        assertEquals("123456", field.getText().toString());
    }

    @Test
    @Config(qualifiers = "television")
    public void onATvTheHelpsManageRowOpensTheCheckoutPageOnceOneRan() {
        ScreenHost s = membership();
        s.host.findViewWithTag("tv_help").performClick();
        s.idle();
        // Before any checkout ran, the manage row starts nothing.
        s.click(text("web_manage"));
        assertNull(Shadows.shadowOf(s.activity).getNextStartedActivity());
        // After a checkout, the same row opens the checkout page.
        s.click("Ad-free for your TV");
        waitFor(s, () -> s.shows(text("web_open_checkout")));
        s.click(text("web_manage"));
        assertEquals("checkout.stripe.com", Shadows.shadowOf(s.activity).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void aPaidAnswerGrantsAdFreeAndTheStatusCardSaysSo() {
        ScreenHost s = membership();
        // Set only after the page is up, so status answers before the click stay unpaid and the
        // paid one follows the phone checkout.
        paid = true;
        s.click("Ad-free on this phone");
        waitFor(s, () -> s.shows("Ad-free active"));
        AccessEntitlement entitlement = new EntitlementStore(context).getEntitlement(System.currentTimeMillis());
        assertEquals(AccessSource.WEB_SUBSCRIPTION, entitlement.source);
    }

    @Test
    public void eachCodeFormatAndTheRefusedKeyShowTheirMessages() {
        ScreenHost s = membership();
        // Each row pairs a typed code with the message key it should bring; the last is a
        // well-formed licence key that the licence server refuses.
        String[][] cases = {{"abc", "key_format_invalid"}, {"WABC-12345", "web_failed"}, {"TV-12345", "tv_wrong_place"},
                {"mfx-abcde-12345-fghij-67890", "key_not_found"}};
        for (String[] entry : cases) {
            ((EditText) s.host.findViewWithTag("membership_code")).setText(entry[0]);
            s.host.findViewWithTag("membership_activate").performClick();
            // The lambda captures the loop's entry, so each wait checks the current row's message.
            waitFor(s, () -> s.shows(text(entry[1])));
        }
        // No case stores a licence token, the refused key included.
        assertEquals(null, new EntitlementStore(context).getLicenseToken());
    }

    @Test
    public void eachLicenceRefusalMapsToItsMessage() throws Exception {
        // Columns are HTTP status, error code and expected message key. A 403 maps to the TV
        // message here only together with TV_DIRECT_REQUIRED, and 500 gives the general activation
        // failure.
        String[][] cases = {{"409", "", "key_device_limit"}, {"410", "", "key_expired"}, {"429", "", "key_try_later"},
                {"403", "TV_DIRECT_REQUIRED", "tv_wrong_place"}, {"500", "", "key_activation_failed"}};
        for (String[] entry : cases) {
            // The client refuses every key with the row's status and code, so ActivationJob's
            // mapping is tested without the network.
            LicenseActivationClient refusing = (key, deviceId, token) -> new LicenseResult(false, "", null, null,
                    null, Integer.valueOf(entry[0]), entry[1], null, "", false, "", null);
            MutableState message = StateFactory.mutableStateOf("");
            // busy starts TRUE and must end FALSE after a refusal.
            MutableState busy = StateFactory.mutableStateOf(Boolean.TRUE);
            ActivationJob job = new ActivationJob(refusing, "MFX-ABCDE-12345-FGHIJ-67890", new EntitlementStore(context),
                    new AppStrings(), StateFactory.mutableStateOf(""), new MutableIntState(0), message, busy);
            // runBlocking holds this thread until activate completes, so the states can be read
            // right after.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> job.activate(completion));
            assertEquals(text(entry[2]), message.getValue());
            assertEquals(Boolean.FALSE, busy.getValue());
        }
    }

    @Test
    public void aRewardedSessionGrantsAtMostEightHours() {
        EntitlementStore store = new EntitlementStore(context);
        long now = System.currentTimeMillis();
        // Ten hours ahead (10 × 3,600,000 ms), two more than the cap; commit() writes
        // synchronously before getEntitlement reads.
        store.prefs.edit().putLong("rewarded_until", now + 10 * 3_600_000L).commit();
        AccessEntitlement entitlement = store.getEntitlement(now);
        assertEquals(AccessSource.REWARDED, entitlement.source);
        // The bound uses a fresh clock read that is at least now, so it holds whenever the
        // entitlement ends within eight hours (28,800,000 ms).
        assertTrue(entitlement.expiresAtEpochMs <= System.currentTimeMillis() + 8 * 3_600_000L);
    }

    @Test
    public void theRewardHomeOfferWatchesTheRewardedAdAndStartsAnEightHourSession() {
        ScreenHost s = membership();
        // Opens the reward offer and confirms it, which runs the rewarded ad and stores the
        // session.
        s.click(text("reward_home_title"));
        s.click(text("continue"));
        EntitlementStore store = new EntitlementStore(context);
        // Polls until a rewarded end time has been saved.
        s.await(() -> store.getRewardedUntil() > 0);
        long now = System.currentTimeMillis();
        assertEquals(AccessSource.REWARDED, store.getEntitlement(now).source);
        assertTrue(store.getRewardedUntil() <= now + 8 * 3_600_000L);
    }

    @Test
    public void aRewardedAdThatCannotShowStartsNoSessionAndSaysNotReady() {
        // Created but never started or resumed, so the rewarded ad cannot show in it.
        ComponentActivity notResumed = Robolectric.buildActivity(ComponentActivity.class).create().get();
        StateHolder busy = (StateHolder) StateFactory.mutableStateOf(Boolean.TRUE);
        StateHolder message = (StateHolder) StateFactory.mutableStateOf("");
        EntitlementStore store = new EntitlementStore(context);
        // Only the not-resumed activity's Session and the states are given; the call must return
        // at once with busy cleared and the not-ready message.
        PlayerUiHelpers.requestRewardedAd(null, new ResourceProvider(context), store, new Session(notResumed), null,
                null, busy, message, null, null, true);
        assertEquals(Boolean.FALSE, busy.getValue());
        assertEquals(text("reward_not_ready"), message.getValue());
        assertEquals(0L, store.getRewardedUntil());
    }

    @Test
    public void withoutAnAdsControllerTheRewardOfferSaysItIsUnavailable() {
        StateHolder message = (StateHolder) StateFactory.mutableStateOf("");
        // The false first argument and null controllers take the path with no ads controller,
        // which only sets the unavailable message.
        new OfferActionHandler(false, null, null, new ResourceProvider(context), StateFactory.mutableStateOf(Boolean.FALSE),
                StateFactory.mutableStateOf(Boolean.FALSE), message, null).invoke();
        assertEquals(text("reward_unavailable"), message.getValue());
    }

    /** The main screen behind the signature check, on the membership page. */
    private static ScreenHost membership() {
        // Walks the onboarding: English, Continue, then the optional Skip step and plans prompt
        // when they appear, then the Ad-free page.
        ScreenHost s = new ScreenHost();
        s.click("English");
        s.click("Continue");
        if (s.shows("Skip")) {
            s.click("Skip");
        }
        if (s.shows("View plans")) {
            s.click("Continue");
        }
        s.click("Ad-free");
        return s;
    }

    private static String text(String key) {
        // Looks the key up in a new AppStrings, the texts the screen uses, so assertions avoid
        // hard-coded wording.
        return new AppStrings().getString(key);
    }

    /** Lets the calls run (network on IO threads, delays on the main looper) until done holds. */
    @Test
    public void anAppModifiedVerdictOfThePlanCheckLocksTheApp() throws Exception {
        // Turns off the integrity bypass for ScreenHost; tearDown sets it back to true.
        ScreenHost.behindIntegrityCheck = false;
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        IntegrityTokenProvider provider = new IntegrityTokenProvider(activity, new IntegrityConfig(activity));
        // await runs the suspend call off the main thread while the looper delivers its callbacks;
        // the verdict must carry APP_MODIFIED.
        LicenseResult verdict = (LicenseResult) await((scope, completion) -> provider.requestVerdict("session-1", completion));
        assertEquals("APP_MODIFIED", verdict.errorCode);
        // The membership page starts the plan check (PlanCheckAction), whose verdict locks the app.
        ScreenHost s = membership();
        // The lock shows as the tampered flag set and the activity finishing.
        s.await(() -> IntegrityFlags.tampered && s.activity.isFinishing());
    }

    /** Runs a suspend block to its end off the main thread, while the main looper runs the Play services task listeners. */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        // runBlocking on the main thread would block the looper that delivers the Play services
        // task results, so it runs on a new thread.
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        // Pumps the main looper in 50 ms steps until the task finishes.
        while (!task.isDone()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Returns the block's result, or rethrows its failure wrapped in an ExecutionException.
        return task.get();
    }

    private static void waitFor(ScreenHost s, BooleanSupplier done) {
        // Thirty seconds of wall-clock time; on expiry the error carries the current screen dump.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out:\n" + s.screen());
            }
            // Advances the main looper clock by 200 ms, running due tasks, then lets the host
            // settle, so delayed posts and network results both progress.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            s.idle();
        }
    }
}

/*
 * Drives the start-up consent flow end to end through ScreenHost. Each test sets the location that
 * ConsentPortalStandIn reports, opens the main screen, and checks four things: ConsentManager's
 * static flags, the consent preferences, LevelPlayPrivacySettings and the portal's records.
 * freshProcess resets all of that shared static state before and after every test, so the tests
 * don't depend on their order. awaitDialog and shownDialog pick the consent dialog out of
 * Robolectric's list of shown dialogs, and cmp opens the preferences where the choice and its
 * flags are kept.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.inmobi.cmp.ChoiceCmp;
import com.unity3d.mediation.LevelPlayPrivacySettings;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ConsentPortalStandIn;
import standin.StandIns;

/** The consent dialog and the privacy choices at start-up, from the main screen against the consent portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    @After
    public void freshProcess() {
        // The bridge, the SDK and the stand-in keep process-wide state; each test starts as a new
        // process would, and leaves none behind for other tests.
        ConsentPortalStandIn.setLocation(null, "");
        // An earlier test's screen that recomposes late hands the bridge its own application's
        // preferences: a choice stored there must not answer for the next test.
        cmp().edit().clear().commit();
        // Cleared so that records.get(0) in the portal test is that test's own record.
        ConsentPortalStandIn.records.clear();
        // shownDialog scans the whole shown list, so a dialog still showing from an earlier test
        // would otherwise be returned as this test's consent dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        ConsentManager.listeners.clear();
        ConsentManager.started = false;
        ConsentManager.startupContinued = false;
        ConsentManager.dialogVisible = false;
        ConsentManager.choiceRecorded = false;
        ConsentManager.cmpLoaded = false;
        ConsentManager.gdprApplies = false;
        ConsentManager.usRegulationApplies = false;
        ConsentManager.pendingCallback = null;
        ChoiceCmp.g = new ConsentViewModel();
        // Back to null, so an assertEquals against TRUE or FALSE proves this run set the value.
        LevelPlayPrivacySettings.gdprConsent = null;
        LevelPlayPrivacySettings.ccpa = null;
        StandIns.startAll();
    }

    @Test
    public void inAGdprRegionTheDialogShowsAndStartUpWaitsForIt() {
        ConsentPortalStandIn.setLocation("DE", "");
        ScreenHost s = new ScreenHost();
        Dialog dialog = awaitDialog(s);
        assertNotNull(ScreenHost.find(dialog.getWindow().getDecorView(), "We value your privacy"));
        assertNotNull(ScreenHost.find(dialog.getWindow().getDecorView(), "Store and/or access information on a device"));
        // With DE, gdprApplies is already true by the time the dialog is up.
        assertTrue(ConsentManager.gdprApplies);

        // Start-up is clicked through without answering the dialog: the access notice must not
        // appear and no choice may be stored.
        s.click("English");
        s.click("Continue");
        assertFalse("the access notice waits for the consent answer", s.shows("View plans"));
        assertFalse(cmp().getBoolean("choice_recorded", false));
    }

    @Test
    public void aRecordedChoiceWritesTheFourConsentFlagsAndContinuesStartUp() {
        ConsentPortalStandIn.setLocation("FR", "");
        ScreenHost s = new ScreenHost();
        Dialog dialog = awaitDialog(s);
        s.click("English");
        s.click("Continue");

        // The button is looked up in the dialog's own decor view because the dialog is a window
        // apart from s.host. idle then lets the choice's writes and the continued start-up run.
        ScreenHost.find(dialog.getWindow().getDecorView(), "Agree to all").performClick();
        s.idle();
        SharedPreferences prefs = cmp();
        // getBoolean defaults to false, so a flag that was never written fails here just like one
        // written false.
        for (String flag : new String[] {"ad_storage", "ad_user_data", "ad_personalization", "analytics_storage", "choice_recorded"}) {
            assertTrue(flag, prefs.getBoolean(flag, false));
        }
        assertFalse(dialog.isShowing());
        assertEquals(Boolean.TRUE, LevelPlayPrivacySettings.gdprConsent);
        assertTrue(ConsentManager.hasValidConsent());
        assertTrue(s.screen(), s.shows("View plans"));
    }

    @Test
    public void aChoiceInAGdprRegionIsLoggedAtThePortal() throws Exception {
        ConsentPortalStandIn.setLocation("DE", "");
        ScreenHost s = new ScreenHost();
        Dialog dialog = awaitDialog(s);
        ScreenHost.find(dialog.getWindow().getDecorView(), "Reject all").performClick();
        // The portal record arrives asynchronously, so the test polls until one exists and then
        // reads it as JSON.
        s.await(() -> !ConsentPortalStandIn.records.isEmpty());
        org.json.JSONObject record = new org.json.JSONObject(ConsentPortalStandIn.records.get(0));
        assertEquals("GDPR", record.getString("regulation"));
        assertEquals("1NNN", record.getString("consentString"));
    }

    @Test
    public void aStoredValidChoiceSkipsTheDialog() {
        // All five keys are stored before the screen opens, so even in a GDPR region start-up goes
        // on without a dialog, and LevelPlay still gets consent true.
        cmp().edit().putBoolean("ad_storage", true).putBoolean("ad_user_data", true)
                .putBoolean("ad_personalization", true).putBoolean("analytics_storage", true)
                .putBoolean("choice_recorded", true).commit();
        ConsentPortalStandIn.setLocation("DE", "");
        ScreenHost s = new ScreenHost();
        s.await(() -> ConsentManager.startupContinued);
        assertTrue(ConsentManager.gdprApplies);
        assertNull(shownDialog());
        assertTrue(ConsentManager.hasValidConsent());
        assertEquals(Boolean.TRUE, LevelPlayPrivacySettings.gdprConsent);

        s.click("English");
        s.click("Continue");
        assertTrue(s.screen(), s.shows("View plans"));
    }

    @Test
    public void outsideGdprAndUsRulesStartUpContinuesAtOnce() {
        // IQ falls under neither rule. The CMP still loads, no dialog shows, LevelPlay gets GDPR
        // false and ccpa true, and no choice is recorded.
        ConsentPortalStandIn.setLocation("IQ", "");
        ScreenHost s = new ScreenHost();
        s.await(() -> ConsentManager.startupContinued);
        assertTrue(ConsentManager.cmpLoaded);
        assertFalse(ConsentManager.gdprApplies);
        assertFalse(ConsentManager.usRegulationApplies);
        assertNull(shownDialog());
        assertEquals(Boolean.FALSE, LevelPlayPrivacySettings.gdprConsent);
        assertEquals(Boolean.TRUE, LevelPlayPrivacySettings.ccpa);
        assertFalse(cmp().getBoolean("choice_recorded", false));
    }

    private static SharedPreferences cmp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("madflix_cmp", 0);
    }

    /** The newest dialog still showing (a later one that came and went doesn't hide it). */
    private static Dialog shownDialog() {
        // Walks back from the last entry and returns the first dialog that still shows. It returns
        // null when none shows, which the skip-the-dialog tests assert.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Dialog awaitDialog(ScreenHost s) {
        // Polls until some dialog shows, then requires ConsentManager to agree that its dialog is
        // visible.
        s.await(() -> shownDialog() != null);
        assertTrue(ConsentManager.dialogVisible);
        return shownDialog();
    }
}

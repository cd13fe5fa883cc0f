/*
 * Exercises the self-update path under Robolectric: each test publishes a release to the update
 * feed, runs a forced check through check(), and then reads the dialog or toast that results.
 * check() starts UpdateInstaller.checkForUpdate and pumps the main looper through waitFor until
 * the installer's updateJob completes, because the outcome is posted to the main thread. The
 * expectations treat version code 130 as newer than this build and 129 as not newer, both when an
 * update is offered and when cached APK files are pruned on resume.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.activity.ComponentActivity;

import com.ixroro.dijlatv.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.StandIns;
import standin.UpdateFeedStandIn;

/** Self-update: the feed check, the download and its verification, the pruning of cached APKs. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The same bytes are published as release 130's download in every test.
     */
    private static final byte[] APK = "release 130 archive bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * Its log records each request as "GET host/path", which the download test inspects.
     */
    private StandInServer server;
    private UpdateInstaller installer;

    @Before
    public void setUp() {
        // Called before every test, so each test starts against a freshly started set of servers.
        server = StandIns.startAll();
        // The activity is taken through create, start and resume so the installer has a live
        // window for its dialog and a cache directory for downloads.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().start().resume().get();
        installer = new UpdateInstaller(activity);
    }

    @Test
    public void aNewerValidReleaseIsOffered() {
        // The notes are appended to the dialog message after a blank line, as the endsWith check
        // on the message shows.
        UpdateFeedStandIn.publish(130, "4.2.0", APK).notes = "Faster channel loading.";

        check();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The title is built from the app's name and the feed's version name, not from its version
        // code.
        assertEquals("CINEVAULT 4.2.0 is ready", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("\n\nFaster channel loading."));
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void thisVersionIsUpToDate() {
        // A feed whose version code equals this build's produces no dialog, only the up-to-date
        // toast.
        UpdateFeedStandIn.publish(129, "4.1.17", APK);

        check();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("You have the latest available version.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongHashOrTooLargeSizeInTheFeedOffersNothing() {
        // A malformed hash fails the whole check, with the same toast a failed check gives, so no
        // dialog ever appears.
        UpdateFeedStandIn.publish(130, "4.2.0", APK).sha256 = "not-a-sha-256";
        check();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Could not check for updates. Please try again.", ShadowToast.getTextOfLatestToast());

        // Resetting the toast log means the second assertion cannot pass on the first case's
        // toast.
        ShadowToast.reset();
        // 512 × 1024 × 1024 + 1 = 536,870,913 bytes, one byte past 512 MiB, and that size is
        // refused in the same way.
        UpdateFeedStandIn.publish(130, "4.2.0", APK).size = 512L * 1024 * 1024 + 1;
        check();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Could not check for updates. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadWhoseHashDoesNotMatchIsRefusedAndDiscarded() {
        // A well-formed 64-digit hex hash passes the feed check, so the dialog is offered and the
        // mismatch only shows after the download.
        UpdateFeedStandIn.publish(130, "4.2.0", APK).sha256 =
                "0000000000000000000000000000000000000000000000000000000000000000";
        check();

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler, which starts the download job that waitFor then follows
        // to its end.
        ShadowLooper.idleMainLooper();
        waitFor(() -> installer.updateJob.isCompleted());

        // The download URL carries the channel and the version code of the published release.
        assertTrue(server.log.contains("GET streamview.example/download/streamview-phone-v130.apk"));
        assertEquals("Update could not be downloaded or verified. Your installed app is unchanged. Please retry.",
                ShadowToast.getTextOfLatestToast());
        // The updates directory must still exist, since listFiles returns null for a missing
        // directory and length would then throw, but it must hold no file.
        File[] left = new File(installer.activity.getCacheDir(), "madflix_updates").listFiles();
        assertEquals(0, left.length);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void resumePrunesCachedApksNotNewerThanThisVersion() throws Exception {
        // The activity is only created, not resumed, so the test can call resumeUpdates itself and
        // observe its effect.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        File dir = new File(activity.getCacheDir(), "madflix_updates");
        dir.mkdirs();
        // The file names follow update-<channel>-<versionCode>.apk; 129 is not newer than this
        // build and goes, whatever its channel.
        File old = new File(dir, "update-phone-129.apk");
        // Version 130 is kept even though it comes from another channel, so pruning looks only at
        // the version code.
        File newer = new File(dir, "update-tv-130.apk");
        assertTrue(old.createNewFile() && newer.createNewFile());

        // getValue() on the delegate hands over the activity's own installer, which is the one
        // resumeUpdates then works with.
        activity.resumeUpdates((UpdateInstaller) activity.updateManager$delegate.getValue());

        assertFalse(old.exists());
        assertTrue(newer.exists());
    }

    /** A forced check, run to its end. */
    private void check() {
        installer.checkForUpdate(true);
        // updateJob is read on each poll, so it must already be set once checkForUpdate returns.
        waitFor(() -> installer.updateJob.isCompleted());
    }

    /** Runs the main looper (where the check's results land) until condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // A 10-second deadline makes a check that never completes fail the test with an
        // AssertionError instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling before each sleep runs whatever the background work has posted to the main
            // thread; the 10 ms sleep leaves that work time to progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues until the condition holds
                // or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs anything posted together with the job's completion, such as the toast
        // or dialog that the tests then read.
        ShadowLooper.idleMainLooper();
    }
}

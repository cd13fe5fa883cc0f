package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.UpdateFeedStandIn;

/**
 * A try from the main screen, behind the signature check (README): starts the stand-in servers,
 * hosts the root content as MainActivity.onCreate would after its check, runs the steps given in
 * -Dtry.steps (separated by ';') and prints the screen after each "print" step and at the end.
 *
 * Steps: click:TEXT (a view showing TEXT), tag:TAG (the view with that test tag), type:TAG=TEXT
 * (into a field), key:CODE (an Android key code to the focused view), back, wait:MILLIS (app
 * clock and real time), waitfor:TEXT (up to 30 s), print, requests:HOST (the stand-ins' requests to HOST
 * since the last such step), dialog:TEXT (a button of the latest
 * alert dialog), events:NAME (prints the analytics events of that name logged so far), link:URL (a link, or link:updates a tap on the updates digest, as MainActivity.onNewIntent takes it),
 * resume (MainActivity's resume after its check posts its start-up jobs), work (the enqueued work runs). click and print reach the showing dialogs too; back goes to the top dialog first. -Dtry.release=CODE:NAME:FILE: see run().
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BehindTheCheck.class)
public class TryLauncher {

    @Test
    public void run() throws Exception {
        standin.StandInServer server = StandIns.startAll();
        int requestsShown = 0;
        // -Dtry.qualifiers=television runs the try as on a TV (the TV layout, mandatory ad breaks).
        if (System.getProperty("try.qualifiers") != null) {
            org.robolectric.RuntimeEnvironment.setQualifiers("+" + System.getProperty("try.qualifiers"));
        }
        // -Dtry.release=CODE:NAME:FILE hands the update feed stand-in a release (FILE's bytes as the
        // APK) and hosts the required-update page, whose "Update now" runs a forced check as
        // MainActivity.startRequiredUpdate does; dialog:TEXT clicks a button of the latest dialog.
        String release = System.getProperty("try.release");
        UpdateInstaller[] installer = new UpdateInstaller[1];
        if (release != null) {
            String[] parts = release.split(":", 3);
            try {
                UpdateFeedStandIn.publish(Long.parseLong(parts[0]), parts[1], Files.readAllBytes(Paths.get(parts[2])));
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("try.release: " + e);
            }
        }
        ScreenHost s = release == null ? new ScreenHost() : new ScreenHost(true, () -> {
            installer[0].checkForUpdate(true);
            return kotlin.Unit.INSTANCE;
        });
        installer[0] = new UpdateInstaller(s.activity);
        // WorkManager as the app's startup provider makes it (scheduled work waits for WorkManager's test driver).
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(s.activity.getApplicationContext());
        for (String step : System.getProperty("try.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                s.click(arg);
            } else if (step.startsWith("tag:")) {
                View tagged = s.host.findViewWithTag(arg);
                if (tagged == null) {
                    throw new AssertionError("no view tagged \"" + arg + "\":\n" + s.screen());
                }
                tagged.performClick();
            } else if (step.startsWith("type:")) {
                ((EditText) s.host.findViewWithTag(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("key:")) {
                s.key(Integer.parseInt(arg));
            } else if (step.equals("back")) {
                s.back();
            } else if (step.startsWith("wait:")) {
                long ms = Long.parseLong(arg);
                long end = System.currentTimeMillis() + ms;
                while (System.currentTimeMillis() < end) {
                    s.idle();
                }
                ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
            } else if (step.startsWith("waitfor:")) {
                long end = System.currentTimeMillis() + 30_000;
                while (!s.shows(arg) && System.currentTimeMillis() < end) {
                    s.idle();
                }
            } else if (step.startsWith("link:")) {
                // A link (link:URL), or a tap on the updates digest (link:updates), as MainActivity.onNewIntent takes it.
                android.content.Intent intent = arg.equals("updates") ? NotificationHelper.buildIntent(s.activity, null)
                        : new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(arg));
                org.robolectric.Robolectric.buildActivity(com.ixroro.dijlatv.MainActivity.class).get().onNewIntent(intent);
            } else if (step.equals("resume")) {
                // MainActivity's resume after its check: it posts its start-up jobs, which run after their delays (wait:).
                com.ixroro.dijlatv.MainActivity main = org.robolectric.Robolectric.buildActivity(com.ixroro.dijlatv.MainActivity.class).visible().get();
                main.resumeUpdates((UpdateInstaller) main.updateManager$delegate.getValue());
            } else if (step.equals("work")) {
                // The network is up and the scheduled work is due: WorkManager's test driver runs each enqueued work.
                androidx.work.testing.TestDriver driver = androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(s.activity);
                for (androidx.work.WorkInfo work : androidx.work.WorkManager.getInstance(s.activity).getWorkInfos(
                        androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.ENQUEUED)).get()) {
                    driver.setAllConstraintsMet(work.getId());
                    driver.setInitialDelayMet(work.getId());
                }
            } else if (step.startsWith("dialog:")) {
                clickDialogButton(arg);
            } else if (step.startsWith("events:")) {
                for (MeasurementService.Event event : com.google.firebase.analytics.FirebaseAnalytics.getInstance(s.activity)
                        .a.measurementService.events) {
                    if (event.name.equals(arg)) {
                        System.out.println("[event] " + event.name + " " + event.params);
                    }
                }
            } else if (step.startsWith("requests:")) {
                // The stand-ins' requests to hosts containing the text since the last requests step.
                java.util.List<String> log = new java.util.ArrayList<>(server.log);
                for (String request : log.subList(requestsShown, log.size())) {
                    if (request.contains(arg)) {
                        System.out.println("[request] " + request);
                    }
                }
                requestsShown = log.size();
            } else if (step.equals("print")) {
                System.out.print(s.screen());
                printDialogAndToast();
            }
            s.idle();
            // An update check or download started by the step runs to its end.
            long end = System.currentTimeMillis() + 30_000;
            while (installer[0].updateJob != null && !installer[0].updateJob.isCompleted() && System.currentTimeMillis() < end) {
                s.idle();
            }
        }
        System.out.println("---- screen ----");
        System.out.print(s.screen());
        printDialogAndToast();
        if (s.activity.isFinishing()) {
            // The app closed itself (the integrity check's lock, for one).
            System.out.println("[the activity is finishing]");
        }
    }

    private static void clickDialogButton(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog == null ? null : dialog.getButton(which);
            if (button != null && dialog.isShowing() && text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog button \"" + text + "\"");
    }

    /** The latest dialog while it shows (title, message, buttons) and the latest toast. */
    private static void printDialogAndToast() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + Shadows.shadowOf(dialog).getTitle() + "\n" + Shadows.shadowOf(dialog).getMessage());
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    System.out.println("[dialog button] " + button.getText());
                }
            }
        }
        android.content.Intent opened = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null) {
            System.out.println("[opened] " + opened.getDataString());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }
}

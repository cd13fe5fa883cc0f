package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/**
 * A try from the main screen, behind the signature check (README): starts the stand-in servers,
 * hosts the root content as MainActivity.onCreate would after its check, runs the steps given in
 * -Dtry.steps (separated by ';') and prints the screen after each "print" step and at the end.
 *
 * Steps: click:TEXT (a view showing TEXT), tag:TAG (the view with that test tag), type:TAG=TEXT
 * (into a field), key:CODE (an Android key code to the focused view), back, wait:MILLIS, print.
 */
@RunWith(RobolectricTestRunner.class)
public class TryLauncher {

    @Test
    public void run() {
        StandIns.startAll();
        ScreenHost s = new ScreenHost();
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
                s.host.findViewWithTag(arg).performClick();
            } else if (step.startsWith("type:")) {
                ((EditText) s.host.findViewWithTag(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("key:")) {
                View focused = s.host.findFocus() != null ? s.host.findFocus() : s.host;
                int code = Integer.parseInt(arg);
                focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            } else if (step.equals("back")) {
                s.activity.getOnBackPressedDispatcher().onBackPressed();
            } else if (step.startsWith("wait:")) {
                ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.MILLISECONDS);
            } else if (step.equals("print")) {
                System.out.print(s.screen());
            }
            s.idle();
        }
        System.out.println("---- screen ----");
        System.out.print(s.screen());
    }
}

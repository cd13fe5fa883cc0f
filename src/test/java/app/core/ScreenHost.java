package app.core;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import standin.BillingStandIn;
import standin.IntegrityStandIn;
import standin.StandInServer;
import standin.StandIns;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Hosts the app's root content as MainActivity.onCreate does after its signature check, in an
 * activity of the test's own, and lets a test read and click what the screen shows.
 */
public final class ScreenHost {
    public final ComponentActivity activity;
    public final ComposeHostView host;
    /** Whether tests and tries begin behind the Play Integrity check (the verifier answers "allowed") or meet the stand-in's own verdict. */
    static volatile boolean behindIntegrityCheck = true;

    public ScreenHost(boolean updateRequired, Function0 startRequiredUpdate) {
        StandIns.startAll().route(BillingStandIn.HOST, "/v1/integrity/verify", request -> behindIntegrityCheck
                ? StandInServer.Response.json(200, new JSONObject().put("code", "").put("message", "").toString())
                : IntegrityStandIn.verify(request));
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create().start().resume();
        activity = controller.get();
        // onCreate keeps the application context for the analytics events after its check.
        AnalyticsLogger2.context = activity.getApplicationContext();
        host = new ComposeHostView(activity);
        OPEN.add(host);
        activity.setContentView(host);
        Function2 root = (composer, changed) -> {
            ChannelFilter.content(updateRequired, startRequiredUpdate, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        host.setContent(new ModifierSlot(-1362869667, root, true));
        // As on a device, the window shows and takes input focus; a TV (no touch screen) is out of touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(!ChannelFilter.isTelevision(activity));
        controller.visible().windowFocusChanged(true);
        idle();
    }

    /** The screens that tests opened; each leaves its composition as the next test sets up (LeaveScreens). */
    private static final List<ComposeHostView> OPEN = new ArrayList<>();

    /**
     * Robolectric calls this first as it sets up each test, while the last test's application still
     * stands: the screens that test opened leave their compositions, so a background state write
     * (the library indexer's) recomposes none of them in the next test's setup, where no
     * application stands yet.
     */
    public static final class LeaveScreens implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            for (ComposeHostView open : OPEN) {
                open.setContent((Function2) (composer, changed) -> Unit.INSTANCE);
            }
            OPEN.clear();
        }
    }

    public ScreenHost() {
        this(false, () -> Unit.INSTANCE);
    }

    /** Presses and releases a key as a device delivers it: through the top window's view root to its focused view. */
    public void key(int code) {
        View root = dialogs().isEmpty() ? activity.getWindow().getDecorView() : dialogs().get(0).getWindow().getDecorView();
        if (!root.hasWindowFocus()) { // the window manager gives the top window input focus
            root.getViewRootImpl().windowFocusChanged(true);
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            root.getViewRootImpl().dispatchInputEvent(new KeyEvent(down, SystemClock.uptimeMillis(), action, code, 0));
            idle();
        }
    }

    /** Runs what the main looper has due: background loads' results, recompositions. */
    public void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until condition holds; fails with the screen after 60 s. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out:\n" + screen());
            }
            idle();
        }
    }

    /** The dialogs showing over the screen, the latest first. */
    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    /** The screen as a view tree, then each showing dialog's. */
    public String screen() {
        StringBuilder out = new StringBuilder(host.describe());
        for (Dialog dialog : dialogs()) {
            out.append("[dialog]\n").append(ComposeHostView.describe(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    public boolean shows(String text) {
        return findOnScreen(text) != null;
    }

    private View findOnScreen(String text) {
        for (Dialog dialog : dialogs()) {
            View found = find(dialog.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return find(host, text);
    }

    /** Back: the top showing dialog gets it, else the activity's back dispatcher. */
    public void back() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) {
            shown.get(0).onBackPressed();
        } else {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        idle();
    }

    /** Clicks the view that shows text (or its nearest clickable parent), in a dialog first. */
    public void click(String text) {
        View view = findOnScreen(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + screen());
        }
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not clickable:\n" + screen());
        }
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Hosts the app's root content as MainActivity.onCreate does after its signature check, in an
 * activity of the test's own, and lets a test read and click what the screen shows.
 */
public final class ScreenHost {
    public final ComponentActivity activity;
    public final ComposeHostView host;

    public ScreenHost(boolean updateRequired, Function0 startRequiredUpdate) {
        activity = Robolectric.buildActivity(ComponentActivity.class).create().start().resume().get();
        host = new ComposeHostView(activity);
        activity.setContentView(host);
        Function2 root = (composer, changed) -> {
            ChannelFilter.content(updateRequired, startRequiredUpdate, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        host.setContent(new ModifierSlot(-1362869667, root, true));
        idle();
    }

    public ScreenHost() {
        this(false, () -> Unit.INSTANCE);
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

    public String screen() {
        return host.describe();
    }

    public boolean shows(String text) {
        return find(host, text) != null;
    }

    /** Clicks the view that shows text (or its nearest clickable parent). */
    public void click(String text) {
        View view = find(host, text);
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

    private static View find(View view, String text) {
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

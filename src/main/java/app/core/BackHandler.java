package app.core;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * Compose's BackHandler on the UI stand-in: while the calling place is composed, the host
 * activity's back presses (androidx OnBackPressedDispatcher) go to the latest onBack given, as long
 * as it is enabled; a disabled handler leaves them to the activity.
 */
public final class BackHandler implements RememberedEffect {
    private final Context context;
    private final OnBackPressedCallback callback;
    private Function0 onBack;

    private BackHandler(Context context) {
        this.context = context;
        this.callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Function0 action = onBack;
                if (action != null) {
                    action.invoke();
                }
            }
        };
    }

    /** Registers (on first use) and updates the back handler of this place in the composition. */
    public static void register(boolean enabled, Function0 onBack, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new BackHandler((Context) composer.consume(AndroidLocals.localContext));
            composer.updateRememberedValue(value);
        }
        BackHandler handler = (BackHandler) value;
        handler.onBack = onBack;
        handler.callback.setEnabled(enabled);
    }

    @Override
    public void onRemembered() {
        ComponentActivity activity = activityOf(context);
        if (activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(activity, callback);
        }
    }

    @Override
    public void onForgotten() {
        callback.remove();
    }

    private static ComponentActivity activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof ComponentActivity) {
                return (ComponentActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}

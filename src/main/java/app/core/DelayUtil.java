package app.core;

import android.view.Gravity;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class DelayUtil {
    private DelayUtil() {
    }

    /** Compose's KeyEvent.type: 2 (KeyDown) for ACTION_DOWN, 1 (KeyUp) for ACTION_UP, else 0. */
    public static int typeOf(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** The same key event type under the other name the key handlers use. */
    public static int actionOf(KeyEvent event) {
        return typeOf(event);
    }

    /** The interface languages of the string table (LocalizedStrings: en, ar, ku), in the picker's order. */
    public static final String[] INTERFACE_LANGUAGES = {"en", "ar", "ku"};

    /**
     * The interface language picker. On the first run (firstChoice) it is a page of its own, later a
     * dialog over the screen with "Cancel" (onDismiss; no cancel while onDismiss is null). One button
     * a language, in its own name, the current one (language) marked; a click hands the language as
     * a SourceInfo to onSelected.
     */
    public static void LanguageSelection(String language, boolean firstChoice, Function1 onSelected,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1950463117);
        ResourceProvider texts = (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
        Runnable content = () -> {
            OverlayNodes.text(composer, texts.getString("language_title"), AppColors.textPrimary, 24f, true);
            OverlayNodes.text(composer, texts.getString("language_subtitle"), AppColors.textSecondary, 15f, false);
            for (String code : INTERFACE_LANGUAGES) {
                String name = texts.getString("language_name_" + code);
                ComposeNode option = OverlayNodes.button(composer, code.equals(language) ? "\u2713 " + name : name,
                        () -> onSelected.invoke(new SourceInfo(code)));
                option.bold = code.equals(language);
                option.modifier = option.modifier.with("testTag", "language_" + code);
            }
            if (onDismiss != null) {
                OverlayNodes.button(composer, texts.getString("language_cancel"), onDismiss);
            }
        };
        if (firstChoice || onDismiss == null) {
            ComposeNode page = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.CENTER, 0f,
                    EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("background", AppColors.surface));
            ComposeNode column = OverlayNodes.layout(MeasurePolicy.COLUMN, Gravity.CENTER_HORIZONTAL, 12f,
                    EmptyModifier.INSTANCE.with("padding", new float[]{28f, 28f, 28f, 28f}));
            composer.emit(page, () -> composer.emit(column, content));
        } else {
            OverlayNodes.dialog(composer, false, content);
        }
        composer.endRestartGroup();
    }
}

package app.core;

import kotlin.jvm.functions.Function0;

/** The settings rows of the app and a message formatter, under the name its files call. */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** A clickable row with label; a selected row is marked with a check. */
    public static void ActionRow(int changed, int defaults, String label, Function0 onClick, Composer composer,
            Modifier modifier, boolean selected) {
        ComposeNode node = new ComposeNode(ComposeNode.BUTTON);
        node.text = selected ? "\u2713 " + label : label;
        node.onClick = onClick;
        if (modifier != null) {
            node.modifier = modifier;
        }
        composer.emit(node);
    }

    /** Guava's lenientFormat: each %s takes the next argument, extra arguments go in brackets. */
    public static String lenientFormat(String template, Object... args) {
        return AppHelpers.formatMessage(template, args);
    }
}

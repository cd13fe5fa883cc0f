package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's BasicTextField as the subtitle sheet calls it: an editable field in the style given, and its placeholder. */
public final class TextInputs {
    private TextInputs() {
    }

    /** A field showing value that hands onValueChange each edit; placeholder (a composable) shows while it is empty. */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyling style,
            Object label, Object leadingIcon, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, Function2 placeholder, Composer composer, int changed) {
        ComposeNode field = new ComposeNode(ComposeNode.FIELD);
        field.text = value;
        field.singleLine = singleLine;
        field.enabled = !readOnly;
        field.onValueChange = onValueChange;
        field.modifier = modifier;
        field.color = style.color;
        if (TextUnits.rawType(style.fontSize) == TextUnits.SP) {
            field.fontSizeSp = TextUnits.rawValue(style.fontSize);
        }
        composer.emit(field);
        if (placeholder != null && (value == null || value.isEmpty())) {
            placeholder.invoke(composer, 0);
        }
    }
}

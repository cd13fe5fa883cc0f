/*
 * Text input callback in two modes: one clears a flag and forwards each new string, the other
 * accepts an edit only when its text is short enough and then stores it and forwards it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState stateRef;

    public TextChangeHandler(Function1 f, MutableState state, int t) {
        this.kind = t; this.callback = f; this.stateRef = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: { String it = (String) p1;
                MutableState t = stateRef;
                // The flag is cleared before the callback runs, so the callback already sees it as
                // false.
                t.setValue(Boolean.FALSE);
                callback.invoke(it);
                return Unit.INSTANCE;}
            default: {
                EditorConfig it = (EditorConfig) p1;
                AnnotatedText config = it.text;
                Function1 onTextChanged = this.callback;
                MutableState value = this.stateRef;
                String strC = config.text;
                // edits longer than 80 characters are ignored
                if (strC.length() <= 80) {
                    // The whole config is stored before its text is forwarded; for text of 81
                    // characters neither happens, and state and callback keep the previous edit.
                    value.setValue(it);
                    onTextChanged.invoke(config.text);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** What a text field's key commands act on (Compose's TextFieldKeyInput): selection actions, undo history, edits. */
public final class ActionHost {
    /** The field's clipboard actions: copy (update), paste (refresh) and cut (dismiss). */
    public interface Target {
        void update(boolean cancelSelection);

        void refresh();

        void dismiss();
    }

    /** The field's keyboard side: its options and actions. */
    public static final class Editor {
        public final EditorContext context = new EditorContext();
    }

    public Target target;
    /** Whether the field is single-line: then line breaks and tabs run keyboard actions instead of being typed. */
    public boolean isReady;
    public final Editor editor = new Editor();
    /** The IME action the field's keyboard shows. */
    public int cursorIndex;
    public final EditHistory history = new EditHistory();
    /** Receives each new value. */
    public Function1 onChanged;
    /** Applies edit commands to the value. */
    public final ActionContext processor = new ActionContext();

    /** Applies commands (EditCommands) to the field's value and hands on the new value. */
    public void setResult(List commands) {
        EditorConfig value = processor.toConfig(commands);
        history.push(value);
        if (onChanged != null) {
            onChanged.invoke(value);
        }
    }
}

package app.core;

import java.util.List;

/** Applies edit commands to a text field's value (Compose's EditProcessor); the result becomes the value. */
public class ActionContext {
    public EditorConfig value = new EditorConfig(0, 0L, "");

    public ActionContext() {
    }

    /** Applies commands (EditCommands) in order to the value and returns the new value. */
    public EditorConfig toConfig(List commands) {
        EditCommand.Buffer buffer = new EditCommand.Buffer(value.text.text, value.selection);
        for (Object command : commands) {
            ((EditCommand) command).applyTo(buffer);
        }
        value = new EditorConfig(new AnnotatedText(buffer.text.toString()), buffer.selection());
        return value;
    }
}

package app.core;

/** An open text input session of a field: its target editor and the edits sent to it. */
public interface TextInputSession {
    Object getTarget();

    void edit(Object operations);
}

package app.core;

import android.view.ActionMode;

/** A text selection toolbar (Compose's AndroidTextToolbar): the action mode that shows it, null while hidden. */
public final class TextToolbar {
    public ActionMode actionMode;
}

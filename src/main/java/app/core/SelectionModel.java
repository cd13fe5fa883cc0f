package app.core;

import java.util.Map;

/** A selection container's state: its handle, the selection of each selectable (by id) and what runs when the selection changes. */
public final class SelectionModel {
    public final SelectionHandle handle;
    public final Map selections;
    public final Object onSelectionChange;

    public SelectionModel(SelectionHandle handle, Map selections, Object onSelectionChange) {
        this.handle = handle;
        this.selections = selections;
        this.onSelectionChange = onSelectionChange;
    }
}

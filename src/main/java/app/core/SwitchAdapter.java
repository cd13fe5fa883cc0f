package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** The list of a consent screen with switches: its items and which of them are expanded. */
public final class SwitchAdapter {
    public ArrayList items = new ArrayList();
    public final Set expanded = new HashSet();
    public Runnable onChanged;

    /** Collapses every expanded item. */
    public void collapseAll() {
        expanded.clear();
    }

    /** Tells the list its items changed. */
    public void refresh() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}

package app.core;

import java.util.List;

/** The home customisation's stored choice: the pinned countries (items) and pinned channel ids (extraItems), in order. */
public final class ListingPage {
    public final List items;
    public final List extraItems;

    public ListingPage(List items, List extraItems) {
        this.items = items;
        this.extraItems = extraItems;
    }

    /** The pinned channel ids (extraItems), under the name the library loader reads them by. */
    public List getEntries() {
        return extraItems;
    }
}

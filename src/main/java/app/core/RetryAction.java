package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Home customisation: pins or unpins one entry (kind 0 a country code, kind 1 a channel id). The
 * pinned lists are the shown ListingPage's (items: countries, extraItems: channels); the new list is
 * stored in PageState's preferences ("pinned_countries" / "pinned_channels", joined by "|") and the
 * state gets the stored choice again.
 */
public final class RetryAction implements Function1 {
    public final PageState pageState;
    public final MutableState listing;
    public final int kind;

    public RetryAction(PageState pageState, MutableState listing, int kind) {
        this.pageState = pageState;
        this.listing = listing;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String id = (String) value;
        List pinned = pinned(listing, kind);
        if (!pinned.remove(id)) {
            pinned.add(id);
        }
        save(pageState, listing, kind, pinned);
        return Unit.INSTANCE;
    }

    /** A copy of the shown pinned list of kind (0 countries, 1 channels). */
    static List pinned(MutableState listing, int kind) {
        ListingPage page = (ListingPage) listing.getValue();
        List shown = page == null ? null : kind == 0 ? page.items : page.extraItems;
        return shown == null ? new ArrayList() : new ArrayList(shown);
    }

    /** Stores pinned as the list of kind and reloads the shown choice. */
    static void save(PageState pageState, MutableState listing, int kind, List pinned) {
        StringBuilder joined = new StringBuilder();
        for (Object entry : pinned) {
            if (joined.length() > 0) {
                joined.append('|');
            }
            joined.append(entry);
        }
        pageState.preferences.edit().putString(kind == 0 ? "pinned_countries" : "pinned_channels", joined.toString())
                .apply();
        listing.setValue(pageState.load());
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home customisation's store (MadFlixApp's HomeCustomizationStore) in the household preferences:
 * the pinned countries ("pinned_countries") and pinned channel ids ("pinned_channels"), each joined
 * by "|"; with no stored choice the countries are the defaults.
 */
public class PageState {
    /** The countries pinned before any choice (and again after a reset): Iraq. */
    public static final List defaultCountries = Collections.unmodifiableList(Collections.singletonList("IQ"));

    public final SharedPreferences preferences;

    public PageState(Context context) {
        this.preferences = new ChannelPreferences(context).prefs;
    }

    /** The stored choice: pinned countries (the defaults while none was stored) and pinned channels. */
    public ListingPage load() {
        String countries = preferences.getString("pinned_countries", null);
        return new ListingPage(countries == null ? new ArrayList(defaultCountries) : split(countries),
                split(preferences.getString("pinned_channels", "")));
    }

    private static List split(String joined) {
        List parts = new ArrayList();
        for (String part : joined.split("\\|")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }
}

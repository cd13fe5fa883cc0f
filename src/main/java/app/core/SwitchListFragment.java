package app.core;

import java.util.ArrayList;
import java.util.List;

/** The state of a consent list screen with switches: its adapter and its view model. */
public final class SwitchListFragment {
    /** The items of the screen; filter gives those whose text contains the query. */
    public static final class ViewModel {
        public final List items;

        public ViewModel(List items) {
            this.items = items;
        }

        /** The items whose text contains query, ignoring case; an empty query gives all. */
        public ArrayList filter(String query) {
            ArrayList result = new ArrayList();
            String needle = query.toLowerCase();
            for (Object item : items) {
                if (needle.isEmpty() || String.valueOf(item).toLowerCase().contains(needle)) {
                    result.add(item);
                }
            }
            return result;
        }
    }

    public SwitchAdapter switchAdapter;
    public ViewModel viewModel;
}

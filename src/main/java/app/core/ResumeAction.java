package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument actions of the home, chosen by the constructor:
 * (PageState, state, kind) moves a pinned entry (kind 0 a country, kind 1 a channel): invoke(id,
 * steps) moves it by steps places within its list (kept inside the list), stored as RetryAction
 * stores the pins;
 * (ChannelPreferences, state) sets the home's content category: invoke(category, ignored).
 */
public final class ResumeAction implements Function2 {
    public final PageState pageState;
    public final ChannelPreferences preferences;
    public final MutableState state;
    public final int kind;

    public ResumeAction(PageState pageState, MutableState listing, int kind) {
        this.pageState = pageState;
        this.preferences = null;
        this.state = listing;
        this.kind = kind;
    }

    public ResumeAction(ChannelPreferences preferences, MutableState contentCategory) {
        this.pageState = null;
        this.preferences = preferences;
        this.state = contentCategory;
        this.kind = 2;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 2) {
            state.setValue(first);
            return Unit.INSTANCE;
        }
        List pinned = RetryAction.pinned(state, kind);
        int from = pinned.indexOf(first);
        if (from >= 0 && second instanceof Number) {
            int to = Math.max(0, Math.min(pinned.size() - 1, from + ((Number) second).intValue()));
            if (to != from) {
                pinned.add(to, pinned.remove(from));
                RetryAction.save(pageState, state, kind, pinned);
            }
        }
        return Unit.INSTANCE;
    }
}

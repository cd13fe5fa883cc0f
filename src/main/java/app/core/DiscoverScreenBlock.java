/*
 * Holds the arguments of one DiscoverScreen.Discover call, so that calling invoke with a composer
 * runs that call again with the same values.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of DiscoverScreen.Discover. */
public final class DiscoverScreenBlock implements Function2 {
    public final boolean largeScreen;
    public final Function0 onBack;
    public final Function1 onOpenTitle;
    public final Function1 onTitleAction;
    public final int changed;

    public DiscoverScreenBlock(boolean largeScreen, Function0 onBack, Function1 onOpenTitle, Function1 onTitleAction, int changed) {
        this.largeScreen = largeScreen;
        this.onBack = onBack;
        this.onOpenTitle = onOpenTitle;
        this.onTitleAction = onTitleAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The second argument is not read. The saved changed flags are passed on with their low
        // bit set, so 0b100 becomes 0b101.
        DiscoverScreen.Discover(largeScreen, onBack, onOpenTitle, onTitleAction, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Lambda that fills a ScreenScope in a fixed order: a header, a body, a home section only when the
 * route is "home", and a row section. After those come either one lazy item per entry of items or
 * a single empty-state header. Each section is wrapped in a ModifierSlot with its own key lambda.
 * The constructor only stores the values each section receives.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function1 {
    public final Function1 onSettings;
    public final Channel palette;
    public final List items;
    public final SourceFlags extras;
    /**
     * Read only by the empty-state header, so it has no effect when items is non-empty.
     */
    public final boolean showBanner;
    public final Function1 onPromo;
    public final String route;
    public final Map labels;
    public final Function2 onItemClick;
    /**
     * Used only by the per-item content, like extras, onSearch, onSettings and labels, so these
     * have no effect when items is empty.
     */
    public final Set selected;
    public final Set expanded;
    public final boolean showAll;
    public final Function1 onSearch;
    public final String title;
    public final Function1 onBack;
    public final Function1 onHome;

    public ScreenContentRenderer(String route, List items, String title, Function1 onBack, boolean showAll, Channel palette, Set expanded, Function2 onItemClick, Function1 onPromo, Function1 onHome, boolean showBanner, Set selected, SourceFlags extras, Function1 onSearch, Function1 onSettings, Map labels) {
        this.route = route;
        this.items = items;
        this.title = title;
        this.onBack = onBack;
        this.showAll = showAll;
        this.palette = palette;
        this.expanded = expanded;
        this.onItemClick = onItemClick;
        this.onPromo = onPromo;
        this.onHome = onHome;
        this.showBanner = showBanner;
        this.selected = selected;
        this.extras = extras;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.labels = labels;
    }

    @Override
    public Object invoke(Object obj) {
        ScreenScope scope = (ScreenScope) obj;
        scope.getClass();
        KeyLambda headerKey = new KeyLambda(7);
        // The header receives the title, the showAll flag and the back callback.
        SectionHeader header = new SectionHeader(this.title, this.showAll, 0, this.onBack);
        ScreenScope.item(scope, null, headerKey, new ModifierSlot(-400467492, header, true), 5);
        KeyLambda bodyKey = new KeyLambda(10);
        SectionBody body = new SectionBody(this.palette, this.route, this.showAll, this.expanded, this.onItemClick, this.items, this.onPromo);
        ScreenScope.item(scope, null, bodyKey, new ModifierSlot(1847653843, body, true), 5);
        // The comparison is exact and case-sensitive, so a route of "Home" gets no home section.
        if (this.route.equals("home")) {
            KeyLambda homeKey = new KeyLambda(11);
            HomeSection homeSection = new HomeSection(this.onHome, this.showAll);
            ScreenScope.item(scope, null, homeKey, new ModifierSlot(-1970428169, homeSection, true), 5);
        }
        KeyLambda rowKey = new KeyLambda(12);
        RowSection rowSection = new RowSection(this.showAll, this.items, this.route, this.title);
        ScreenScope.item(scope, null, rowKey, new ModifierSlot(1543796308, rowSection, true), 5);
        List list = this.items;
        // The early return means the per-item rows and the empty-state header never appear
        // together.
        if (!list.isEmpty()) {
            KeyLambda itemKey = new KeyLambda(8);
            // The size is read once, and the item and type lambdas are built over that same list.
            int size = list.size();
            ItemLambda itemsProvider = new ItemLambda(7, itemKey, list);
            TypeLambda itemType = new TypeLambda(list, 5);
            ItemsContent itemsContent = new ItemsContent(this.items, this.expanded, this.selected, this.showAll, this.extras, this.onSearch, this.onItemClick, this.items, this.onPromo, this.onSettings, this.labels);
            scope.items(size, itemsProvider, itemType, new ModifierSlot(-1117249557, itemsContent, true));
            return Unit.INSTANCE;
        }
        KeyLambda emptyKey = new KeyLambda(13);
        // The empty state is built from the route, title and showBanner flag.
        SectionHeader emptyHeader = new SectionHeader(1, this.route, this.title, this.showBanner);
        ScreenScope.item(scope, null, emptyKey, new ModifierSlot(648964142, emptyHeader, true), 5);
        return Unit.INSTANCE;
    }
}

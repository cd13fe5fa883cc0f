package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One tab of the channel directory (DeferredBlock kind 0): kind 0 the countries, kind 1 the
 * categories, labelled labelOf(route) and opening it with onSelect(route); countries says which
 * one is shown (marked). ComposeLambda3 kind 3 restarts it (run).
 */
public final class SectionContent implements Function2 {
    public final boolean countries;
    public final Function1 onSelect;
    public final Function1 labelOf;
    public final int kind;

    public SectionContent(boolean countries, Function1 onSelect, Function1 labelOf, int kind) {
        this.countries = countries;
        this.onSelect = onSelect;
        this.labelOf = labelOf;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String route = kind == 0 ? "countries" : "categories";
        String mark = countries == (kind == 0) ? "\u25B8 " : "";
        HomeContent.button((Composer) composer, mark + labelOf.invoke(route), () -> onSelect.invoke(route),
                EmptyModifier.INSTANCE.with("testTag", "directory_" + route));
        return Unit.INSTANCE;
    }

    /** Composes this section again (its restart). */
    public void run(SectionItem item, Composer composer, int changed) {
        invoke(composer, changed);
    }
}

/*
 * A read-only List view over the given list: get and size delegate to it, so later changes to that
 * list show through.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

/** Compose's LocaleList: an ordered list of text locales. */
public final class TextLocaleList extends AbstractList<TextLocale> {
    public final List<TextLocale> locales;

    public TextLocaleList(List<TextLocale> locales) {
        this.locales = locales;
    }

    @Override
    public TextLocale get(int index) {
        return locales.get(index);
    }

    @Override
    public int size() {
        return locales.size();
    }
}

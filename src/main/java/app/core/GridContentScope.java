package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The scope of a lazy grid's content (Compose's LazyGridScope): item and items register cells,
 * and the grid composes every registered cell in order.
 */
public final class GridContentScope {
    private final List<Object[]> cells = new ArrayList<>();

    /** One cell; content is a composable of the item scope (scope, composer, changed). */
    public void item(Object key, Object span, Object contentType, Function3 content) {
        cells.add(new Object[]{key, content, -1});
    }

    /** count cells; itemContent is a composable of the item scope and the index. */
    public void items(int count, Function1 key, Object span, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) {
            cells.add(new Object[]{key == null ? null : key.invoke(i), itemContent, i});
        }
    }

    /** Composes the registered cells under the current node. */
    void compose(Composer composer) {
        for (int i = 0; i < cells.size(); i++) {
            Object[] cell = cells.get(i);
            composer.startGroup(207, cell[0] != null ? cell[0] : i);
            int index = (Integer) cell[2];
            if (index < 0) {
                ((Function3) cell[1]).invoke(this, composer, 0);
            } else {
                ((Function4) cell[1]).invoke(this, index, composer, 0);
            }
            composer.endGroup();
        }
    }
}

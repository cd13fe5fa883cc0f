package app.core;

import java.util.List;

/** A measure policy: of a subcompose layout over the measurables its slot gave, or of a lazy layout's items. */
public interface ItemMeasurer {
    Object measure(ScopedFlowProvider scope, List measurables, long constraints);

    Object measure(ItemMeasureContent content, long constraints);
}

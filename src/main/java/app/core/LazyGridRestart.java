/*
 * Holds every argument of one LazyVerticalGrid call so the grid can be composed again with the
 * same inputs. invoke takes the composer from its first argument and passes the stored values to
 * AppHelpers.LazyVerticalGrid.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.LazyVerticalGrid with its arguments. */
public final class LazyGridRestart implements Function2 {
    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final VerticalArrangement verticalArrangement;
    public final HorizontalArrangement horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * changedFlags and defaultFlags are bit masks that are handed to LazyVerticalGrid along with
     * the other arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LazyGridRestart(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
            VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changedFlags, int defaultFlags) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored. changedFlags is passed with its lowest bit set
        // (changedFlags | 1), and defaultFlags is passed unchanged, so every restart sends the
        // same masks.
        AppHelpers.LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
                flingBehavior, userScrollEnabled, overscrollEffect, content, (Composer) composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Defaults and helpers for a lazy list. It holds a shared empty provider and a DEFAULT_STATE
 * measure built once with zero sizes, horizontal orientation and empty content. It also provides
 * an offset calculation and a composable that remembers a saveable FeedSource.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public abstract class LazyListDefaults {
    public static final EmptyProvider EMPTY_PROVIDER = new EmptyProvider(0);
    public static final LazyMeasure DEFAULT_STATE;

    static {
        RegionUri emptyRegion = RegionUri.EMPTY;
        EmptyMeasureResult emptyMeasureResult = new EmptyMeasureResult(2);
        ScopeHolder scopeHolder = Launcher.create(DispatcherDefaults.DEFAULT);
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        DEFAULT_STATE = new LazyMeasure(0, 0, 0, Orientation.Horizontal, 0, 0, 0, emptyRegion, emptyMeasureResult, scopeHolder, EMPTY_PROVIDER, constraints);
    }

    /**
     * Computes i * (itemSize + spacing), subtracts startPadding, adds endPadding and subtracts one
     * spacing, then subtracts the main-axis size and floors the result at 0. The main-axis size is
     * the upper 32 bits of packedSize when horizontal and the lower 32 bits otherwise. Example:
     * itemSize 100, spacing 10, no padding, i 5 and width 300 give 540 - 300 = 240.
     */
    public static final long computeItemOffset(LazyMeasure lazyMeasure, int i) {
        int i2 = lazyMeasure.spacing;
        long j = (long) i * (lazyMeasure.itemSize + i2) + (-lazyMeasure.startPadding) + lazyMeasure.endPadding - i2;
        int i3 = (int) (lazyMeasure.orientation == Orientation.Horizontal ? lazyMeasure.packedSize() >> 32 : lazyMeasure.packedSize() & 4294967295L);
        lazyMeasure.scope.getClass();
        long j2 = j - (i3 - CommonHelpers.clamp(0, 0, i3));
        if (j2 < 0) {
            return 0L;
        }
        return j2;
    }

    /**
     * The factory is rebuilt on first composition or when i changes; rememberSaveable uses it only
     * when no saved FeedSource exists. function0 is written into the result on every call, so the
     * result always holds the newest lambda.
     */
    public static final FeedSource rememberCachedItem(int i, Function0 function0, Composer composer) {
        Object[] objArr = new Object[0];
        ValueHolder saver = FeedSource.H;
        boolean changed = composer.changed(i) | composer.changed(0.0f);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new CachedItemFactory(i, function0);
            composer.updateRememberedValue(rememberedValue);
        }
        FeedSource feedSource = (FeedSource) SaveableHelpers.rememberSaveable(objArr, (Function0) rememberedValue, composer, 0);
        feedSource.functionState.setValue(function0);
        return feedSource;
    }
}

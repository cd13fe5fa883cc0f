package app.core;

/** Composables of the UI facade. */
public final class KeyNavigation {
    private KeyNavigation() {
    }

    /**
     * Compose's BackHandler(enabled, onBack) as a restartable composable: the (enabled, action)
     * composable whose restart is ActionInvoker2 variant 0. While enabled, back presses call onBack.
     */
    public static void Render(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-361453782);
        BackHandler.register(enabled, onBack, c);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionInvoker2(enabled, onBack, changed, 0);
        }
    }

    /** An empty box with the modifier (sized and focusable by it); restarts through LambdaDispatcher case 5. */
    public static void content(ComposeState modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1977734045);
        ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
        box.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0.0f);
        box.modifier = modifier;
        c.emit(box);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaDispatcher(modifier, 5);
        }
    }

    /**
     * Moves the focused item of a list or grid by D-pad: direction -1 (up) or 1 (down), by rows of
     * columns items. repeat is how often the key repeated quickly (or a fixed page size): a row at
     * first, then a row more for every three repeats, so holding a key speeds up. Past either end
     * the move wraps when wrapAround, else goes as far as the list goes; at the end itself it does
     * nothing and returns false, so the key goes on to the next focus target. Otherwise it records the time in
     * selectionTime and hands the new item's id (a channel's id, else the item as text) to onSelect;
     * the item with that id asks for focus (focusRequest), and the list scrolls to it with the focus.
     * scope, listState, tag and extras are the list's scroll scope, state, name and per-id extras:
     * the stand-in's lists scroll by focus, so this move needs none of them.
     */
    public static boolean moveFocus(boolean wrapAround, java.util.List items, int currentIndex, CoroutineScopeRef scope,
            ActionTimestamp selectionTime, String tag, kotlin.jvm.functions.Function1 onSelect, ItemLayoutConfig listState,
            int columns, java.util.Map extras, int direction, int repeat) {
        int size = items == null ? 0 : items.size();
        if (size == 0) {
            return false;
        }
        int rows = Math.max(1, repeat / 3);
        int step = Math.max(1, columns);
        int target = currentIndex + direction * rows * step;
        if (target < 0 || target >= size) {
            if (wrapAround) {
                target = ((target % size) + size) % size;
            } else {
                // As far as the list goes in the same column; a shorter last row ends at the last item.
                while (rows > 0 && (currentIndex + direction * rows * step < 0 || currentIndex + direction * rows * step >= size)) {
                    rows--;
                }
                target = currentIndex + direction * rows * step;
                if (rows == 0 && direction > 0 && currentIndex / step < (size - 1) / step) {
                    target = size - 1;
                }
            }
        }
        if (target == currentIndex) {
            return false;
        }
        Object item = items.get(target);
        selectionTime.set(android.os.SystemClock.elapsedRealtime());
        onSelect.invoke(item instanceof Channel ? ((Channel) item).id : String.valueOf(item));
        return true;
    }
}

package app.core;

/** Composables of the UI facade. */
public final class KeyNavigation {
    private KeyNavigation() {
    }

    /** The key bindings the facade adds by default: none (BackgroundTaskLambda kind 2 reads it unused). */
    public static final java.util.List defaults = java.util.Collections.emptyList();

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

    /** A row of small labels (the walkthrough's chips); larger on a TV (tv). */
    public static void Chips(java.util.List labels, boolean tv, Composer composer, int changed) {
        ComposeNode row = new ComposeNode(ComposeNode.LAYOUT);
        row.policy = new MeasurePolicy(MeasurePolicy.ROW, android.view.Gravity.START, 8.0f);
        row.modifier = EmptyModifier.INSTANCE.with("padding", new float[]{0, 12, 0, 0});
        composer.emit(row, () -> {
            for (Object label : labels) {
                ComposeNode chip = ComposeNode.text(String.valueOf(label));
                chip.fontSizeSp = tv ? 14 : 12;
                chip.color = ColorKt.textHint;
                chip.modifier = EmptyModifier.INSTANCE.with("background", ColorKt.surface)
                        .with("padding", new float[]{10, 4, 10, 4});
                composer.emit(chip);
            }
        });
    }

    /**
     * A button with label that runs onClick; primary marks the main action. modifier (may be null)
     * adds to the button's own.
     */
    public static void Button(int changed, int defaults, String label, kotlin.jvm.functions.Function0 onClick, Composer composer,
            Modifier modifier, boolean primary) {
        ComposeNode button = new ComposeNode(ComposeNode.BUTTON);
        button.text = label;
        button.onClick = onClick;
        button.bold = primary;
        button.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.emit(button);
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
        int rows = Math.max(1, 1 + repeat / 3);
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

    /**
     * A home category tile (Sports, Arabic, Kids): its hero image (a drawable resource), its label
     * and its channel count; a click runs action. The selected tile has the accent background.
     */
    public static void CategoryTile(String id, String label, int count, int heroImage, boolean selected,
            kotlin.jvm.functions.Function0 action, Composer composer, int changed) {
        ComposeNode tile = new ComposeNode(ComposeNode.LAYOUT);
        tile.policy = new MeasurePolicy(MeasurePolicy.COLUMN, 0, 4.0f);
        tile.modifier = EmptyModifier.INSTANCE.with("width", 180.0f).with("padding", new float[]{6, 6, 6, 6})
                .with("background", selected ? ColorKt.accent : ColorKt.surface).with("clickable", action)
                .with("focusable", Boolean.TRUE).with("contentDescription", label).with("testTag", "category_" + id);
        composer.emit(tile, () -> {
            ComposeNode image = new ComposeNode(ComposeNode.IMAGE);
            image.image = heroImage;
            image.text = label;
            image.modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("height", 90.0f);
            composer.emit(image);
            ComposeNode name = ComposeNode.text(label);
            name.color = ColorKt.textHint;
            name.fontSizeSp = 16;
            name.bold = true;
            composer.emit(name);
            ComposeNode total = ComposeNode.text(String.valueOf(count));
            total.color = ColorKt.textMuted;
            total.fontSizeSp = 13;
            total.modifier = EmptyModifier.INSTANCE.with("testTag", "category_count_" + id);
            composer.emit(total);
        });
    }

    /**
     * A home-customisation card that leads on: its title, its help text (body) and a button with
     * label that runs onClick; larger on a TV (large). modifier (may be null) adds to the card's own.
     */
    public static void resetDialog(String title, String body, String label, kotlin.jvm.functions.Function0 onClick, boolean large,
            Modifier modifier, Composer composer, int changed) {
        ComposeNode card = new ComposeNode(ComposeNode.LAYOUT);
        card.policy = new MeasurePolicy(MeasurePolicy.COLUMN, android.view.Gravity.START, 6.0f);
        card.modifier = (modifier == null ? EmptyModifier.INSTANCE : modifier).with("fillMaxWidth", 1.0f)
                .with("background", AppColors.card).with("padding", new float[]{16, 12, 16, 12});
        composer.emit(card, () -> {
            HomeContent.text(composer, title, AppColors.textPrimary, large ? 20 : 16, true, EmptyModifier.INSTANCE);
            HomeContent.text(composer, body, AppColors.textSecondary, large ? 14 : 12, false, EmptyModifier.INSTANCE);
            HomeContent.button(composer, label, onClick, EmptyModifier.INSTANCE.with("focusable", Boolean.TRUE));
        });
    }

    /** resetDialog with the parameters in the order the country and channel cards pass them. */
    public static void navigationButton(int changed, String title, String body, String label, kotlin.jvm.functions.Function0 onClick,
            Composer composer, boolean large) {
        resetDialog(title, body, label, onClick, large, null, composer, changed);
    }

    /**
     * A confirmation's content: title, body and the confirm button (label, enabled or not) that
     * runs onConfirm.
     */
    public static void showDialog(int changed, String title, String body, String confirm, kotlin.jvm.functions.Function0 onConfirm,
            Composer composer, boolean enabled) {
        OverlayNodes.text(composer, title, AppColors.textPrimary, 20f, true);
        OverlayNodes.text(composer, body, AppColors.textSecondary, 15f, false);
        ComposeNode button = new ComposeNode(ComposeNode.BUTTON);
        button.text = confirm;
        button.onClick = onConfirm;
        button.enabled = enabled;
        button.modifier = EmptyModifier.INSTANCE.with("focusable", Boolean.TRUE);
        composer.emit(button);
    }

    /** A navigation header: its title as a text node. */
    public static void navigationHeader(String title, ComposeState modifier, Composer composer, int changed) {
        ComposeNode header = ComposeNode.text(title);
        header.modifier = modifier;
        composer.emit(header);
    }
}

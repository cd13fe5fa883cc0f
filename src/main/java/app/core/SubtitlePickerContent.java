/*
 * Renders a subtitle picker as composable content. When invoked with a composer and change bits,
 * it draws one of two layouts: a compact timing panel, or a scrolling sheet of tracks and
 * languages. Which one is drawn depends on the Boolean in timingMode and on whether a current
 * track id is set. Fixed inputs and callbacks arrive through the constructor, while the changing
 * UI state lives in StateBox fields that the callbacks created here read and write. Those
 * callbacks are cached in the composer's remembered slots and rebuilt only when the values they
 * capture change. The sheet lists tracks flat, or grouped by language above eight, then adds an
 * optional language search and an expanded-only footer.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitlePickerContent implements Function2 {
    /**
     * Picks the wide layout. The sheet width is capped at 560 instead of 420, and the footer with
     * Servers and Player settings is emitted only when this is true.
     */
    public final boolean expanded;
    /**
     * Id of the track in use. When TextUtil.isBlank says it is blank, Off is marked selected and
     * the timing entry is hidden. Inside an expanded group it is compared with equals, so it must
     * be non-null there.
     */
    public final String currentTrackId;
    /**
     * Upper bound passed to heightIn for the sheet. Taller content scrolls inside that bound.
     */
    public final float maxHeight;
    /**
     * Holds a Boolean. When it is true and a track is active, the timing panel replaces the whole
     * sheet. Its value also keys the view effect and the focus effect.
     */
    public final StateBox timingMode;
    public final FocusHandle focusHandle;
    /**
     * Shown in place of the built-in hint text in both layouts. A blank value falls back to that
     * hint.
     */
    public final String statusMessage;
    /**
     * Subtitle offset in milliseconds. The panel header shows it in seconds with a sign and one
     * decimal.
     */
    public final long delayMillis;
    public final Function0 onClose;
    /**
     * Shared by the four step chips. Each chip wraps it in its own DelayCallback.
     */
    public final Function1 onDelay;
    public final Function0 onAutoSync;
    public final Function0 onReset;
    public final Function0 onOff;
    /**
     * Iterated as SubtitleTrack items. A count above eight switches the sheet from a flat list to
     * language groups.
     */
    public final List tracks;
    /**
     * When non-blank, a "Finding" line appears under the language field. Every language chip
     * callback also captures this value.
     */
    public final String searchingLanguage;
    /**
     * Holds the String typed into the track search field, which filters the language groups.
     */
    public final StateBox trackQuery;
    /**
     * Only its language is read, to highlight the matching group chip. A null value highlights no
     * group.
     */
    public final SubtitleTrack selectedTrack;
    public final Function1 onTrack;
    /**
     * Holds the language key of the group whose tracks are listed under it.
     */
    public final StateBox expandedGroup;
    /**
     * Holds a Boolean that shows or hides the language search field and its list.
     */
    public final StateBox showMoreLanguages;
    /**
     * Holds the String used to filter the language list.
     */
    public final StateBox languageQuery;
    public final Function1 onSearchLanguage;
    public final Function0 onServers;
    public final Function0 onPlayerSettings;

    public SubtitlePickerContent(boolean expanded, String currentTrackId, float maxHeight, StateBox timingMode,
            FocusHandle focusHandle, String statusMessage, long delayMillis, Function0 onClose, Function1 onDelay,
            Function0 onAutoSync, Function0 onReset, Function0 onOff, List tracks, String searchingLanguage,
            StateBox trackQuery, SubtitleTrack selectedTrack, Function1 onTrack, StateBox expandedGroup,
            StateBox showMoreLanguages, StateBox languageQuery, Function1 onSearchLanguage, Function0 onServers,
            Function0 onPlayerSettings) {
        this.expanded = expanded;
        this.currentTrackId = currentTrackId;
        this.maxHeight = maxHeight;
        this.timingMode = timingMode;
        this.focusHandle = focusHandle;
        this.statusMessage = statusMessage;
        this.delayMillis = delayMillis;
        this.onClose = onClose;
        this.onDelay = onDelay;
        this.onAutoSync = onAutoSync;
        this.onReset = onReset;
        this.onOff = onOff;
        this.tracks = tracks;
        this.searchingLanguage = searchingLanguage;
        this.trackQuery = trackQuery;
        this.selectedTrack = selectedTrack;
        this.onTrack = onTrack;
        this.expandedGroup = expandedGroup;
        this.showMoreLanguages = showMoreLanguages;
        this.languageQuery = languageQuery;
        this.onSearchLanguage = onSearchLanguage;
        this.onServers = onServers;
        this.onPlayerSettings = onPlayerSettings;
    }

    /**
     * Emits the picker into the composer and returns Unit on every path. The timing branch closes
     * its own nodes and returns early, so the panel and the sheet are never emitted together. When
     * composer.shouldExecute declines, the body is skipped through skipToGroupEnd.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        RoundedShape rectangle = BasicShapes.rectangle;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        VerticalAlignment top = Alignments.top;
        VerticalAlignment centerVertically = Alignments.verticalAlignment;
        HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
        HorizontalAlignmentValue start = Alignments.START;
        // The low bits of changedArg are handed to composer.shouldExecute. When it returns false,
        // control jumps straight to skipToGroupEnd at the bottom.
        boolean shouldRender = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        kotlin.Unit unit = UnitResult.INSTANCE;
        if (shouldRender) {
            // The disposable effect is keyed on the host view and the current timing flag, so it
            // reruns when either one changes. Its callback is rebuilt only when a different view
            // instance is seen.
            View view = (View) composer.consume(CompositionLocals.localView);
            StateBox timingMode = this.timingMode;
            Boolean timingValue = (Boolean) timingMode.getValue();
            boolean viewChanged = composer.changedInstance(view);
            Object viewEffect = composer.rememberedValue();
            // Marks a remembered slot that has never been filled. Each cached callback below is
            // built when its inputs changed or its slot still holds this marker.
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (viewChanged || viewEffect == empty) {
                viewEffect = new ViewCallback(9, view, timingMode);
                composer.updateRememberedValue(viewEffect);
            }
            Effects.disposableEffect2(view, timingValue, (Function1) viewEffect, composer);
            InputService inputService = (InputService) composer.consume(PlatformLocals.inputLocal);
            Boolean focusKey = (Boolean) timingMode.getValue();
            boolean expanded = this.expanded;
            // The non-short-circuit | makes both change checks run on every pass. The
            // SheetFocusEffect is rebuilt when expanded or the input service instance changes. The
            // launched effect itself is keyed on the timing flag.
            boolean focusChanged = composer.changed(expanded) | composer.changedInstance(inputService);
            Object focusEffect = composer.rememberedValue();
            FocusHandle focusHandle = this.focusHandle;
            if (focusChanged || focusEffect == empty) {
                focusEffect = new SheetFocusEffect(expanded, inputService, focusHandle, null);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect(focusKey, (Function2) focusEffect, composer);
            boolean showTiming = (Boolean) timingMode.getValue();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            String currentTrackId = this.currentTrackId;
            String statusMessage = this.statusMessage;
            Function0 onClose = this.onClose;
            // Width cap for the sheet when expanded. Otherwise 420 is used.
            float wideWidth = 560.0F;
            // Timing panel, shown while a track is active and timing mode is on
            if (showTiming && !TextUtil.isBlank(currentTrackId)) {
                // The panel nests a box, a column and three rows. Each startNode is matched by an
                // end(true), and this replace group is closed last with end(false) before the
                // return.
                composer.startReplaceGroup(-747236315);
                Modifier boxModifier = Paddings.symmetric(SizeModifiers.fillMaxSize, 12.0F, 8.0F);
                MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle boxLocals = composer.currentLocals();
                Modifier boxMaterialized = ComposeHelper.materialize(composer, boxModifier);
                NodeFactory constructor = ComposeSlots.CONSTRUCTOR;
                // On the first composition a new node is created, and on later passes the existing
                // node is reused. Either way, its measure policy, locals, key hash and modifier
                // are then set on it.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
                ComposeHelper.set(boxPolicy, setMeasurePolicy, composer);
                ComposeSetter setLocalMap = ComposeSlots.SET_LOCAL_MAP;
                ComposeHelper.set(boxLocals, setLocalMap, composer);
                Integer boxKey = boxKeyHash;
                ComposeSetter setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
                ComposeHelper.set(boxKey, setKeyHash, composer);
                ComposeModifier keyHashUpdater = ComposeSlots.MODIFIER_SLOT;
                ComposeHelper.applyKeyHash(composer, keyHashUpdater);
                ComposeSetter setModifier = ComposeSlots.SET_MODIFIER;
                ComposeHelper.set(boxMaterialized, setModifier, composer);
                // Order matters in this chain. The width is capped at 560 and then filled, and the
                // clip to 14-radius corners comes before the background so the fill is rounded. A
                // 1-wide outline border follows, then 12 of inner padding.
                Modifier panelModifier = Paddings.all(KeyBindingsHolder.border(Backgrounds.background(KeyBindingsHolder.clip(
                        SizeModifiers.fillWidth(SizeModifiers.widthMax(modifier, 560.0F), 1.0F), DpFactory.rounded(14.0F)),
                        ColorValues.of(3943763981L), rectangle), 1.0F, PaletteColors.outline, DpFactory.rounded(14.0F)),
                        12.0F);
                MeasurePolicy panelPolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)),
                        start, composer, 6);
                int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle panelLocals = composer.currentLocals();
                Modifier panelMaterialized = ComposeHelper.materialize(composer, panelModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(panelPolicy, setMeasurePolicy, composer);
                ComposeHelper.set(panelLocals, setLocalMap, composer);
                KeyBuilder.applyCompositeKey(panelKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                ComposeHelper.set(panelMaterialized, setModifier, composer);
                Modifier headerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                MeasurePolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle headerLocals = composer.currentLocals();
                Modifier headerMaterialized = ComposeHelper.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(headerPolicy, setMeasurePolicy, composer);
                ComposeHelper.set(headerLocals, setLocalMap, composer);
                KeyBuilder.applyCompositeKey(headerKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                ComposeHelper.set(headerMaterialized, setModifier, composer);
                // The delay is divided by 1000.0 so fractions survive, then formatted with a
                // forced sign. For example, -1500 gives "-1.5" and 2000 gives "Subtitle timing
                // +2.0s". String.format uses the default locale, so the decimal separator follows
                // the device.
                TextViews.text(TextJoin.concat("Subtitle timing  ",
                        String.format("%+.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.delayMillis / 1000.0)}, 1)), "s"),
                        null, PaletteColors.onSurface, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131058);
                // Done uses the same onClose as the sheet's Close chip.
                Utils.SelectableChipLabel(54, 4, "Done", onClose, composer, null, false);
                composer.end(true);
                // A row of four equally weighted step chips, each of which feeds onDelay.
                Modifier stepRowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                MeasurePolicy stepRowPolicy = Rows.measurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int stepRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle stepRowLocals = composer.currentLocals();
                Modifier stepRowMaterialized = ComposeHelper.materialize(composer, stepRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(stepRowPolicy, setMeasurePolicy, composer);
                ComposeHelper.set(stepRowLocals, setLocalMap, composer);
                KeyBuilder.applyCompositeKey(stepRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                ComposeHelper.set(stepRowMaterialized, setModifier, composer);
                Modifier minusFiveModifier = new Spacing(1.0F, true);
                Function1 onDelay = this.onDelay;
                // Each step callback is rebuilt only when onDelay changes. The int given to
                // DelayCallback is the only thing that tells the four chips apart.
                boolean minusFiveChanged = composer.changed(onDelay);
                Object minusFive = composer.rememberedValue();
                if (minusFiveChanged || minusFive == empty) {
                    minusFive = new DelayCallback(onDelay, 28);
                    composer.updateRememberedValue(minusFive);
                }
                Utils.SelectableChipLabel(54, 0, "\u22125s", (Function0) minusFive, composer, minusFiveModifier, false);
                // In this layout focusHandle is attached to the −0.5s chip, while in the sheet it
                // sits on the Off chip. This gives each layout exactly one focus target.
                Modifier minusHalfModifier = JsonUtils.focusRequester(new Spacing(1.0F, true), focusHandle);
                boolean minusHalfChanged = composer.changed(onDelay);
                Object minusHalf = composer.rememberedValue();
                if (minusHalfChanged || minusHalf == empty) {
                    minusHalf = new DelayCallback(onDelay, 29);
                    composer.updateRememberedValue(minusHalf);
                }
                Utils.SelectableChipLabel(54, 0, "\u22120.5s", (Function0) minusHalf, composer, minusHalfModifier, false);
                Modifier plusHalfModifier = new Spacing(1.0F, true);
                boolean plusHalfChanged = composer.changed(onDelay);
                Object plusHalf = composer.rememberedValue();
                if (plusHalfChanged || plusHalf == empty) {
                    plusHalf = new DelayCallback(onDelay, 0);
                    composer.updateRememberedValue(plusHalf);
                }
                Utils.SelectableChipLabel(54, 0, "+0.5s", (Function0) plusHalf, composer, plusHalfModifier, false);
                Modifier plusFiveModifier = new Spacing(1.0F, true);
                boolean plusFiveChanged = composer.changed(onDelay);
                Object plusFive = composer.rememberedValue();
                if (plusFiveChanged || plusFive == empty) {
                    plusFive = new DelayCallback(onDelay, 1);
                    composer.updateRememberedValue(plusFive);
                }
                Utils.SelectableChipLabel(54, 0, "+5s", (Function0) plusFive, composer, plusFiveModifier, false);
                composer.end(true);
                MeasurePolicy actionRowPolicy = Rows.measurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int actionRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle actionRowLocals = composer.currentLocals();
                Modifier actionRowMaterialized = ComposeHelper.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(actionRowPolicy, setMeasurePolicy, composer);
                ComposeHelper.set(actionRowLocals, setLocalMap, composer);
                KeyBuilder.applyCompositeKey(actionRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                ComposeHelper.set(actionRowMaterialized, setModifier, composer);
                Utils.SelectableChipLabel(54, 4, "Auto-sync", this.onAutoSync, composer, null, false);
                Utils.SelectableChipLabel(54, 4, "Reset", this.onReset, composer, null, false);
                // Remembered with no change check, so the callback built on the first composition
                // is reused and keeps the timingMode box it captured then.
                Object showLanguages = composer.rememberedValue();
                if (showLanguages == empty) {
                    showLanguages = new StateToggleCallback(timingMode, 1);
                    composer.updateRememberedValue(showLanguages);
                }
                Utils.SelectableChipLabel(3126, 4, "Languages", (Function0) showLanguages, composer, null, false);
                composer.end(true);
                // Falls back to a fixed usage hint when statusMessage is blank.
                TextViews.text(TextUtil.isBlank(statusMessage) ? "\u2212 earlier \u00b7 + later. Playback stays visible while you adjust." : statusMessage, null,
                        ColorKt.textMuted, TextUnits.sp(11), null, 0L, null, 0L, 0, false, 2, 0, null, null, composer,
                        3456, 3072, 122866);
                // Closes the column, then the box, then the replace group, in reverse order of
                // opening.
                composer.end(true);
                composer.end(true);
                composer.end(false);
                return unit;
            }
            // An empty replace group stands in for the panel when it is not shown.
            composer.startReplaceGroup(-750673936);
            composer.end(false);
            // Chain order: 16 outer padding, a width cap of 420 or 560, then fill width. Next, the
            // height is held between 0 and maxHeight, with the rounded clip before the background
            // and then the border. The vertical scroll comes last, with 18 of padding inside it so
            // the padding scrolls with the content.
            Modifier sheetModifier = Paddings.all(ScrollHelpers.verticalScroll(KeyBindingsHolder.border(Backgrounds.background(
                    KeyBindingsHolder.clip(SizeModifiers.heightIn(SizeModifiers.fillWidth(SizeModifiers.widthMax(Paddings.all(modifier, 16.0F),
                    !expanded ? 420.0F : wideWidth), 1.0F), 0.0F, this.maxHeight, 1), DpFactory.rounded(18.0F)),
                    ColorValues.of(4279308301L), rectangle), 1.0F, PaletteColors.outline, DpFactory.rounded(18.0F)),
                    ScrollHelpers.rememberScrollState(composer), true), 18.0F);
            // The sheet column spaces its children 10 apart. Everything down to the final endNode
            // is emitted inside this node.
            MeasurePolicy sheetPolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentLambda(17)), start,
                    composer, 6);
            int sheetKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle sheetLocals = composer.currentLocals();
            Modifier sheetMaterialized = ComposeHelper.materialize(composer, sheetModifier);
            NodeFactory constructor = ComposeSlots.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            ComposeHelper.set(sheetPolicy, setMeasurePolicy, composer);
            ComposeSetter setLocalMap = ComposeSlots.SET_LOCAL_MAP;
            ComposeHelper.set(sheetLocals, setLocalMap, composer);
            Integer sheetKey = sheetKeyHash;
            ComposeSetter setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
            ComposeHelper.set(sheetKey, setKeyHash, composer);
            ComposeModifier keyHashUpdater = ComposeSlots.MODIFIER_SLOT;
            ComposeHelper.applyKeyHash(composer, keyHashUpdater);
            ComposeSetter setModifier = ComposeSlots.SET_MODIFIER;
            ComposeHelper.set(sheetMaterialized, setModifier, composer);
            Modifier headerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            MeasurePolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle headerLocals = composer.currentLocals();
            Modifier headerMaterialized = ComposeHelper.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(headerPolicy, setMeasurePolicy, composer);
            ComposeHelper.set(headerLocals, setLocalMap, composer);
            KeyBuilder.applyCompositeKey(headerKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            ComposeHelper.set(headerMaterialized, setModifier, composer);
            // Header row: the title on the start side and Close on the end side, because of the
            // space-between arrangement.
            TextViews.text("Subtitles", null, PaletteColors.onSurface, TextUnits.sp(20), WeightValue.semiBold, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026);
            Utils.SelectableChipLabel(54, 4, "Close", onClose, composer, null, false);
            composer.end(true);
            TextViews.text(TextUtil.isBlank(statusMessage) ? "Choose a language or search for more subtitles" : statusMessage,
                    null, ColorKt.textMuted, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            // Off is selected exactly when currentTrackId is blank, and it receives the sheet's
            // focus target.
            boolean offSelected = TextUtil.isBlank(currentTrackId);
            Modifier offModifier = JsonUtils.focusRequester(modifier, focusHandle);
            Utils.SelectableChipLabel(6, 0, "Off", this.onOff, composer, offModifier, offSelected);
            // The entry into timing mode exists only with an active track, which matches the
            // panel's own condition. Otherwise an empty group takes its place.
            if (!TextUtil.isBlank(currentTrackId)) {
                composer.startReplaceGroup(548252987);
                Modifier adjustModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                Object showTimingPanel = composer.rememberedValue();
                if (showTimingPanel == empty) {
                    showTimingPanel = new StateToggleCallback(timingMode, 2);
                    composer.updateRememberedValue(showTimingPanel);
                }
                Utils.SelectableChipLabel(3510, 0, "Adjust timing with video preview", (Function0) showTimingPanel, composer,
                        adjustModifier, false);
            } else {
                composer.startReplaceGroup(542019910);
            }
            composer.end(false);
            List tracks = this.tracks;
            // The track count picks the layout. With 0 to 8 tracks the flat list below is used,
            // and from 9 upward the grouped view is used.
            int trackCount = tracks.size();
            Function1 onTrack = this.onTrack;
            // With many tracks, group them by language behind a search field
            if (trackCount > 8) {
                composer.startReplaceGroup(548465895);
                StateBox trackQuery = this.trackQuery;
                String queryText = (String) trackQuery.getValue();
                // The query setter is remembered once, with no change check, like the other state
                // updaters in this method.
                Object onQueryChange = composer.rememberedValue();
                if (onQueryChange == empty) {
                    onQueryChange = new StateUpdateCallback(trackQuery, 6);
                    composer.updateRememberedValue(onQueryChange);
                }
                Function1 queryUpdater = (Function1) onQueryChange;
                Modifier fieldModifier = Paddings.all(Backgrounds.background(SizeModifiers.fillWidth(modifier, 1.0F),
                        ColorValues.of(4280886557L), rectangle), 12.0F);
                TextStyling fieldStyle = new TextStyling(BaseColors.white, TextUnits.sp(14), null, 0L, 0, 0L, 16777212);
                ModifierSlot placeholder = LambdaFactory.composable(-1134072499, new PlaceholderContent(trackQuery, 3), composer);
                StateBox query = trackQuery;
                TextInputs.textField(queryText, queryUpdater, fieldModifier, false, fieldStyle, null, null, true, 0, 0, null,
                        null, null, placeholder, composer, 100860336);
                Iterable trackItems = (Iterable) tracks;
                // Buckets tracks by language in first-seen order. For languages en, fr, en the map
                // becomes en → [first, third] and fr → [second]. A null language forms a group of
                // its own.
                LinkedHashMap groups = new LinkedHashMap<>();
                for (Object item : trackItems) {
                    String language = ((SubtitleTrack) item).language;
                    Object group = groups.get(language);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(language, group);
                    }
                    ((List) group).add(item);
                }
                LinkedHashMap matchingGroups = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    String key = (String) entry.getKey();
                    List groupTracks = (List) entry.getValue();
                    // A group is kept when the query is blank, or when its language code, its
                    // first track's label, or the English display name of the code contains the
                    // query, ignoring case. For example, with the query "ger", the key "de" fails
                    // the code test, but Locale gives "German", so the group is kept.
                    if (!TextUtil.isBlank((String) query.getValue()) && !StringUtils.contains(key, (String) query.getValue(), true)
                            && !StringUtils.contains(((SubtitleTrack) CollectionHelpers.first(groupTracks)).label,
                                    (String) query.getValue(), true)) {
                        String displayName = Locale.forLanguageTag(key).getDisplayName(Locale.ENGLISH);
                        if (!StringUtils.contains(displayName, (String) query.getValue(), true)) {
                            continue;
                        }
                    }
                    matchingGroups.put(entry.getKey(), entry.getValue());
                }
                for (Map.Entry entry : (Set<Map.Entry>) matchingGroups.entrySet()) {
                    String key = (String) entry.getKey();
                    List groupTracks = (List) entry.getValue();
                    // Each group chip shows its first track's label and the group size. A first
                    // label "English" with three tracks gives "English · 3".
                    String groupName = ((SubtitleTrack) CollectionHelpers.first(groupTracks)).label;
                    int groupSize = groupTracks.size();
                    String label = new StringBuilder(groupName).append(" \u00b7 ").append(groupSize).toString();
                    SubtitleTrack selectedTrack = this.selectedTrack;
                    // A group is highlighted when the selected track's language equals its key.
                    // With no selected track, null is compared against the key instead.
                    boolean groupSelected = Equality.areEqual(selectedTrack != null ? selectedTrack.language : null, key);
                    Modifier groupModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    // | is used so every change check runs. The click callback is rebuilt when the
                    // key, the selected track, onTrack or the group's list instance changes.
                    boolean groupChanged = composer.changed(key) | composer.changed(selectedTrack) | composer.changed(onTrack)
                            | composer.changedInstance(groupTracks);
                    Object onGroupClick = composer.rememberedValue();
                    StateBox expandedGroup = this.expandedGroup;
                    if (groupChanged || onGroupClick == empty) {
                        onGroupClick = new GroupClickCallback(key, selectedTrack, onTrack, groupTracks, expandedGroup);
                        composer.updateRememberedValue(onGroupClick);
                    }
                    Utils.SelectableChipLabel(384, 0, label, (Function0) onGroupClick, composer, groupModifier, groupSelected);
                    // Only the group whose key equals the stored expandedGroup value lists its
                    // tracks beneath it. The other groups get an empty replace group.
                    if (Equality.areEqual((String) expandedGroup.getValue(), key)) {
                        composer.startReplaceGroup(1286867692);
                        for (SubtitleTrack track : (List<SubtitleTrack>) groupTracks) {
                            // The track's origin passed through TextUtil.truncate with 130 is used
                            // as the chip text.
                            String trackLabel = TextUtil.truncate(130, track.origin);
                            boolean trackSelected = currentTrackId.equals(track.id);
                            // Member tracks are indented 12 on the start side to set them apart
                            // from the group chips.
                            Modifier trackModifier = Paddings.sides(SizeModifiers.fillWidth(modifier, 1.0F), 12.0F, 0.0F, 0.0F,
                                    0.0F, 14);
                            boolean trackChanged = composer.changed(onTrack) | composer.changed(track);
                            Object onTrackClick = composer.rememberedValue();
                            if (trackChanged || onTrackClick == empty) {
                                onTrackClick = new TrackCallback(onTrack, track, 0);
                                composer.updateRememberedValue(onTrackClick);
                            }
                            Utils.SelectableChipLabel(384, 0, trackLabel, (Function0) onTrackClick, composer, trackModifier, trackSelected);
                        }
                    } else {
                        composer.startReplaceGroup(1279292563);
                    }
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(542019910);
                composer.end(false);
            }
            composer.startReplaceGroup(-1229187094);
            // With more than eight tracks this loop runs over EmptyItems.INSTANCE. The group is
            // still opened and closed, but no flat cards are emitted, so exactly one of the two
            // track views produces items.
            for (SubtitleTrack track : (List<SubtitleTrack>) (tracks.size() > 8 ? EmptyItems.INSTANCE : tracks)) {
                String trackId = track.id;
                // Each card keeps its own focus flag. The flag starts as false and is reset to
                // false whenever the track id at this position changes.
                boolean idChanged = composer.changed(trackId);
                Object focusState = composer.rememberedValue();
                if (idChanged || focusState == empty) {
                    focusState = AppUtils.stateOf(Boolean.FALSE);
                    composer.updateRememberedValue(focusState);
                }
                StateBox focused = (StateBox) focusState;
                // When focused, the card gets the accent background and a 3-wide white border.
                // Otherwise it gets a 1-wide border, accent for the current track and outline for
                // the rest.
                Modifier cardModifier = KeyBindingsHolder.border(Backgrounds.background(KeyBindingsHolder.clip(SizeModifiers.fillWidth(modifier, 1.0F),
                        DpFactory.rounded(10.0F)),
                        ((Boolean) focused.getValue()).booleanValue() ? ColorKt.accent : ColorValues.of(4280360213L),
                        rectangle),
                        ((Boolean) focused.getValue()).booleanValue() ? 3.0F : 1.0F,
                        ((Boolean) focused.getValue()).booleanValue() ? BaseColors.white
                                : trackId.equals(currentTrackId) ? ColorKt.accent : PaletteColors.outline,
                        DpFactory.rounded(10.0F));
                boolean focusStateChanged = composer.changed(focused);
                Object onFocus = composer.rememberedValue();
                if (focusStateChanged || onFocus == empty) {
                    onFocus = new StateUpdateCallback(focused, 8);
                    composer.updateRememberedValue(onFocus);
                }
                // The focus listener writes the card's focus flag, which in turn recolors the
                // background, the border and both text lines.
                Modifier focusAware = Launcher.onFocusChanged(cardModifier, (Function1) onFocus);
                boolean clickChanged = composer.changed(onTrack) | composer.changed(track);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new TrackCallback(onTrack, track, 1);
                    composer.updateRememberedValue(onClick);
                }
                // clickable wraps the focus-aware modifier and the padding is applied inside it,
                // so the whole card, padding included, takes the click.
                Modifier itemModifier = Paddings.all(JsonUtils.clickable(focusAware, false, null, (Function0) onClick, 15),
                        12.0F);
                // Each card is its own column node, closed by the endNode after its two text
                // lines.
                MeasurePolicy itemPolicy = ColumnHelpers.columnMeasurePolicy(Arrangements.TOP, start, composer, 0);
                int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle itemLocals = composer.currentLocals();
                Modifier itemMaterialized = ComposeHelper.materialize(composer, itemModifier);
                NodeFactory itemConstructor = ComposeSlots.CONSTRUCTOR;
                composer.startNode();
                StateBox focusedState = focused;
                if (composer.inserting) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(itemPolicy, ComposeSlots.SET_MEASURE_POLICY, composer);
                ComposeHelper.set(itemLocals, ComposeSlots.SET_LOCAL_MAP, composer);
                ComposeHelper.set(itemKeyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH, composer);
                ComposeHelper.applyKeyHash(composer, ComposeSlots.MODIFIER_SLOT);
                ComposeHelper.set(itemMaterialized, ComposeSlots.SET_MODIFIER, composer);
                // The current track gets a check prefix, for example "✓  " followed by its label.
                // Focused cards switch their text to black to contrast with the accent background.
                TextViews.text((trackId.equals(currentTrackId) ? "\u2713  " : "").concat(track.label), null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? BaseColors.black : PaletteColors.onSurface,
                        TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                TextViews.text(track.origin, null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? BaseColors.black : ColorKt.textMuted,
                        TextUnits.sp(10), null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3072, 3072, 122866);
                composer.endNode();
            }
            composer.endReplaceGroup();
            StateBox showMoreLanguages = this.showMoreLanguages;
            // The chip label reflects the Boolean in showMoreLanguages.
            String moreLabel = ((Boolean) showMoreLanguages.getValue()).booleanValue() ? "Hide languages" : "More languages";
            Object toggleMore = composer.rememberedValue();
            if (toggleMore == empty) {
                toggleMore = new StateToggleCallback(showMoreLanguages, 3);
                composer.updateRememberedValue(toggleMore);
            }
            Utils.SelectableChipLabel(3120, 4, moreLabel, (Function0) toggleMore, composer, null, false);
            // The language search section is emitted only while showMoreLanguages holds true.
            if ((Boolean) showMoreLanguages.getValue()) {
                composer.startReplaceGroup(550892234);
                StateBox languageQuery = this.languageQuery;
                String languageText = (String) languageQuery.getValue();
                Object onLanguageQueryChange = composer.rememberedValue();
                if (onLanguageQueryChange == empty) {
                    onLanguageQueryChange = new StateUpdateCallback(languageQuery, 9);
                    composer.updateRememberedValue(onLanguageQueryChange);
                }
                Function1 languageUpdater = (Function1) onLanguageQueryChange;
                Modifier languageFieldBase = LayoutHelpers.fillMaxWidth(modifier);
                Modifier languageFieldModifier = Paddings.all(
                        Backgrounds.fill(ColorValues.of(4280886557L), languageFieldBase), 12.0F);
                TextStyling languageStyle = new TextStyling(BaseColors.white, TextUnits.sp(14), null, 0L, 0, 0L, 16777212);
                ModifierSlot languagePlaceholder = LambdaFactory.composable(286717804, new PlaceholderContent(languageQuery, 4),
                        composer);
                StateBox languageFilter = languageQuery;
                TextInputs.textField(languageText, languageUpdater, languageFieldModifier, false, languageStyle, null, null,
                        true, 0, 0, null, null, null, languagePlaceholder, composer, 100860336);
                String searchingLanguage = this.searchingLanguage;
                // Shows which language is being searched while searchingLanguage is non-blank.
                if (!TextUtil.isBlank(searchingLanguage)) {
                    composer.startReplaceGroup(-1229142691);
                    TextViews.text(TextJoin.concat("Finding ", LanguageCodes.displayName(searchingLanguage), "\u2026"), null,
                            PaletteColors.onSurface, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3456, 0, 131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(542019910);
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(-1229130257);
                Iterable languageCodes = (Iterable) LanguageCodes.LANGUAGE_CODES;
                ArrayList matches = new ArrayList<>();
                for (Object item : languageCodes) {
                    String code = (String) item;
                    // A code is kept under the same rule as the groups: the filter is blank, or it
                    // is contained in the code, in LanguageCodes.displayName or in the English
                    // Locale name. For example, the filter "span" misses the code "es", but Locale
                    // gives "Spanish", so the code is kept.
                    if (!TextUtil.isBlank((String) languageFilter.getValue())
                            && !StringUtils.contains(code, (String) languageFilter.getValue(), true)
                            && !StringUtils.contains(LanguageCodes.displayName(code), (String) languageFilter.getValue(), true)) {
                        String displayName = Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH);
                        if (!StringUtils.contains(displayName, (String) languageFilter.getValue(), true)) {
                            continue;
                        }
                    }
                    matches.add(item);
                }
                // Walks the filtered snapshot by index, one full-width chip per matching code.
                int matchCount = matches.size();
                int index = 0;
                while (index < matchCount) {
                    Object item = matches.get(index);
                    index++;
                    String code = (String) item;
                    String name = LanguageCodes.displayName(code);
                    Modifier languageModifier = LayoutHelpers.fillMaxWidth(modifier);
                    boolean searchChanged = composer.changed(searchingLanguage);
                    Function1 onSearchLanguage = this.onSearchLanguage;
                    // The language callback is rebuilt when searchingLanguage, onSearchLanguage or
                    // the code changes, so it always captures the current search.
                    boolean languageChanged = searchChanged | composer.changed(onSearchLanguage) | composer.changed(code);
                    Object onLanguageClick = composer.rememberedValue();
                    if (languageChanged || onLanguageClick == empty) {
                        onLanguageClick = new LanguageCallback(searchingLanguage, onSearchLanguage, code, 23);
                        composer.updateRememberedValue(onLanguageClick);
                    }
                    Utils.SelectableChipLabel(432, 0, name, (Function0) onLanguageClick, composer, languageModifier, false);
                }
                composer.endReplaceGroup();
                TextViews.text("Availability depends on the title and release.", null, ColorKt.textMuted,
                        TextUnits.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            } else {
                composer.startReplaceGroup(542019910);
            }
            composer.endReplaceGroup();
            // The footer row is emitted only in the expanded layout. Otherwise an empty group
            // takes its place.
            if (expanded) {
                composer.startReplaceGroup(-1229120456);
                MeasurePolicy footerPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int footerKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
                ComposeBundle footerLocals = composer.currentLocals();
                Modifier footerMaterialized = ComposeHelper.materialize(composer, modifier);
                NodeFactory footerConstructor = ComposeSlots.CONSTRUCTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(footerConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(footerPolicy, ComposeSlots.SET_MEASURE_POLICY, composer);
                ComposeHelper.set(footerLocals, ComposeSlots.SET_LOCAL_MAP, composer);
                ComposeHelper.set(footerKeyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH, composer);
                ComposeHelper.applyKeyHash(composer, ComposeSlots.MODIFIER_SLOT);
                ComposeHelper.set(footerMaterialized, ComposeSlots.SET_MODIFIER, composer);
                Utils.SelectableChipLabel(54, 4, "Servers", onServers, composer, null, false);
                Utils.SelectableChipLabel(54, 4, "Player settings", onPlayerSettings, composer, null, false);
                composer.endNode();
            } else {
                composer.startReplaceGroup(542019910);
            }
            composer.endReplaceGroup();
            // Closes the sheet column node opened at the start of this branch.
            composer.endNode();
            return unit;
        }
        // Skip path: nothing is emitted, and the composer moves past this group.
        composer.skipToGroupEnd();
        return unit;
    }
}

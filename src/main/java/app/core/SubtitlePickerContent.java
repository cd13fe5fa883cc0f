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

/**
 * Composable body of the subtitle picker, called with a composer and a change mask. Each pass
 * draws either the timing panel or the full sheet, never both. Which one depends on the timing box
 * and on whether the current track id is blank.
 */
public final class SubtitlePickerContent implements Function2 {
    public final boolean expanded;
    public final String currentTrackId;
    public final float maxHeight;
    public final StateBox timingMode;
    public final FocusHandle focusHandle;
    public final String statusMessage;
    public final long delayMillis;
    public final Function0 onClose;
    public final Function1 onDelay;
    public final Function0 onAutoSync;
    public final Function0 onReset;
    public final Function0 onOff;
    public final List tracks;
    public final String searchingLanguage;
    public final StateBox trackQuery;
    public final SubtitleTrack selectedTrack;
    public final Function1 onTrack;
    public final StateBox expandedGroup;
    public final StateBox showMoreLanguages;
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
     * The first argument must be a UiComposer and the second an Integer change mask. Every path
     * returns the unit result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        SurfaceShape rectangle = BasicShapes.rectangle;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        VerticalAlign top = Alignments.top;
        VerticalAlign centerVertically = Alignments.centerVertically;
        ArrangementSpec spaceBetween = Arrangements.spaceBetween;
        HorizontalAlign start = Alignments.start;
        // When the low bits of the mask equal 2, no input changed and the composer may skip this
        // body. Control then goes straight to skipToGroupEnd at the bottom.
        boolean shouldRender = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        UnitResult unit = UnitResult.INSTANCE;
        if (shouldRender) {
            View view = (View) composer.consume(CompositionLocals.localView);
            StateBox timingMode = this.timingMode;
            Boolean timingValue = (Boolean) timingMode.getValue();
            boolean viewChanged = composer.changedInstance(view);
            Object viewEffect = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.empty;
            // The callback is rebuilt only when the view instance changes or the slot is still
            // empty. Otherwise the same object is reused, so the effect is not handed a new one on
            // every pass.
            if (viewChanged || viewEffect == empty) {
                viewEffect = new ViewCallback(9, view, timingMode);
                composer.updateRememberedValue(viewEffect);
            }
            // The effect is keyed on the view and the current timing flag, so it is disposed and
            // re-run whenever timing mode flips.
            Effects.disposableEffect(view, timingValue, (Function1) viewEffect, composer);
            InputService inputService = (InputService) composer.consume(PlatformLocals.inputLocal);
            Boolean focusKey = (Boolean) timingMode.getValue();
            boolean expanded = this.expanded;
            // Bitwise OR, not ||, so both change checks always run. Each input is recorded on
            // every pass.
            boolean focusChanged = composer.changedFlag(expanded) | composer.changedInstance(inputService);
            Object focusEffect = composer.rememberedValue();
            FocusHandle focusHandle = this.focusHandle;
            if (focusChanged || focusEffect == empty) {
                focusEffect = new FocusEffect(expanded, inputService, focusHandle, null);
                composer.updateRememberedValue(focusEffect);
            }
            // Keyed only on the timing flag, so the launched block restarts when the flag flips,
            // not when expanded or the input service changes.
            Effects.launchedEffect(focusKey, (Function2) focusEffect, composer);
            boolean showTiming = (Boolean) timingMode.getValue();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            String currentTrackId = this.currentTrackId;
            String statusMessage = this.statusMessage;
            Function0 onClose = this.onClose;
            // Sheet width cap in expanded mode. The compact sheet uses 420 instead.
            float wideWidth = 560.0F;
            // Timing panel, shown while a track is active and timing mode is on
            if (showTiming && !TextUtil.isBlank(currentTrackId)) {
                // Each branch opens a replace group with its own key so their slots never mix. Do
                // not reuse these keys for other branches.
                composer.startReplaceGroup(-747236315);
                UiModifier boxModifier = Paddings.symmetric(Sizing.fillAll, 12.0F, 8.0F);
                LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap boxLocals = composer.currentLocalMap();
                UiModifier boxMaterialized = Nodes.materialize(composer, boxModifier);
                NodeFactory constructor = NodeOps.constructor;
                composer.startNode();
                // On first composition a new node is created; on later passes the existing node is
                // reused.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                Nodes.set(boxPolicy, setMeasurePolicy, composer);
                NodeSetter setLocalMap = NodeOps.setLocalMap;
                Nodes.set(boxLocals, setLocalMap, composer);
                Integer boxKey = boxKeyHash;
                NodeSetter setKeyHash = NodeOps.setKeyHash;
                Nodes.set(boxKey, setKeyHash, composer);
                KeyHashSetter keyHashUpdater = NodeOps.keyHashUpdater;
                Nodes.updateKeyHash(composer, keyHashUpdater);
                NodeSetter setModifier = NodeOps.setModifier;
                Nodes.set(boxMaterialized, setModifier, composer);
                // Panel is at most 560 wide, fills the width below that, and is clipped and
                // bordered with 14 radius corners and 12 inner padding.
                UiModifier panelModifier = Paddings.all(Borders.border(Backgrounds.background(Borders.clip(
                        Sizing.fillWidth(Sizing.widthAtMost(modifier, 560.0F), 1.0F), Corners.rounded(14.0F)),
                        ColorValues.fromArgb(3943763981L), rectangle), 1.0F, ThemePalette.outline, Corners.rounded(14.0F)),
                        12.0F);
                ColumnPolicy panelPolicy = Columns.columnPolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)),
                        start, composer, 6);
                int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap panelLocals = composer.currentLocalMap();
                UiModifier panelMaterialized = Nodes.materialize(composer, panelModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(panelPolicy, setMeasurePolicy, composer);
                Nodes.set(panelLocals, setLocalMap, composer);
                NodeHelpers.applyKeyHash(panelKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                Nodes.set(panelMaterialized, setModifier, composer);
                UiModifier headerModifier = Sizing.fillWidth(modifier, 1.0F);
                RowPolicy headerPolicy = Rows.rowPolicy(spaceBetween, centerVertically, composer, 54);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap headerLocals = composer.currentLocalMap();
                UiModifier headerMaterialized = Nodes.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(headerPolicy, setMeasurePolicy, composer);
                Nodes.set(headerLocals, setLocalMap, composer);
                NodeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                Nodes.set(headerMaterialized, setModifier, composer);
                // Delay shown in seconds with a forced sign and one decimal, for example -1500 ms
                // becomes "-1.5" and 2000 ms becomes "+2.0". Formatting uses the default locale.
                Labels.text(TextJoin.join("Subtitle timing  ",
                        String.format("%+.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.delayMillis / 1000.0)}, 1)), "s"),
                        null, ThemePalette.textPrimary, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131058);
                Chips.chip(54, 4, "Done", onClose, composer, null, false);
                // Closes the header row. The ends below must stay paired with their startNode
                // calls: step row, action row, then panel, box and the replace group.
                composer.end(true);
                UiModifier stepRowModifier = Sizing.fillWidth(modifier, 1.0F);
                RowPolicy stepRowPolicy = Rows.rowPolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int stepRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap stepRowLocals = composer.currentLocalMap();
                UiModifier stepRowMaterialized = Nodes.materialize(composer, stepRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(stepRowPolicy, setMeasurePolicy, composer);
                Nodes.set(stepRowLocals, setLocalMap, composer);
                NodeHelpers.applyKeyHash(stepRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                Nodes.set(stepRowMaterialized, setModifier, composer);
                // All four step chips take equal weight, so they share the row width evenly.
                UiModifier minusFiveModifier = RowWeights.equalWeight();
                Function1 onDelay = this.onDelay;
                // Each step callback is rebuilt only when onDelay changes.
                boolean minusFiveChanged = composer.changed(onDelay);
                Object minusFive = composer.rememberedValue();
                if (minusFiveChanged || minusFive == empty) {
                    minusFive = new ActionCallback(onDelay, 28);
                    composer.updateRememberedValue(minusFive);
                }
                Chips.chip(54, 0, "\u22125s", (Function0) minusFive, composer, minusFiveModifier, false);
                // The -0.5s chip carries the focus handle here. In the sheet branch the Off chip
                // carries it instead, so exactly one node holds the handle in any pass.
                UiModifier minusHalfModifier = ModifierUtils.focusTarget(RowWeights.equalWeight(), focusHandle);
                boolean minusHalfChanged = composer.changed(onDelay);
                Object minusHalf = composer.rememberedValue();
                if (minusHalfChanged || minusHalf == empty) {
                    minusHalf = new ActionCallback(onDelay, 29);
                    composer.updateRememberedValue(minusHalf);
                }
                Chips.chip(54, 0, "\u22120.5s", (Function0) minusHalf, composer, minusHalfModifier, false);
                UiModifier plusHalfModifier = RowWeights.equalWeight();
                boolean plusHalfChanged = composer.changed(onDelay);
                Object plusHalf = composer.rememberedValue();
                if (plusHalfChanged || plusHalf == empty) {
                    plusHalf = new DelayCallback(onDelay, 0);
                    composer.updateRememberedValue(plusHalf);
                }
                Chips.chip(54, 0, "+0.5s", (Function0) plusHalf, composer, plusHalfModifier, false);
                UiModifier plusFiveModifier = RowWeights.equalWeight();
                boolean plusFiveChanged = composer.changed(onDelay);
                Object plusFive = composer.rememberedValue();
                if (plusFiveChanged || plusFive == empty) {
                    plusFive = new DelayCallback(onDelay, 1);
                    composer.updateRememberedValue(plusFive);
                }
                Chips.chip(54, 0, "+5s", (Function0) plusFive, composer, plusFiveModifier, false);
                // Closes the step row.
                composer.end(true);
                RowPolicy actionRowPolicy = Rows.rowPolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int actionRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap actionRowLocals = composer.currentLocalMap();
                UiModifier actionRowMaterialized = Nodes.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(actionRowPolicy, setMeasurePolicy, composer);
                Nodes.set(actionRowLocals, setLocalMap, composer);
                NodeHelpers.applyKeyHash(actionRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                Nodes.set(actionRowMaterialized, setModifier, composer);
                Chips.chip(54, 4, "Auto-sync", this.onAutoSync, composer, null, false);
                Chips.chip(54, 4, "Reset", this.onReset, composer, null, false);
                // Created once and then reused on every later pass; no change check is made.
                Object showLanguages = composer.rememberedValue();
                if (showLanguages == empty) {
                    showLanguages = new StateToggleCallback(timingMode, 1);
                    composer.updateRememberedValue(showLanguages);
                }
                // Bound to the timing box through its remembered callback.
                Chips.chip(3126, 4, "Languages", (Function0) showLanguages, composer, null, false);
                // Closes the action row.
                composer.end(true);
                // Shows the fixed hint only when the status message is blank.
                Labels.text(TextUtil.isBlank(statusMessage) ? "\u2212 earlier \u00b7 + later. Playback stays visible while you adjust." : statusMessage, null,
                        ThemePalette.textSecondary, TextUnits.sp(11), null, 0L, null, 0L, 0, false, 2, 0, null, null, composer,
                        3456, 3072, 122866);
                // Closes the panel column, then the outer box, then the replace group opened for
                // the panel.
                composer.end(true);
                composer.end(true);
                composer.end(false);
                return unit;
            }
            // An empty group is kept when the panel is skipped, so the group layout stays the same
            // in both branches.
            composer.startReplaceGroup(-750673936);
            composer.end(false);
            // Sheet is capped at 420 wide, or 560 when expanded. Its height ranges from 0 to
            // maxHeight and it scrolls vertically. There is 16 padding outside the border and 18
            // inside.
            UiModifier sheetModifier = Paddings.all(Scrolling.verticalScroll(Borders.border(Backgrounds.background(
                    Borders.clip(Sizing.heightRange(Sizing.fillWidth(Sizing.widthAtMost(Paddings.all(modifier, 16.0F),
                    !expanded ? 420.0F : wideWidth), 1.0F), 0.0F, this.maxHeight, 1), Corners.rounded(18.0F)),
                    ColorValues.fromArgb(4279308301L), rectangle), 1.0F, ThemePalette.outline, Corners.rounded(18.0F)),
                    Scrolling.rememberScrollState(composer), true), 18.0F);
            ColumnPolicy sheetPolicy = Columns.columnPolicy(new SpacedArrangement(10.0F, true, new AlignmentLambda(17)), start,
                    composer, 6);
            int sheetKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap sheetLocals = composer.currentLocalMap();
            UiModifier sheetMaterialized = Nodes.materialize(composer, sheetModifier);
            NodeFactory constructor = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Nodes.set(sheetPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            Nodes.set(sheetLocals, setLocalMap, composer);
            Integer sheetKey = sheetKeyHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            Nodes.set(sheetKey, setKeyHash, composer);
            KeyHashSetter keyHashUpdater = NodeOps.keyHashUpdater;
            Nodes.updateKeyHash(composer, keyHashUpdater);
            NodeSetter setModifier = NodeOps.setModifier;
            Nodes.set(sheetMaterialized, setModifier, composer);
            UiModifier headerModifier = Sizing.fillWidth(modifier, 1.0F);
            RowPolicy headerPolicy = Rows.rowPolicy(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocals = composer.currentLocalMap();
            UiModifier headerMaterialized = Nodes.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Nodes.set(headerPolicy, setMeasurePolicy, composer);
            Nodes.set(headerLocals, setLocalMap, composer);
            NodeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            Nodes.set(headerMaterialized, setModifier, composer);
            Labels.text("Subtitles", null, ThemePalette.textPrimary, TextUnits.sp(20), FontWeights.semiBold, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026);
            Chips.chip(54, 4, "Close", onClose, composer, null, false);
            composer.end(true);
            Labels.text(TextUtil.isBlank(statusMessage) ? "Choose a language or search for more subtitles" : statusMessage,
                    null, ThemePalette.textSecondary, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            // Off counts as selected whenever the current track id is blank.
            boolean offSelected = TextUtil.isBlank(currentTrackId);
            UiModifier offModifier = ModifierUtils.focusTarget(modifier, focusHandle);
            Chips.chip(6, 0, "Off", this.onOff, composer, offModifier, offSelected);
            // Same condition as the panel: the timing entry appears only while a track is active.
            if (!TextUtil.isBlank(currentTrackId)) {
                composer.startReplaceGroup(548252987);
                UiModifier adjustModifier = Sizing.fillWidth(modifier, 1.0F);
                Object showTimingPanel = composer.rememberedValue();
                if (showTimingPanel == empty) {
                    showTimingPanel = new StateToggleCallback(timingMode, 2);
                    composer.updateRememberedValue(showTimingPanel);
                }
                Chips.chip(3510, 0, "Adjust timing with video preview", (Function0) showTimingPanel, composer,
                        adjustModifier, false);
            } else {
                // The empty placeholder group reuses one shared key in several places.
                composer.startReplaceGroup(542019910);
            }
            composer.end(false);
            List tracks = this.tracks;
            int trackCount = tracks.size();
            Function1 onTrack = this.onTrack;
            // With many tracks, group them by language behind a search field
            if (trackCount > 8) {
                composer.startReplaceGroup(548465895);
                StateBox trackQuery = this.trackQuery;
                String queryText = (String) trackQuery.getValue();
                Object onQueryChange = composer.rememberedValue();
                if (onQueryChange == empty) {
                    onQueryChange = new StateUpdateCallback(trackQuery, 6);
                    composer.updateRememberedValue(onQueryChange);
                }
                Function1 queryUpdater = (Function1) onQueryChange;
                UiModifier fieldModifier = Paddings.all(Backgrounds.background(Sizing.fillWidth(modifier, 1.0F),
                        ColorValues.fromArgb(4280886557L), rectangle), 12.0F);
                TextStyling fieldStyle = new TextStyling(BaseColors.white, TextUnits.sp(14), null, 0L, 0, 0L, 16777212);
                ComposableBlock placeholder = Composables.remember(-1134072499, new PlaceholderContent(trackQuery, 3), composer);
                ReadableState query = trackQuery;
                TextInputs.textField(queryText, queryUpdater, fieldModifier, false, fieldStyle, null, null, true, 0, 0, null,
                        null, null, placeholder, composer, 100860336);
                Iterable trackItems = (Iterable) tracks;
                // LinkedHashMap keeps languages in first-seen order, and each group keeps its
                // tracks in list order.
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
                    // A blank query keeps every group. Otherwise a group stays when the query
                    // appears, ignoring case, in the language key, the first track's name or the
                    // English display name. For example, "span" keeps "es" through "Spanish".
                    if (!TextUtil.isBlank((String) query.getValue()) && !TextUtil.contains(key, (String) query.getValue(), true)
                            && !TextUtil.contains(((SubtitleTrack) CollectionUtil.first(groupTracks)).name,
                                    (String) query.getValue(), true)) {
                        // The display name is built only after the cheaper checks fail.
                        String displayName = Locale.forLanguageTag(key).getDisplayName(Locale.ENGLISH);
                        if (!TextUtil.contains(displayName, (String) query.getValue(), true)) {
                            continue;
                        }
                    }
                    matchingGroups.put(entry.getKey(), entry.getValue());
                }
                for (Map.Entry entry : (Set<Map.Entry>) matchingGroups.entrySet()) {
                    String key = (String) entry.getKey();
                    List groupTracks = (List) entry.getValue();
                    // The group title comes from the first track. Groups are never empty, since
                    // each one is created with its first item.
                    String groupName = ((SubtitleTrack) CollectionUtil.first(groupTracks)).name;
                    int groupSize = groupTracks.size();
                    // For example "English · 3" for three English tracks.
                    String label = new StringBuilder(groupName).append(" \u00b7 ").append(groupSize).toString();
                    SubtitleTrack selectedTrack = this.selectedTrack;
                    // A null selected track compares as null, so the group is highlighted only
                    // when the selected track's language equals the key.
                    boolean groupSelected = Equality.areEqual(selectedTrack != null ? selectedTrack.language : null, key);
                    UiModifier groupModifier = Sizing.fillWidth(modifier, 1.0F);
                    // All four checks always run, because of the bitwise OR.
                    boolean groupChanged = composer.changed(key) | composer.changed(selectedTrack) | composer.changed(onTrack)
                            | composer.changedInstance(groupTracks);
                    Object onGroupClick = composer.rememberedValue();
                    StateBox expandedGroup = this.expandedGroup;
                    if (groupChanged || onGroupClick == empty) {
                        onGroupClick = new GroupClickCallback(key, selectedTrack, onTrack, groupTracks, expandedGroup);
                        composer.updateRememberedValue(onGroupClick);
                    }
                    Chips.chip(384, 0, label, (Function0) onGroupClick, composer, groupModifier, groupSelected);
                    // Only the group whose key equals the expanded-group value lists its tracks,
                    // each indented 12 from the start.
                    if (Equality.areEqual((String) expandedGroup.getValue(), key)) {
                        composer.startReplaceGroup(1286867692);
                        for (SubtitleTrack track : (List<SubtitleTrack>) groupTracks) {
                            String trackLabel = TextUtil.truncate(130, track.description);
                            // Requires currentTrackId to be non-null. A blank id matches no track.
                            boolean trackSelected = currentTrackId.equals(track.id);
                            UiModifier trackModifier = Paddings.sides(Sizing.fillWidth(modifier, 1.0F), 12.0F, 0.0F, 0.0F,
                                    0.0F, 14);
                            boolean trackChanged = composer.changed(onTrack) | composer.changed(track);
                            Object onTrackClick = composer.rememberedValue();
                            if (trackChanged || onTrackClick == empty) {
                                onTrackClick = new TrackCallback(onTrack, track, 0);
                                composer.updateRememberedValue(onTrackClick);
                            }
                            Chips.chip(384, 0, trackLabel, (Function0) onTrackClick, composer, trackModifier, trackSelected);
                        }
                    } else {
                        composer.startReplaceGroup(1279292563);
                    }
                    // Closes the expanded or placeholder group for this language.
                    composer.end(false);
                }
                // Closes the grouped-mode replace group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(542019910);
                composer.end(false);
            }
            composer.startReplaceGroup(-1229187094);
            // The flat card list appears only with 8 or fewer tracks. In grouped mode it loops
            // over an empty list, so the group still opens and closes.
            for (SubtitleTrack track : (List<SubtitleTrack>) (tracks.size() > 8 ? EmptyItems.INSTANCE : tracks)) {
                String trackId = track.id;
                // Focus state is keyed by track id, so it resets to false when a different track
                // takes this position.
                boolean idChanged = composer.changed(trackId);
                Object focusState = composer.rememberedValue();
                if (idChanged || focusState == empty) {
                    focusState = States.mutable(Boolean.FALSE);
                    composer.updateRememberedValue(focusState);
                }
                StateBox focused = (StateBox) focusState;
                // A focused card gets an accent background and a 3 white border. Otherwise it gets
                // a dark background and a 1 border, accent for the current track and outline for
                // the rest.
                UiModifier cardModifier = Borders.border(Backgrounds.background(Borders.clip(Sizing.fillWidth(modifier, 1.0F),
                        Corners.rounded(10.0F)),
                        ((Boolean) focused.getValue()).booleanValue() ? ThemePalette.accent : ColorValues.fromArgb(4280360213L),
                        rectangle),
                        ((Boolean) focused.getValue()).booleanValue() ? 3.0F : 1.0F,
                        ((Boolean) focused.getValue()).booleanValue() ? BaseColors.white
                                : trackId.equals(currentTrackId) ? ThemePalette.accent : ThemePalette.outline,
                        Corners.rounded(10.0F));
                boolean focusStateChanged = composer.changed(focused);
                Object onFocus = composer.rememberedValue();
                // The focus callback is rebuilt whenever the focus state object changes.
                if (focusStateChanged || onFocus == empty) {
                    onFocus = new StateUpdateCallback(focused, 8);
                    composer.updateRememberedValue(onFocus);
                }
                UiModifier focusAware = FocusEvents.onFocusChanged(cardModifier, (Function1) onFocus);
                boolean clickChanged = composer.changed(onTrack) | composer.changed(track);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new TrackCallback(onTrack, track, 1);
                    composer.updateRememberedValue(onClick);
                }
                // The whole card is clickable, with 12 padding inside the clickable area.
                UiModifier itemModifier = Paddings.all(ModifierUtils.clickable(focusAware, false, null, (Function0) onClick, 15),
                        12.0F);
                ColumnPolicy itemPolicy = Columns.columnPolicy(Arrangements.top, start, composer, 0);
                int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap itemLocals = composer.currentLocalMap();
                UiModifier itemMaterialized = Nodes.materialize(composer, itemModifier);
                NodeFactory itemConstructor = NodeOps.constructor;
                composer.startNode();
                ReadableState focusedState = focused;
                if (composer.inserting) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(itemPolicy, NodeOps.setMeasurePolicy, composer);
                Nodes.set(itemLocals, NodeOps.setLocalMap, composer);
                Nodes.set(itemKeyHash, NodeOps.setKeyHash, composer);
                Nodes.updateKeyHash(composer, NodeOps.keyHashUpdater);
                Nodes.set(itemMaterialized, NodeOps.setModifier, composer);
                // The current track gets a check mark prefix. Text turns black while the card is
                // focused, against the accent background.
                Labels.text((trackId.equals(currentTrackId) ? "\u2713  " : "").concat(track.name), null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? BaseColors.black : ThemePalette.textPrimary,
                        TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                Labels.text(track.description, null,
                        ((Boolean) focusedState.getValue()).booleanValue() ? BaseColors.black : ThemePalette.textSecondary,
                        TextUnits.sp(10), null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3072, 3072, 122866);
                // Closes the card column.
                composer.endNode();
            }
            // Closes the flat list group, even when it held no cards.
            composer.endReplaceGroup();
            StateBox showMoreLanguages = this.showMoreLanguages;
            // The label follows the state box: "Hide languages" while it is true, otherwise "More
            // languages".
            String moreLabel = ((Boolean) showMoreLanguages.getValue()).booleanValue() ? "Hide languages" : "More languages";
            Object toggleMore = composer.rememberedValue();
            if (toggleMore == empty) {
                toggleMore = new StateToggleCallback(showMoreLanguages, 3);
                composer.updateRememberedValue(toggleMore);
            }
            Chips.chip(3120, 4, moreLabel, (Function0) toggleMore, composer, null, false);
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
                UiModifier languageFieldBase = Sizing.fullWidth(modifier);
                UiModifier languageFieldModifier = Paddings.all(
                        Backgrounds.backgroundColor(ColorValues.fromArgb(4280886557L), languageFieldBase), 12.0F);
                TextStyling languageStyle = new TextStyling(BaseColors.white, TextUnits.sp(14), null, 0L, 0, 0L, 16777212);
                ComposableBlock languagePlaceholder = Composables.remember(286717804, new PlaceholderContent(languageQuery, 4),
                        composer);
                ReadableState languageFilter = languageQuery;
                TextInputs.textField(languageText, languageUpdater, languageFieldModifier, false, languageStyle, null, null,
                        true, 0, 0, null, null, null, languagePlaceholder, composer, 100860336);
                String searchingLanguage = this.searchingLanguage;
                // The "Finding …" line shows only while searchingLanguage is non-blank.
                if (!TextUtil.isBlank(searchingLanguage)) {
                    composer.startReplaceGroup(-1229142691);
                    Labels.text(TextJoin.join("Finding ", Languages.displayName(searchingLanguage), "\u2026"), null,
                            ThemePalette.textPrimary, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3456, 0, 131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(542019910);
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(-1229130257);
                Iterable languageCodes = (Iterable) Languages.LANGUAGE_CODES;
                ArrayList matches = new ArrayList<>();
                for (Object item : languageCodes) {
                    String code = (String) item;
                    // Same rule as the group filter: a blank filter keeps every code. Otherwise
                    // the code, its display name or its English locale name must contain the
                    // filter, ignoring case.
                    if (!TextUtil.isBlank((String) languageFilter.getValue())
                            && !TextUtil.contains(code, (String) languageFilter.getValue(), true)
                            && !TextUtil.contains(Languages.displayName(code), (String) languageFilter.getValue(), true)) {
                        String displayName = Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH);
                        if (!TextUtil.contains(displayName, (String) languageFilter.getValue(), true)) {
                            continue;
                        }
                    }
                    matches.add(item);
                }
                int matchCount = matches.size();
                int index = 0;
                // Index loop over the filtered list, so every match gets one chip in order.
                while (index < matchCount) {
                    Object item = matches.get(index);
                    index++;
                    String code = (String) item;
                    String name = Languages.displayName(code);
                    UiModifier languageModifier = Sizing.fullWidth(modifier);
                    boolean searchChanged = composer.changed(searchingLanguage);
                    Function1 onSearchLanguage = this.onSearchLanguage;
                    // The callback is rebuilt when the searching language, the handler or the code
                    // changes. The bitwise OR keeps every check running.
                    boolean languageChanged = searchChanged | composer.changed(onSearchLanguage) | composer.changed(code);
                    Object onLanguageClick = composer.rememberedValue();
                    if (languageChanged || onLanguageClick == empty) {
                        onLanguageClick = new LanguageCallback(searchingLanguage, onSearchLanguage, code, 23);
                        composer.updateRememberedValue(onLanguageClick);
                    }
                    Chips.chip(432, 0, name, (Function0) onLanguageClick, composer, languageModifier, false);
                }
                composer.endReplaceGroup();
                Labels.text("Availability depends on the title and release.", null, ThemePalette.textSecondary,
                        TextUnits.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            } else {
                composer.startReplaceGroup(542019910);
            }
            composer.endReplaceGroup();
            // Servers and Player settings appear only in expanded mode.
            if (expanded) {
                composer.startReplaceGroup(-1229120456);
                RowPolicy footerPolicy = Rows.rowPolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(17)), top,
                        composer, 6);
                int footerKeyHash = Long.hashCode(ModifierUtils.keyHashOf(composer));
                LocalMap footerLocals = composer.compositionLocalMap();
                UiModifier footerMaterialized = Nodes.materialize(composer, modifier);
                NodeFactory footerConstructor = NodeOps.constructor;
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(footerConstructor);
                } else {
                    composer.useNode();
                }
                Nodes.set(footerPolicy, NodeOps.setMeasurePolicy, composer);
                Nodes.set(footerLocals, NodeOps.setLocalMap, composer);
                Nodes.set(footerKeyHash, NodeOps.setKeyHash, composer);
                Nodes.updateKeyHash(composer, NodeOps.keyHashUpdater);
                Nodes.set(footerMaterialized, NodeOps.setModifier, composer);
                Chips.chip(54, 4, "Servers", onServers, composer, null, false);
                Chips.chip(54, 4, "Player settings", onPlayerSettings, composer, null, false);
                composer.endNode();
            } else {
                composer.startReplaceGroup(542019910);
            }
            // Closes the footer or placeholder group.
            composer.endReplaceGroup();
            // Closes the sheet column opened at the top of this branch.
            composer.endNode();
            return unit;
        }
        // Nothing changed, so the composer skips the body and keeps the earlier output.
        composer.skipToGroupEnd();
        return unit;
    }
}

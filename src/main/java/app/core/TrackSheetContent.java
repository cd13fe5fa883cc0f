package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body of the subtitle sheet that Utils.TrackSelectionSheet shows in its dialog: the status
 * and detail lines, one button per track (the active one ticked), the delay with buttons that
 * move it by 250 ms, auto sync, off and reset, a search field with its search and servers
 * buttons, player settings and close. While busyState holds true the actions are disabled.
 */
public final class TrackSheetContent implements Function2 {
    public final boolean enabled;
    public final String activeTrackId;
    public final float maxHeight;
    public final MutableState busyState;
    public final FocusHandle focusHandle;
    public final String statusText;
    public final long delayValue;
    public final Function0 onDismiss;
    public final Function1 onServers;
    public final Function0 onOff;
    public final Function0 onReset;
    public final Function0 onAutoSync;
    public final List tracks;
    public final String detailText;
    public final MutableState inputState;
    public final SubtitleTrack subtitleTrack;
    public final Function1 onSelectTrack;
    public final MutableState queryState;
    public final MutableState toggleState;
    public final MutableState resultState;
    public final Function1 onAdjustDelay;
    public final Function0 onPlayerSettings;
    public final Function0 onSearchItem;

    public TrackSheetContent(boolean enabled, String activeTrackId, float maxHeight, MutableState busyState, FocusHandle focusHandle,
                             String statusText, long delayValue, Function0 onDismiss, Function1 onServers, Function0 onOff,
                             Function0 onReset, Function0 onAutoSync, List tracks, String detailText, MutableState inputState,
                             SubtitleTrack subtitleTrack, Function1 onSelectTrack, MutableState queryState, MutableState toggleState,
                             MutableState resultState, Function1 onAdjustDelay, Function0 onPlayerSettings, Function0 onSearchItem) {
        this.enabled = enabled;
        this.activeTrackId = activeTrackId;
        this.maxHeight = maxHeight;
        this.busyState = busyState;
        this.focusHandle = focusHandle;
        this.statusText = statusText;
        this.delayValue = delayValue;
        this.onDismiss = onDismiss;
        this.onServers = onServers;
        this.onOff = onOff;
        this.onReset = onReset;
        this.onAutoSync = onAutoSync;
        this.tracks = tracks;
        this.detailText = detailText;
        this.inputState = inputState;
        this.subtitleTrack = subtitleTrack;
        this.onSelectTrack = onSelectTrack;
        this.queryState = queryState;
        this.toggleState = toggleState;
        this.resultState = resultState;
        this.onAdjustDelay = onAdjustDelay;
        this.onPlayerSettings = onPlayerSettings;
        this.onSearchItem = onSearchItem;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        boolean active = enabled && !Boolean.TRUE.equals(busyState.getValue());
        ComposeNode column = new ComposeNode(ComposeNode.LAYOUT);
        column.policy = new MeasurePolicy(MeasurePolicy.COLUMN, 0, 8f);
        column.modifier = FlowHelper.paddingAll(EmptyModifier.INSTANCE, 16f).with("maxHeight", maxHeight).with("scroll", Boolean.TRUE);
        composer.emit(column, () -> {
            composer.emit(ComposeNode.text(statusText));
            if (detailText != null && !detailText.isEmpty()) {
                composer.emit(ComposeNode.text(detailText));
            }
            for (Object item : tracks) {
                SubtitleTrack track = (SubtitleTrack) item;
                String label = (track.id.equals(activeTrackId) ? "\u2713 " : "") + track.label;
                button(composer, label, active, () -> onSelectTrack.invoke(track));
            }
            composer.emit(ComposeNode.text("Delay: " + delayValue + " ms"));
            button(composer, "-250 ms", active, () -> onAdjustDelay.invoke(-250L));
            button(composer, "+250 ms", active, () -> onAdjustDelay.invoke(250L));
            button(composer, "Auto sync", active, () -> onAutoSync.invoke());
            button(composer, "Off", active, () -> onOff.invoke());
            button(composer, "Reset", active, () -> onReset.invoke());
            ComposeNode field = new ComposeNode(ComposeNode.FIELD);
            field.text = String.valueOf(queryState.getValue());
            field.hint = "Search subtitles";
            field.singleLine = true;
            field.enabled = active;
            field.onValueChange = value -> {
                queryState.setValue(value);
                return Unit.INSTANCE;
            };
            composer.emit(field);
            button(composer, "Search", active, () -> onSearchItem.invoke());
            button(composer, "Servers", active, () -> onServers.invoke(queryState.getValue()));
            button(composer, "Player settings", true, () -> onPlayerSettings.invoke());
            button(composer, "Close", true, () -> onDismiss.invoke());
        });
        return Unit.INSTANCE;
    }

    private static void button(Composer composer, String label, boolean enabled, Function0 onClick) {
        ComposeNode node = new ComposeNode(ComposeNode.BUTTON);
        node.text = label;
        node.enabled = enabled;
        node.onClick = onClick;
        composer.emit(node);
    }
}

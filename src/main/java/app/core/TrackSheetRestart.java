/*
 * Captures every argument of one TrackSelectionSheet call so the composer can run that same call
 * again when the sheet must recompose. invoke receives the composer and forwards each captured
 * value unchanged, in the constructor's order. Only the composer comes from the caller.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of Utils.TrackSelectionSheet: composes the sheet again with the same arguments. */
public final class TrackSheetRestart implements Function2 {
    /**
     * These values are fixed at capture time. A restart therefore shows the state of the original
     * call; newer state reaches the sheet only when its parent calls it again.
     */
    public final boolean sheetVisible;
    public final boolean chipVisible;
    public final boolean enabled;
    public final List tracks;
    public final String activeTrackId;
    public final String statusText;
    public final String detailText;
    public final long delayValue;
    /**
     * The callbacks are kept as the same objects, so a restart invokes the lambdas the parent
     * supplied and does not rebuild them.
     */
    public final Function0 onChipClick;
    public final Function0 onDismiss;
    public final Function1 onSelectTrack;
    public final Function1 onAdjustDelay;
    public final Function0 onAutoSync;
    public final Function0 onOff;
    public final Function0 onReset;
    public final Function1 onServers;
    public final Function0 onPlayerSettings;
    public final Function0 onSearchItem;
    /**
     * flags holds the original call's changed bits. invoke passes it with the lowest bit set, the
     * Compose flag that forces the restarted call to recompose. For example, 6 (0b110) becomes 7
     * (0b111), and 7 stays 7.
     */
    public final int flags;
    public final int kind;

    /**
     * The constructor only stores its arguments. Nothing is validated, so null lists, strings or
     * lambdas reach the sheet exactly as given.
     */
    public TrackSheetRestart(boolean sheetVisible, boolean chipVisible, boolean enabled, List tracks, String activeTrackId,
                             String statusText, String detailText, long delayValue, Function0 onChipClick, Function0 onDismiss,
                             Function1 onSelectTrack, Function1 onAdjustDelay, Function0 onAutoSync, Function0 onOff,
                             Function0 onReset, Function1 onServers, Function0 onPlayerSettings, Function0 onSearchItem,
                             int flags, int kind) {
        this.sheetVisible = sheetVisible;
        this.chipVisible = chipVisible;
        this.enabled = enabled;
        this.tracks = tracks;
        this.activeTrackId = activeTrackId;
        this.statusText = statusText;
        this.detailText = detailText;
        this.delayValue = delayValue;
        this.onChipClick = onChipClick;
        this.onDismiss = onDismiss;
        this.onSelectTrack = onSelectTrack;
        this.onAdjustDelay = onAdjustDelay;
        this.onAutoSync = onAutoSync;
        this.onOff = onOff;
        this.onReset = onReset;
        this.onServers = onServers;
        this.onPlayerSettings = onPlayerSettings;
        this.onSearchItem = onSearchItem;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument is cast to Composer, so the caller must supply one. Any other type
        // throws ClassCastException before the sheet runs.
        Utils.TrackSelectionSheet(sheetVisible, chipVisible, enabled, tracks, activeTrackId, statusText, detailText, delayValue,
                onChipClick, onDismiss, onSelectTrack, onAdjustDelay, onAutoSync, onOff, onReset, onServers, onPlayerSettings,
                onSearchItem, (Composer) composer, flags | 1);
        // Returns Unit because Function2 must yield a value and the restart itself has none.
        return Unit.INSTANCE;
    }
}

/*
 * Calls ChannelDetailScreen.Content again with the sixteen arguments captured from an earlier
 * call, using the composer passed in. The incoming int is read and discarded. The changed flags
 * come instead from BitUtils.updateChangedFlags with a fixed mask, so the repeated call carries
 * the same values and fresh flags each time this lambda runs.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function2 {
    public final Channel headerStyle;
    public final List items;
    public final ExoPlayer player;
    public final StreamResolver settingsState;
    public final boolean showSubtitles;
    public final boolean showTitle;
    public final String title;
    public final Channel artwork;
    public final Function1 onItemSelected;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onSeekBack;
    public final Function1 onSettingSelected;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onClose;

    /**
     * The arguments are stored in the same order Content takes them, so the invoke call below
     * passes them back positionally; the trailing int is not kept.
     */
    public PlayerActionLambda(Channel channel, List list, ExoPlayer exoPlayer, StreamResolver streamResolver, boolean showSubtitles, boolean showTitle, String title, Channel artwork, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function0 function04, Function0 function05, Function0 function06, int i) {
        this.headerStyle = channel;
        this.items = list;
        this.player = exoPlayer;
        this.settingsState = streamResolver;
        this.showSubtitles = showSubtitles;
        this.showTitle = showTitle;
        this.title = title;
        this.artwork = artwork;
        this.onItemSelected = function1;
        this.onPlay = function0;
        this.onPause = function02;
        this.onSeekBack = function03;
        this.onSettingSelected = function12;
        this.onNext = function04;
        this.onPrevious = function05;
        this.onClose = function06;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed mask is the only source of flags for the repeated call, whatever int the
        // composer passes in.
        int i = BitUtils.updateChangedFlags(117444617);
        ChannelDetailScreen.Content(this.headerStyle, this.items, this.player, this.settingsState, this.showSubtitles, this.showTitle, this.title, this.artwork, this.onItemSelected, this.onPlay, this.onPause, this.onSeekBack, this.onSettingSelected, this.onNext, this.onPrevious, this.onClose, composer, i);
        return UnitValue.INSTANCE;
    }
}

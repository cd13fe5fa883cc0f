package app.core;

import android.view.Gravity;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The view of an opened, playable channel: the player surface with the channel's name and controls. */
public final class ChannelDetailScreen {
    private ChannelDetailScreen() {
    }

    /**
     * Fills the screen with a Media3 PlayerView bound to player (it shows whatever the player plays)
     * and, over it, the channel's number and name with "Back" (onBack), the favourite button
     * (onToggle, marked while selected), "Retry" (onRefresh), "Not working" (onChannelAction) and
     * the previous/next channel of channels (onChannelSelect with that channel). On the remote,
     * up/down and channel up/down zap to the previous/next channel; digits type a channel number
     * into the entry (entry, shown by the banner; onEntryChange), OK opens the channel it matched
     * (onEntrySubmit), delete takes back the last digit (onEntryClear for the last one).
     */
    public static void Content(Channel channel, List channels, ExoPlayer player, StreamResolver resolver,
            boolean isWide, boolean selected, String entry, Channel focused, Function1 onEntryChange,
            Function0 onEntrySubmit, Function0 onEntryClear, Function0 onBack, Function1 onChannelSelect,
            Function0 onChannelAction, Function0 onRefresh, Function0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(1584372411);
        // The system back leaves the channel for home, as "Back" does.
        KeyNavigation.Render(true, onBack, composer, 0);
        ResourceProvider texts = OverlayNodes.texts(composer);
        String name = displayName(channel, composer);
        // The neighbours the channel had: "Not working" (onChannelAction) takes it out of channels,
        // and Previous and Next still go to those.
        Object kept = composer.rememberedValue();
        if (!(kept instanceof Neighbours) || !channel.equals(((Neighbours) kept).channel)
                || (channels != null && channels.contains(channel))) {
            kept = new Neighbours(channel, neighbour(channels, channel, -1), neighbour(channels, channel, 1));
            composer.updateRememberedValue(kept);
        }
        Channel previous = ((Neighbours) kept).previous;
        Channel next = ((Neighbours) kept).next;
        String typed = entry == null ? "" : entry;
        Function1 onKey = event -> {
            KeyEvent key = (KeyEvent) event;
            if (key.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            int digit = digitOf(key.getKeyCode());
            if (digit >= 0) {
                onEntryChange.invoke(typed + digit);
                return true;
            }
            switch (key.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    return select(onChannelSelect, previous);
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    return select(onChannelSelect, next);
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (typed.isEmpty()) {
                        return false;
                    }
                    onEntrySubmit.invoke();
                    return true;
                case KeyEvent.KEYCODE_DEL:
                    if (typed.isEmpty()) {
                        return false;
                    }
                    if (typed.length() == 1) {
                        onEntryClear.invoke();
                    } else {
                        onEntryChange.invoke(typed.substring(0, typed.length() - 1));
                    }
                    return true;
                default:
                    return false;
            }
        };
        ComposeNode screen = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.TOP | Gravity.START, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("background", ComposeNode.colorOf(0xFF000000L))
                        .with("onKeyEvent", onKey).with("testTag", "channel_detail"));
        composer.emit(screen, () -> {
            composer.emit(surface(player, composer));
            LiveChannelPlayer.Render(channel, channels, player, resolver, composer);
            ComposeNode bar = OverlayNodes.layout(MeasurePolicy.COLUMN, 0, 8f,
                    EmptyModifier.INSTANCE.with("padding", new float[]{16f, 16f, 16f, 16f}));
            composer.emit(bar, () -> {
                OverlayNodes.text(composer, numberPrefix(channel, composer) + name, AppColors.textPrimary, isWide ? 24f : 18f,
                        true);
                ComposeNode buttons = OverlayNodes.layout(MeasurePolicy.ROW, Gravity.CENTER_VERTICAL, 8f, null);
                composer.emit(buttons, () -> {
                    OverlayNodes.button(composer, texts.getString("channel_back"), onBack);
                    OverlayNodes.button(composer, favoriteLabel(selected, texts), onToggle);
                    OverlayNodes.button(composer, texts.getString("channel_retry"), onRefresh);
                    OverlayNodes.button(composer, texts.getString("channel_not_working"), onChannelAction);
                    if (previous != null) {
                        OverlayNodes.button(composer, texts.getString("channel_previous"),
                                () -> select(onChannelSelect, previous));
                    }
                    if (next != null) {
                        OverlayNodes.button(composer, texts.getString("channel_next"),
                                () -> select(onChannelSelect, next));
                    }
                });
            });
        });
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlayerActionLambda(channel, channels, player, resolver, isWide, selected, entry,
                    focused, onEntryChange, onEntrySubmit, onEntryClear, onBack, onChannelSelect, onChannelAction, onRefresh,
                    onToggle, changed);
        }
    }

    /** The player surface: a remembered PlayerView showing player, as a view node filling the screen. */
    private static ComposeNode surface(ExoPlayer player, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof Surface)) {
            remembered = new Surface(new PlayerView(composer.host.getContext()));
            composer.updateRememberedValue(remembered);
        }
        PlayerView view = ((Surface) remembered).view;
        if (view.getPlayer() != player) {
            view.setPlayer(player);
        }
        ComposeNode node = new ComposeNode(ComposeNode.VIEW);
        node.view = view;
        node.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1f);
        return node;
    }

    /** The digit of a number key (top row or keypad), or -1. */
    private static int digitOf(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return keyCode - KeyEvent.KEYCODE_0;
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return keyCode - KeyEvent.KEYCODE_NUMPAD_0;
        }
        return -1;
    }

    private static Boolean select(Function1 onChannelSelect, Channel target) {
        if (target == null) {
            return false;
        }
        onChannelSelect.invoke(target);
        return true;
    }

    /** The channel step places away from channel in channels (wrapping around), or null with no other channel. */
    static Channel neighbour(List channels, Channel channel, int step) {
        int size = channels == null ? 0 : channels.size();
        int index = size == 0 ? -1 : channels.indexOf(channel);
        if (size == 0 || (size == 1 && index == 0)) {
            return null;
        }
        if (index < 0) {
            return (Channel) channels.get(step > 0 ? 0 : size - 1);
        }
        return (Channel) channels.get(Math.floorMod(index + step, size));
    }

    /**
     * The channel's name for the interface language: the Arabic name for Arabic and Kurdish (both
     * written in Arabic script), else the English one (as the texts fall back to English).
     */
    /** The channel's number before its name, unless the player settings hide channel numbers. */
    static String numberPrefix(Channel channel, Composer composer) {
        return new ChannelPreferences(composer.host.getContext()).getPlayerSettings().showChannelNumbers
                ? channel.number + "  " : "";
    }

    static String displayName(Channel channel, Composer composer) {
        String language = new ChannelPreferences(composer.host.getContext()).getInterfaceLanguage();
        String name = "ar".equals(language) || "ku".equals(language) ? channel.nameAr : channel.nameEn;
        if (name == null || name.trim().isEmpty()) {
            name = channel.nameEn != null && !channel.nameEn.trim().isEmpty() ? channel.nameEn : channel.nameAr;
        }
        return name == null ? "" : name;
    }

    /** The favourite button's label: a full heart while selected. */
    static String favoriteLabel(boolean selected, ResourceProvider texts) {
        return (selected ? "\u2665 " : "\u2661 ") + texts.getString("channel_favorite");
    }

    /** A channel and its previous and next channel, as the list held them. */
    private static final class Neighbours {
        final Channel channel;
        final Channel previous;
        final Channel next;

        Neighbours(Channel channel, Channel previous, Channel next) {
            this.channel = channel;
            this.previous = previous;
            this.next = next;
        }
    }

    /** The remembered player view; it lets go of the player when the channel view leaves the screen. */
    private static final class Surface implements RememberedEffect {
        final PlayerView view;

        Surface(PlayerView view) {
            this.view = view;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            view.setPlayer(null);
        }
    }
}

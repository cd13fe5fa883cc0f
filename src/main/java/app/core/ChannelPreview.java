package app.core;

import android.content.Context;
import android.view.Gravity;

import kotlin.jvm.functions.Function0;

/** The view of an opened channel that can't be played here: its logo, name and a message. */
public final class ChannelPreview {
    private ChannelPreview() {
    }

    /**
     * Fills the screen with the channel's logo, name and the message that it can't be played here;
     * "Back" calls onBack, the favourite button (marked while selected) calls onToggle.
     */
    public static void Content(Channel channel, boolean selected, Function0 onBack, Function0 onToggle,
            Composer composer, int changed) {
        composer.startRestartGroup(-1879131468);
        // The system back leaves the channel for home, as "Back" does.
        KeyNavigation.Render(true, onBack, composer, 0);
        ResourceProvider texts = OverlayNodes.texts(composer);
        ComposeNode screen = OverlayNodes.layout(MeasurePolicy.COLUMN, Gravity.CENTER, 12f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("background", AppColors.surface)
                        .with("padding", new float[]{24f, 24f, 24f, 24f}));
        composer.emit(screen, () -> {
            logo(channel, EmptyModifier.INSTANCE.with("size", 96f), composer);
            OverlayNodes.text(composer, ChannelDetailScreen.displayName(channel, composer), AppColors.textPrimary,
                    24f, true);
            OverlayNodes.text(composer, texts.getString("channel_not_playable_here"), AppColors.textSecondary, 15f,
                    false);
            ComposeNode buttons = OverlayNodes.layout(MeasurePolicy.ROW, Gravity.CENTER_VERTICAL, 12f, null);
            composer.emit(buttons, () -> {
                OverlayNodes.button(composer, texts.getString("channel_back"), onBack);
                OverlayNodes.button(composer, ChannelDetailScreen.favoriteLabel(selected, texts), onToggle);
            });
        });
        composer.endRestartGroup();
    }

    /** The channel's logo: its bundled drawable by logoResName, else the image at logoUrl, else nothing. */
    static void logo(Channel channel, Modifier modifier, Composer composer) {
        Context context = composer.host.getContext();
        int id = channel.logoResName == null || channel.logoResName.isEmpty() ? 0
                : context.getResources().getIdentifier(channel.logoResName, "drawable", context.getPackageName());
        if (id != 0) {
            MediaWidgets.Image(id, channel.nameEn, modifier, null, null, 1f, null, composer, 0, 0);
        } else if (channel.logoUrl != null && !channel.logoUrl.trim().isEmpty()) {
            RemoteImage.AsyncImage(channel.logoUrl, channel.nameEn, modifier, null, false, 0, true, null, null,
                    null, composer, 0, 0);
        }
    }
}

package app.core;

import android.view.Gravity;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The ad chapter prompt over the player (MediaPlayerScreen's chapter prompt): says that an ad
 * will play (pending) or plays (active); "OK" calls onDismiss. An active chapter plays its ad
 * break: AdsOverlayLambda's effect sets up the IMA ads player in a player view, and the break's
 * result goes to onTrack, which ends the chapter.
 */
public final class ChapterPrompt {
    private ChapterPrompt() {
    }

    /** A box at the bottom of the screen for chapter, over the ad player while the chapter is active. */
    public static void Prompt(ChapterInfo chapter, boolean active, Function0 onDismiss, Function2 onTrack,
            Composer composer, int changed) {
        composer.startRestartGroup(1206118540);
        ResourceProvider texts = OverlayNodes.texts(composer);
        ComposeNode area = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("padding", new float[]{16f, 16f, 16f, 24f}));
        ComposeNode card = OverlayNodes.layout(MeasurePolicy.ROW, Gravity.CENTER_VERTICAL, 12f,
                EmptyModifier.INSTANCE.with("background", AppColors.card)
                        .with("padding", new float[]{16f, 10f, 16f, 10f}));
        composer.emit(area, () -> {
            composer.startReplaceGroup(active ? 1206118541 : 1206118542);
            if (active) {
                adBreak(chapter, onTrack, composer);
            }
            composer.endReplaceGroup();
            composer.emit(card, () -> {
                OverlayNodes.text(composer, texts.getString(active ? "chapter_active" : "chapter_pending"),
                        AppColors.textPrimary, 16f, true);
                OverlayNodes.button(composer, texts.getString("chapter_ok"), onDismiss);
            });
        });
        composer.endRestartGroup();
    }

    /**
     * The chapter's ad break in a player view. The effect (AdsOverlayLambda case 1) builds the
     * player with the IMA ads loader for the chapter's ad tag and releases it when the chapter
     * leaves; once the break's result is "ended" (the content after the ads played out) or
     * "error", onTrack gets the chapter and the result.
     */
    private static void adBreak(ChapterInfo chapter, Function2 onTrack, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof AdBreak) || ((AdBreak) remembered).chapter != chapter) {
            remembered = new AdBreak(chapter, new PlayerView(composer.host.getContext()));
            composer.updateRememberedValue(remembered);
        }
        AdBreak ad = (AdBreak) remembered;
        Effects.disposableEffectKeys(new Object[]{chapter}, new AdsOverlayLambda(composer.host.getContext(), chapter,
                true, ad.playerView, ad.adPlaying, ad.content, ad.player, ad.overlay, ad.error, new Counter2(0),
                new Counter2(0), ad.result, ad.extra), composer);
        Object result = ad.result.getValue();
        Effects.launchedEffect(result, (Function2) (scope, continuation) -> {
            if ("ended".equals(result) || "error".equals(result)) {
                onTrack.invoke(chapter, result);
            }
            return Unit.INSTANCE;
        }, composer);
        ComposeNode node = new ComposeNode(ComposeNode.VIEW);
        node.view = (PlayerView) ad.playerView.getValue();
        node.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("testTag", "chapter_player");
        composer.emit(node);
    }

    /** The states of one chapter's ad break, kept while the chapter is shown. */
    private static final class AdBreak {
        final ChapterInfo chapter;
        final MutableState playerView;
        final MutableState adPlaying = StateFactory.mutableStateOf(Boolean.FALSE);
        final MutableState content = StateFactory.mutableStateOf(null);
        final MutableState player = StateFactory.mutableStateOf(null);
        final MutableState overlay = StateFactory.mutableStateOf(null);
        final MutableState error = StateFactory.mutableStateOf(null);
        final MutableState result = StateFactory.mutableStateOf(null);
        final MutableState extra = StateFactory.mutableStateOf(null);

        AdBreak(ChapterInfo chapter, PlayerView view) {
            this.chapter = chapter;
            this.playerView = StateFactory.mutableStateOf(view);
        }
    }
}

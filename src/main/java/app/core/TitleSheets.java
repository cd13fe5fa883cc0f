package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Discover's title sheet: the title's name and overview; Watch plays it, Details opens its page,
 * Done closes. A linked title plays at once.
 */
public final class TitleSheets {
    private TitleSheets() {
    }

    public static void show(ContentItem title, boolean linked, boolean largeScreen, Function1 onOpenTitle, Function1 onTitleAction,
            Function0 onDismiss, Composer composer, int changed) {
        if (linked) {
            // A linked title (Watch on a page) plays at once.
            Effects.launchedEffect(title, (scope, continuation) -> {
                onDismiss.invoke();
                return onTitleAction.invoke(title);
            }, composer);
        }
        ResourceProvider texts = OverlayNodes.texts(composer);
        OverlayNodes.dialog(composer, largeScreen, () -> {
            OverlayNodes.text(composer, title.title, AppColors.textPrimary, 20f, true);
            if (title.overview != null) {
                OverlayNodes.text(composer, title.overview, AppColors.textSecondary, 14f, false);
            }
            OverlayNodes.button(composer, texts.getString("discover_watch"), () -> {
                onDismiss.invoke();
                return onTitleAction.invoke(title);
            });
            OverlayNodes.button(composer, texts.getString("discover_details"), () -> {
                onDismiss.invoke();
                return onOpenTitle.invoke(title);
            });
            OverlayNodes.button(composer, texts.getString("discover_done"), onDismiss);
        });
    }
}

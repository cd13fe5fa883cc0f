package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Told the value of a configuration. As the title player's subtitle lookup of one more language
 * (VideoSourceScreen hands it to the web player; the subtitle sheet's language search runs it) the
 * value is the language: searching holds it while the playing episode's subtitles in it are looked
 * up, and the tracks found join the episode's lookup result in subtitles (TitleScreen.searchLanguage).
 * bundle is the page's subtitle bundle (JSON), which the screen makes from the chosen track.
 */
public final class ConfigListener extends FunctionBase implements Function1 {
    public final CoroutineScope2 scope;
    public final MutableState searching;
    public final MutableState bundle;
    public final CatalogApi api;
    public final VideoLink link;
    public final MutableState subtitles;

    public ConfigListener(CoroutineScope2 scope, MutableState searching, MutableState bundle, CatalogApi api, VideoLink link,
            MutableState subtitles) {
        super(1);
        this.scope = scope;
        this.searching = searching;
        this.bundle = bundle;
        this.api = api;
        this.link = link;
        this.subtitles = subtitles;
    }

    public void onConfig(Object value) {
        invoke(value);
    }

    @Override
    public Object invoke(Object language) {
        TitleScreen.INSTANCE.searchLanguage(scope, searching, api, link, subtitles, (String) language);
        return kotlin.Unit.INSTANCE;
    }
}

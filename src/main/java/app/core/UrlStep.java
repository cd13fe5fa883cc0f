package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A step of the URL extractors: built with the ChannelSource it maps a whole-match absolute URL to
 * its cleaned form; kind 2 keeps the URLs that are not blank.
 */
public final class UrlStep implements Function1 {
    public final ChannelSource source;
    public final int kind;

    public UrlStep(ChannelSource source) {
        this.source = source;
        this.kind = 0;
    }

    public UrlStep(int kind) {
        this.source = null;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            return value != null && !kotlin.text.StringsKt.isBlank((CharSequence) value);
        }
        return ChannelSource.cleanUrl((String) ((RegexMatch) value).groupValues().get(0));
    }
}

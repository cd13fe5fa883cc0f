package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

/**
 * Line predicates of the playlist checks: kind 14 an #EXT-X-MEDIA line, 15 a line with a URI
 * attribute, 16 an #EXT-X-KEY line (tags in any case).
 */
public final class LineFilter implements Function1 {
    public final int kind;

    public LineFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String line = (String) value;
        switch (kind) {
            case 14:
                return StringsKt.startsWith(line, "#EXT-X-MEDIA", true);
            case 15:
                return HlsPlaylists.extractAttribute(line, "URI") != null;
            default:
                return StringsKt.startsWith(line, "#EXT-X-KEY", true);
        }
    }
}

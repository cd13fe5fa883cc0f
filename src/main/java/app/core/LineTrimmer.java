package app.core;

import kotlin.jvm.functions.Function1;

/** Maps a line to its trimmed text (the line mappers of ChannelSource and HlsPlaylists share it). */
public class LineTrimmer implements Function1 {
    public static final LineTrimmer INSTANCE = new LineTrimmer();

    protected LineTrimmer() {
    }

    @Override
    public Object invoke(Object line) {
        return kotlin.text.StringsKt.trim((CharSequence) line).toString();
    }
}

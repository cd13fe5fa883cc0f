package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Text encodings (Kotlin's Charsets) under the name ShardWriter uses. */
public final class TextEncodings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}

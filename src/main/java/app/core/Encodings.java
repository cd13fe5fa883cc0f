package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The default text encoding (Kotlin's Charsets.UTF_8) under the name ShardCatalog uses. */
public final class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Encodings() {
    }
}

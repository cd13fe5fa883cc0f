package app.core;

import java.io.BufferedReader;

/** Kotlin's BufferedReader.lineSequence() under the name ShardCatalog calls. */
public final class LineReading {
    private LineReading() {
    }

    public static LineSequence lines(BufferedReader reader) {
        return new LineSequence(reader);
    }
}

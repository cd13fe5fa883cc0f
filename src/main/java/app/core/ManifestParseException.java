package app.core;

import java.io.IOException;

/** Loaded data could not be parsed (media3's ParserException). */
public class ManifestParseException extends IOException {
    public ManifestParseException(String message) {
        super(message);
    }

    public ManifestParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

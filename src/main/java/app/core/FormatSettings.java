package app.core;

/** A JSON format's settings (kotlinx.serialization's Json), as the JSON name code is given them. */
public final class FormatSettings {
}

package app.core;

/** Parses the consent service's answer text. */
public interface CmpParser {
    /** The parsed answer; throws CmpParseException when the text is not one. */
    Object parse(String text);
}

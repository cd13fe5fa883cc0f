/*
 * Wraps a plain string as a CharSequence, giving it to the AutofillText constructor and keeping it
 * in both content and text, while length, charAt, hashing and toString read content.
 */
package app.core;

/** Text with styles (Compose's AnnotatedString); the stand-in keeps the plain text, as content and as text. */
public final class AnnotatedText extends AutofillText implements CharSequence {
    public final String content;
    public final String text;

    public AnnotatedText(String content) {
        super(content);
        this.content = content;
        this.text = content;
    }

    @Override
    public int length() {
        return content.length();
    }

    @Override
    public char charAt(int index) {
        return content.charAt(index);
    }

    @Override
    public AnnotatedText subSequence(int start, int end) {
        // A slice is a new AnnotatedText over the substring, so "hello" with bounds 1 and 3 gives
        // "el".
        return new AnnotatedText(content.substring(start, end));
    }

    @Override
    public boolean equals(Object other) {
        // Only another AnnotatedText can be equal, so a plain String with the same characters
        // compares unequal.
        return other instanceof AnnotatedText && content.equals(((AnnotatedText) other).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return content;
    }
}

/*
 * Normalises script text before the web view runs it. format removes the smallest indentation
 * shared by the non-blank lines, skips leading blank lines and strips trailing whitespace.
 */
package app.core;

/** Formatting of the JavaScript snippets the player's web view runs. */
public final class ScriptTemplates {
    private ScriptTemplates() {
    }

    /** The script with its common indentation removed and trimmed (Kotlin's trimIndent). */
    public static String format(String script) {
        String[] lines = script.split("\\n", -1);
        // The first non-blank line lowers this from MAX_VALUE. It stays there only when every line
        // is blank, and is then reset to 0 below.
        int indent = Integer.MAX_VALUE;
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            int spaces = 0;
            while (spaces < line.length() && Character.isWhitespace(line.charAt(spaces))) {
                spaces++;
            }
            indent = Math.min(indent, spaces);
        }
        if (indent == Integer.MAX_VALUE) {
            indent = 0;
        }
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            if (out.length() == 0 && line.trim().isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append('\n');
            }
            // Only blank lines can be shorter than indent, so trimming makes them empty. With
            // indent 4, "    a" becomes "a".
            out.append(line.length() >= indent ? line.substring(indent) : line.trim());
        }
        return out.toString().replaceAll("\\s+$", "");
    }
}

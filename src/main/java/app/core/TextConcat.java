package app.core;

/** Joins three strings (an outlined string concatenation). */
public class TextConcat {
    protected TextConcat() {
    }

    public static String join(String first, String middle, String last) {
        return first + middle + last;
    }
}

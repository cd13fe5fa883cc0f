package app.core;

/** Collection helpers under the name the app's files call. */
public final class ListBuilderUtils {
    private ListBuilderUtils() {
    }

    /** Kotlin's Set.plus(element): a new insertion-ordered set with element added last. */
    public static java.util.Set plusElement(java.util.Set set, Object element) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(set);
        result.add(element);
        return result;
    }

    /** The offset of the next line break after index, or the text's length (Compose's findParagraphEnd). */
    public static int nextBoundary(String text, int index) {
        for (int i = index + 1; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    /** The start of the line before index (after the previous line break), or 0 (Compose's findParagraphStart). */
    public static int prevBoundary(String text, int index) {
        for (int i = index - 1; i >= 1; i--) {
            if (text.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    /** Folds list's hash into acc: (acc + list.hashCode()) * 31 (Kotlin data-class hashing). */
    public static int hashList(int acc, java.util.List list) {
        return (acc + list.hashCode()) * 31;
    }

    /** The reader's lines, read lazily (Kotlin's BufferedReader.lineSequence). */
    public static LineSequence lines(java.io.BufferedReader reader) {
        return LineReading.lines(reader);
    }

    /** A list row with two actions: a click calls onClick; onLongClick is carried on its modifier. */
    public static void listItem(kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, Composer composer, int changed) {
        ComposeNode row = new ComposeNode(ComposeNode.BUTTON);
        row.onClick = onClick;
        row.modifier = EmptyModifier.INSTANCE.with("onLongClick", onLongClick);
        composer.emit(row);
    }

    /** The content of a lazy layout's item at index (its key given) from provider: itemContent(index). */
    public static void listItemContent(ItemProvider provider, Object itemContent, int index, Object key, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function3) itemContent).invoke(index, composer, changed);
    }
}

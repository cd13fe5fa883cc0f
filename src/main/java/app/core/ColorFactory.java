package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class ColorFactory {
    /** The outline heart of a title not in the favourites, built once by the page that shows it first. */
    public static IconVector favoriteBorderIcon;

    private ColorFactory() {
    }

    /** The Android ARGB int of a Compose colour long. */
    public static int toArgb(long color) {
        return ComposeNode.argbOf(color);
    }

    /** A Compose colour long from an ARGB value. */
    public static long colorOf(long argb) {
        return ComposeNode.colorOf(argb);
    }

    /** The SavedStateRegistryOwner set on view or its nearest ancestor, or null. */
    public static androidx.savedstate.SavedStateRegistryOwner findSavedStateRegistryOwner(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }

    /** The Compose colour of an ARGB value (0xAARRGGBB), under the walkthrough's name. */
    public static long of(long argb) {
        return ComposeNode.colorOf(argb);
    }

    /** The Compose colour of an ARGB value given as a long (0xAARRGGBB). */
    public static long color(long argb) {
        return ComposeNode.colorOf(argb);
    }

    /** The Compose colour of an ARGB int. */
    public static long color(int argb) {
        return ComposeNode.colorOf(argb & 0xFFFFFFFFL);
    }

    /** The rectangle at offset with size (Compose's Rect(offset, size)); both are packed floats. */
    public static Event create(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Event(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** The Compose colour of an ARGB value (0xAARRGGBB). */
    public static long fromArgb(long argb) {
        return ComposeNode.colorOf(argb);
    }
}

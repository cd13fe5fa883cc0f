package app.core;

/** Message builders of the index checks under the name the app's files call. */
public final class Messages {
    private Messages() {
    }

    /** prefix, first, middle, second, suffix. */
    public static String formatPair(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** ComposeHelper.materializeModifier under the name the player host calls. */
    public static Modifier layoutWrapperInstance(Composer composer, Modifier modifier) {
        return ComposeHelper.materializeModifier(composer, modifier);
    }

    /** ComposeHelper.set under the name the player host calls. */
    public static void updateFrom$default(Object value, Object setter, Composer composer) {
        ComposeHelper.set(value, setter, composer);
    }

    /** ComposeHelper.applyAttached under the name the player host calls. */
    public static void applyCompositeKey(Composer composer, Object block) {
        ComposeHelper.applyAttached(composer, block);
    }

    /** prefix, value, suffix. */
    public static String formatSingle(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

package app.core;

/** Constants of the text context menu's content. */
public final class HashCodeUtil {
    /** The separator entry of a built menu. */
    public static final Object SEPARATOR = SeparatorItem.INSTANCE;

    private HashCodeUtil() {
    }
}

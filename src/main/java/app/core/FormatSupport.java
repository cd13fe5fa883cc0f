package app.core;

/** Decides which media formats are handled. */
public interface FormatSupport {
    boolean isSupported(Props format);

    boolean isExcluded(Props format);

    boolean isSameItem(Object first, Object second);
}

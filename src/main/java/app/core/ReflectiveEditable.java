package app.core;

import android.text.SpannableStringBuilder;

/** An editable text that keeps spans of a watcher class (emoji2's SpannableBuilder). */
public final class ReflectiveEditable extends SpannableStringBuilder {
    public final Class<?> watcherClass;

    public ReflectiveEditable(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}

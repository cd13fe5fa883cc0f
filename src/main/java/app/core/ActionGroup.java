package app.core;

/** A built-in text context-menu item: its key, title resource and icon attribute. */
public final class ActionGroup {
    /** The autofill item. */
    public static final ActionGroup Autofill = new ActionGroup("autofill", android.R.string.autofill, 0);

    public final Object key;
    public final int titleRes;
    public final int icon;

    public ActionGroup(Object key, int titleRes, int icon) {
        this.key = key;
        this.titleRes = titleRes;
        this.icon = icon;
    }
}

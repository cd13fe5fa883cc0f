package app.core;

/** A Custom Tabs session's callback as the browser's service knows it (ICustomTabsCallback). */
public interface TabsCallback extends android.os.IInterface {
}

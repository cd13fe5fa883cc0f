package app.core;

import android.content.Context;

/**
 * The app's texts by key. A key is looked up among the app's Android string resources of that
 * name; a key with no resource reads as the key itself.
 */
public class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}

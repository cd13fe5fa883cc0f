package app.core;

import android.content.Context;

/** The TV ad policy store of the main screen (MadFlixApp's TvAdPolicyStore), made by the root. */
public class EventHandler {
    public final Context context;

    public EventHandler(Context context) {
        this.context = context;
    }
}

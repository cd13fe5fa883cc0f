package app.core;

import android.content.Context;

/** The mobile ads controller of the main screen (MadFlixApp's MobileAdsController), made by the root. */
public class Session {
    public final Context context;

    public Session(Context context) {
        this.context = context;
    }
}

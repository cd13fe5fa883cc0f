package app.core;

import android.app.Activity;
import android.content.Context;

/** The mobile ads controller of the main screen (MadFlixApp's MobileAdsController), made by the root. */
public class Session {
    public final Context context;
    /** The activity's LevelPlay ads (one interstitial, one rewarded); null when the context is no activity. */
    public final AdController controller;

    public Session(Context context) {
        this.context = context;
        this.controller = context instanceof Activity ? new AdController((Activity) context) : null;
    }
}

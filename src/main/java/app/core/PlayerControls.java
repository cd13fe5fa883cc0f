package app.core;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A player's primary and secondary controls, and the callback run when they are used. */
public final class PlayerControls {
    public final View primary;
    public final View secondary;
    public Function0 callback;

    public PlayerControls(View primary, View secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

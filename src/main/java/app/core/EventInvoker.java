/*
 * Deferred action selected by an integer code. For one code invoke removes the stored callback
 * from ConsentManager.listeners; for every other code it calls the callback with a fixed argument,
 * which is a string key for most codes and a negative long for the rest. Several codes share a
 * key: codes 2, 4 and 7 all pass "countries". Each branch returns Unit.INSTANCE, since Function0
 * must return a result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventInvoker implements Function0 {
    public final int action;
    public final Function1 callback;

    /**
     * action picks the branch in invoke. callback is the function removed or called there, so it
     * must be non-null for any code that calls it.
     */
    public EventInvoker(Function1 function1, int i) {
        this.action = i;
        this.callback = function1;
    }

    /** As a player analytics event (TaskRunnable): the event's index only; it has no callback. */
    public EventInvoker(int i) {
        this(null, i);
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Code 0 never calls the callback; it only takes it out of the shared listener
                // collection.
                ConsentManager.listeners.remove(this.callback);
                return unit;
            case 1:
                // Codes 1 through 27 each pass one fixed string as the callback's single argument.
                // The value depends only on the code and never on any other state.
                this.callback.invoke("ad_free");
                return unit;
            case 2:
                this.callback.invoke("countries");
                return unit;
            case 3:
                this.callback.invoke("arabic");
                return unit;
            case 4:
                this.callback.invoke("countries");
                return unit;
            case 5:
                this.callback.invoke("home_manage");
                return unit;
            case 6:
                this.callback.invoke("home_manage");
                return unit;
            case 7:
                this.callback.invoke("countries");
                return unit;
            case 8:
                this.callback.invoke("albasha_kids");
                return unit;
            case 9:
                this.callback.invoke("movies");
                return unit;
            case 10:
                this.callback.invoke("series");
                return unit;
            case 11:
                this.callback.invoke("sports");
                return unit;
            case 12:
                this.callback.invoke("home");
                return unit;
            case 13:
                this.callback.invoke("settings");
                return unit;
            case 14:
                this.callback.invoke("settings");
                return unit;
            case 15:
                this.callback.invoke("home");
                return unit;
            case 16:
                this.callback.invoke("ad_free");
                return unit;
            case 17:
                this.callback.invoke("notifications");
                return unit;
            case 18:
                this.callback.invoke("discover_settings");
                return unit;
            case 19:
                this.callback.invoke("walkthrough");
                return unit;
            case 20:
                this.callback.invoke("help");
                return unit;
            case 21:
                this.callback.invoke("media_credits");
                return unit;
            case 22:
                this.callback.invoke("ad_free");
                return unit;
            case 23:
                this.callback.invoke("");
                return unit;
            case 24:
                this.callback.invoke("ar");
                return unit;
            case 25:
                this.callback.invoke("en");
                return unit;
            case 26:
                this.callback.invoke("tr_ar");
                return unit;
            case 27:
                this.callback.invoke("web:open");
                return unit;
            case 28:
                // Only codes 28 and above pass a Long. Code 28 gives -5000L, and any code not
                // matched above, including negative codes and codes of 29 or more, falls through
                // to -500L.
                this.callback.invoke(-5000L);
                return unit;
            default:
                this.callback.invoke(-500L);
                return unit;
        }
    }
}

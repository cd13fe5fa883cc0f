/*
 * An action object with no arguments that runs one of three app actions, chosen by the constructor
 * used: resetting the home customization, updating the daily launch notice, or opening the store
 * review page. Each constructor passes a descriptive name and signature to BaseFunctionAdapter,
 * sets kind, and keeps an ObservableState plus a receiver whose type depends on kind. invoke casts
 * the receiver back to that type and always returns the Unit singleton.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class MadFlixActions extends BaseFunctionAdapter implements Function0 {
    public final ObservableState state;
    public final int kind;
    /**
     * This is a PageState for kind 0, a ChannelPreferences for kind 1 and a Context for kind 2. A
     * mismatch fails with ClassCastException in invoke.
     */
    public final Object receiver;

    public MadFlixActions(ChannelPreferences channelPreferences, ObservableState observableState) {
        super(0, ColorFactory.class, "dismissDailyNotice", "MadFlixApp$dismissDailyNotice(Lcom/example/viewer/data/HouseholdPreferences;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 1;
        this.receiver = channelPreferences;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.receiver;
        ObservableState observableState = this.state;
        Object unit = UnitResult.INSTANCE;
        switch (i) {
            case 0:
                PageState pageState = (PageState) obj;
                // Writes the default countries joined by "|" (for example A and B become "A|B")
                // and an empty pinned_channels value in one editor. apply then commits both
                // without waiting for the write to finish.
                pageState.preferences.edit().putString("pinned_countries", CollectionUtils.joinToString((Iterable) PageState.defaultCountries, "|", null, null, null, 62)).putString("pinned_channels", "").apply();
                // Reloads the page state after the reset and publishes the result through the
                // observable state.
                observableState.setValue(pageState.load());
                return unit;
            case 1:
                PlayerUiHelpers.updateDailyLaunchNotice((ChannelPreferences) obj, observableState);
                return unit;
            default:
                Context context = (Context) obj;
                // The state is set to false before any launch attempt, so it stays false even when
                // both attempts fail.
                observableState.setValue(Boolean.FALSE);
                Object failureResult;
                try {
                    // Tries the store app alone first, using setPackage. Any Throwable, such as a
                    // missing activity, is caught and turned into a FailureResult, which triggers
                    // the fallback below.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.viewer")).setPackage("com.android.vending").addFlags(268435456));
                    failureResult = unit;
                } catch (Throwable th) {
                    failureResult = new FailureResult(th);
                }
                // Fall back to the web store page when the store app cannot be opened
                if (failureResult instanceof FailureResult) {
                    try {
                        // A failure of this second launch is swallowed, so invoke never throws
                        // from the review path.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.viewer")).addFlags(268435456));
                    } catch (Throwable unused) {
                    }
                }
                return unit;
        }
    }

    public MadFlixActions(PageState pageState, ObservableState observableState) {
        super(0, ColorFactory.class, "resetHomeCustomization", "MadFlixApp$resetHomeCustomization(Lcom/example/viewer/data/HomeCustomizationStore;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.receiver = pageState;
        this.state = observableState;
    }

    public MadFlixActions(ObservableState observableState, Context context) {
        super(0, ColorFactory.class, "openPlayStoreReview", "MadFlixApp$openPlayStoreReview(Landroidx/compose/runtime/MutableState;Landroid/content/Context;)V", 0);
        this.kind = 2;
        this.state = observableState;
        this.receiver = context;
    }
}

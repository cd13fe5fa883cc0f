/*
 * A one-argument callback that takes a channel id string. Kind 0 remembers the home-focused
 * channel, and any other kind toggles a favorite through PlayerUiHelpers; the name and signature
 * passed to the base adapter are chosen by the same kind.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFocusHandler extends BaseFunctionAdapter implements Function1 {
    public final int kind;
    public final ChannelPreferences preferences;
    public final MutableState state;

    public HomeFocusHandler(ChannelPreferences householdPreferences, MutableState mutableState, int i) {
        super(1, ColorFactory.class, i == 1 ? "toggleFavorite" : "rememberHomeFocus", i == 1 ? "MadFlixApp$toggleFavorite(Lcom/example/tvapp/data/HouseholdPreferences;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V" : "MadFlixApp$rememberHomeFocus(Lcom/example/tvapp/data/HouseholdPreferences;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.kind = i;
        this.preferences = householdPreferences;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // getClass makes a null id fail here with a NullPointerException.
                str.getClass();
                MutableState mutableState = this.state;
                // Only a changed id updates the state and writes preferences, so repeating the
                // current focus writes nothing.
                if (!ObjectUtils.areEqual((String) mutableState.getValue(), str)) {
                    mutableState.setValue(str);
                    this.preferences.setHomeFocusedChannel(str);
                }
                break;
            default:
                PlayerUiHelpers.toggleFavorite(this.preferences, this.state, (String) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback whose effect depends on kind. Kinds 19 and 20 write false or true into an
 * ObservableState; every other kind dismisses the dialog view model and finishes its host
 * activity, if one is attached.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends FunctionBase implements Function0 {
    public final int kind;
    public final DialogViewModel viewModel;

    public DismissAction(DialogViewModel dialogViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = dialogViewModel;
    }

    /** As the language picker's handler (kind 19 hides it, kind 20 shows it): the picker's visibility state. */
    public ObservableState state;

    /** state is any of the state names (bc3, StateHolder, ...): the state objects are ObservableStates. */
    public DismissAction(Object state, int i) {
        super(0);
        this.kind = i;
        this.viewModel = null;
        // The cast throws ClassCastException unless state is an ObservableState. This constructor
        // leaves viewModel null, so it serves only kinds 19 and 20, while the other constructor
        // leaves state null.
        this.state = (ObservableState) state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 0:
                this.viewModel.dismiss(false, false);
                Activity activity = this.viewModel.getHostActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                this.viewModel.dismiss(false, false);
                Activity otherActivity = this.viewModel.getHostActivity();
                if (otherActivity != null) {
                    otherActivity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}

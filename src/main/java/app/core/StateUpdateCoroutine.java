/*
 * Coroutine body with two variants chosen by kind. Kind 0 holds a ThemeProvider and sets up a
 * consent subscription; kind 1 holds ChannelPreferences and decides whether to raise a daily
 * notice. Both read and write the same three StateCell fields and the target's adFree flag. invoke
 * builds a fresh copy through create with the given continuation, runs its invokeSuspend once, and
 * returns the unit value.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends CoroutineBase implements Function2 {
    public final int kind;
    /**
     * A ThemeProvider for kind 0 and ChannelPreferences for kind 1; create and invokeSuspend cast
     * it back according to kind.
     */
    public final Object subject;
    public final boolean flag;
    public final AccessEntitlement target;
    public final StateCell enabledState;
    public final StateCell inputState;
    public final StateCell outputState;

    public StateUpdateCoroutine(boolean flag, AccessEntitlement target, ChannelPreferences prefs, StateCell enabledState, StateCell inputState, StateCell outputState, ContinuationCallback continuation) {
        super(2, continuation);
        this.kind = 1;
        this.flag = flag;
        this.target = target;
        this.subject = prefs;
        this.enabledState = enabledState;
        this.inputState = inputState;
        this.outputState = outputState;
    }

    public StateUpdateCoroutine(ThemeProvider themeProvider, boolean flag, AccessEntitlement target, StateCell enabledState, StateCell inputState, StateCell outputState, ContinuationCallback continuation) {
        super(2, continuation);
        this.kind = 0;
        this.subject = themeProvider;
        this.flag = flag;
        this.target = target;
        this.enabledState = enabledState;
        this.inputState = inputState;
        this.outputState = outputState;
    }

    @Override // app.core.CoroutineBase
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        // Copies every captured value into a new instance bound to completion, keeping the same
        // kind by calling the matching constructor.
        switch (this.kind) {
            case 0:
                return new StateUpdateCoroutine((ThemeProvider) this.subject, this.flag, this.target, this.enabledState, this.inputState, this.outputState, completion);
            default:
                return new StateUpdateCoroutine(this.flag, this.target, (ChannelPreferences) this.subject, this.enabledState, this.inputState, this.outputState, completion);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object coroutineScopeRef = p1;
        ContinuationCallback continuation = (ContinuationCallback) p2;
        switch (this.kind) {
            case 0:
                ((StateUpdateCoroutine) create(coroutineScopeRef, continuation)).invokeSuspend(UnitValue.INSTANCE);
                break;
            default:
                ((StateUpdateCoroutine) create(coroutineScopeRef, continuation)).invokeSuspend(UnitValue.INSTANCE);
                break;
        }
        return UnitValue.INSTANCE;
    }

    @Override // app.core.CoroutineBase
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultChecks.throwOnFailure(result);
                ThemeProvider themeProvider = (ThemeProvider) this.subject;
                // With no ThemeProvider, nothing changes.
                if (themeProvider != null) {
                    // Subscribes only when the enabled state is true, flag is set and the
                    // entitlement is not ad-free; otherwise inputState is set to false.
                    if (((Boolean) this.enabledState.getValue()).booleanValue() && this.flag && !this.target.adFree) {
                        StateAction languageChooserAction = new StateAction(themeProvider, this.inputState, this.outputState, 11);
                        Dismissal dismissal = new Dismissal((MutableState) this.outputState, 29);
                        EventInvoker previousSubscription = themeProvider.subscription;
                        // The earlier subscription handle is invoked before the field is
                        // overwritten, so a repeated run never drops an old handle without calling
                        // it.
                        if (previousSubscription != null) {
                            previousSubscription.invoke();
                        }
                        // The cleanup passed to observeConsent carries both the dismissal over
                        // outputState and the state action over inputState and outputState.
                        themeProvider.subscription = ConsentManager.instance.observeConsent(themeProvider.activity, new EffectCleanup(8, dismissal, languageChooserAction));
                        break;
                    } else {
                        this.inputState.setValue(Boolean.FALSE);
                        break;
                    }
                }
                break;
            default:
                ResultChecks.throwOnFailure(result);
                // outputState becomes true only when all five conditions hold: enabled is false,
                // input is true, flag is false, the entitlement is not ad-free and the daily
                // notice is due. In every other case outputState is left unchanged.
                if (!((Boolean) this.enabledState.getValue()).booleanValue() && ((Boolean) this.inputState.getValue()).booleanValue() && !this.flag && !this.target.adFree && ChannelPreferences.shouldShowDailyNotice((ChannelPreferences) this.subject)) {
                    this.outputState.setValue(Boolean.TRUE);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}

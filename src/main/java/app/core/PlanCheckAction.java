/*
 * Coroutine body that starts a plan integrity check from an activity. create copies every captured
 * value into a fresh instance bound to the new continuation, invoke builds that instance and runs
 * invokeSuspend at once, and invokeSuspend launches the check and returns Unit without waiting for
 * it.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanCheckAction extends SuspendLambda implements Function2 {
    public final IntegrityConfig integrityConfig;
    public final PlanController planController;
    public final IntegrityTokenProvider tokenProvider;
    public final EntitlementStore entitlementStore;
    public final Activity activity;
    public final MutableState planStatus;
    public final MutableState purchaseState;
    public final MutableState messageState;
    public final MutableState busyState;
    public final MutableState restoreState;

    public PlanCheckAction(IntegrityConfig integrityConfig, PlanController planController, IntegrityTokenProvider tokenProvider, EntitlementStore entitlementStore, Activity activity,
            MutableState planStatus, MutableState purchaseState, MutableState messageState, MutableState busyState, MutableState restoreState, Continuation2 continuation) {
        super(2, continuation);
        this.integrityConfig = integrityConfig;
        this.planController = planController;
        this.tokenProvider = tokenProvider;
        this.entitlementStore = entitlementStore;
        this.activity = activity;
        this.planStatus = planStatus;
        this.purchaseState = purchaseState;
        this.messageState = messageState;
        this.busyState = busyState;
        this.restoreState = restoreState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MutableState busyState = this.busyState;
        MutableState restoreState = this.restoreState;
        return new PlanCheckAction(this.integrityConfig, this.planController, this.tokenProvider, this.entitlementStore, this.activity, this.planStatus, this.purchaseState, this.messageState, busyState, restoreState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope2 and the second a Continuation2; other types
        // fail the casts.
        PlanCheckAction action = (PlanCheckAction) create((CoroutineScope2) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption value is rethrown here before any work starts, and a null planStatus
        // value then throws before the launch.
        ResultKt2.throwOnFailure(obj);
        ((PlanStatus) this.planStatus.getValue()).getClass();
        // The plan's integrity check runs on IO while the activity lives (IntegrityTokenProvider.checkIntegrity).
        CoroutineLauncher.launch(AppUtils.scopeOf((androidx.lifecycle.LifecycleOwner) this.activity), kotlinx.coroutines.Dispatchers.getIO(), null,
                (scope, continuation) -> this.tokenProvider.checkIntegrity(this.entitlementStore.deviceId(), this.activity, this.messageState,
                        (kotlin.coroutines.Continuation) continuation), 0);
        // Unit is returned as soon as the launch is made; the only UI state handed to the check is
        // messageState.
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda of two arguments that captures a config, a preferences object, an entitlement
 * store, three mutable states and an int state. invoke builds a fresh instance through create,
 * bound to the given continuation. It runs that instance's body right away and returns Unit
 * whatever the body yields. The body only rethrows a failed incoming result and reads the settings
 * state; the other captured values are held but not read here.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigSyncCoroutine extends SuspendLambda implements Function2 {
    public final IntegrityConfig scope;
    public final ChannelPreferences repository;
    public final EntitlementStore dataStore;
    public final MutableState settingsState;
    public final MutableState consentState;
    public final MutableState adFreeState;
    public final IntState tracker;

    public ConfigSyncCoroutine(IntegrityConfig scopeConfig, ChannelPreferences repository, EntitlementStore store, MutableState state1, MutableState state2, MutableState state3, IntState intState, Continuation2 continuation) {
        super(2, continuation);
        this.scope = scopeConfig;
        this.repository = repository;
        this.dataStore = store;
        this.settingsState = state1;
        this.consentState = state2;
        this.adFreeState = state3;
        this.tracker = intState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each call gets a new instance, so each run has its own continuation while sharing the
        // same captured values.
        return new ConfigSyncCoroutine(this.scope, this.repository, this.dataStore, this.settingsState, this.consentState, this.adFreeState, this.tracker, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConfigSyncCoroutine coroutine = (ConfigSyncCoroutine) create((CoroutineScope2) obj, (Continuation2) obj2);
        Unit unit1 = Unit.INSTANCE;
        coroutine.invokeSuspend(unit1);
        return unit1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt2.throwOnFailure(result);
        SettingsSnapshot settings = (SettingsSnapshot) this.settingsState.getValue();
        settings.getClass();
        return Unit.INSTANCE;
    }
}

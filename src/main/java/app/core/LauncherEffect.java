package app.core;

import androidx.activity.result.ActivityResultRegistry;

import kotlin.jvm.functions.Function1;

/**
 * The effect of a composable's activity-result request (kind 0): registers the contract under key
 * while composed, delivering results to the latest callback, and unregisters when disposed.
 */
public final class LauncherEffect implements Function1 {
    public final LauncherHolder holder;
    public final ActivityResultRegistry registry;
    public final String key;
    public final androidx.activity.result.contract.ActivityResultContract contract;
    public final MutableState currentOnResult;
    public final int kind;

    public LauncherEffect(LauncherHolder holder, ActivityResultRegistry registry, String key,
            androidx.activity.result.contract.ActivityResultContract contract, MutableState currentOnResult, int kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentOnResult = currentOnResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        holder.contract = contract;
        holder.launcher = registry.register(key, contract, result -> ((Function1) currentOnResult.getValue()).invoke(result));
        return (DisposableEffectResult) holder::unregister;
    }
}

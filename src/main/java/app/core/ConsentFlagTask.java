package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Loads the consent flags (whether GDPR applies) into CmpState when enabled is true. */
public final class ConsentFlagTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final boolean enabled;

    public ConsentFlagTask(boolean enabled, Continuation<?> completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new ConsentFlagTask(enabled, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConsentFlagTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (enabled) {
            CmpState.get().consentFlags = CmpServices.repository.consentFlags;
        }
        return Unit.INSTANCE;
    }
}

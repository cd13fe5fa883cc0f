package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Loads consent configuration from the repository: kind 0 the core config, kind 1 the portal config. */
public final class ConfigLoadTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final CmpSettings settings;
    private final int kind;

    public ConfigLoadTask(CmpSettings settings, Continuation<?> completion, int kind) {
        super(2, completion);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new ConfigLoadTask(settings, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConfigLoadTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConsentRepository repository = CmpServices.repository;
        if (kind == 0) {
            CmpState.get().coreConfig = repository.coreConfig;
        } else {
            repository.portalConfig.coreConfig = CmpState.get().coreConfig;
            com.inmobi.cmp.ChoiceCmp.g.portalConfig = repository.portalConfig;
        }
        return Unit.INSTANCE;
    }
}

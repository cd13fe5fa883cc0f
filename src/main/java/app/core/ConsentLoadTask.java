package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads one part of the consent data from the repository: kind 2 the Google vendor list, kind 3
 * the vendor list, kind 4 the translations.
 */
public final class ConsentLoadTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final int kind;

    public ConsentLoadTask(int arity, Continuation<?> completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new ConsentLoadTask(getArity(), completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConsentLoadTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConsentRepository repository = CmpServices.repository;
        switch (kind) {
            case 2:
                return repository.googleVendorList;
            case 3:
                return repository.vendorList;
            default:
                return repository.translations;
        }
    }
}

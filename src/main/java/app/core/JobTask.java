/*
 * Runs a coroutine body as a state machine keyed by label. Step 0 cancels previousJob and waits
 * for it to end, step 1 runs the loader's load block in the saved scope, and step 2 returns the
 * value the load resumed with. create makes a fresh task carrying the same job, loader and kind
 * plus the scope. invoke builds one and starts it.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Kind 16: cancels the loader's previous job and waits for it to end, then runs the loader's load. */
public final class JobTask extends CoroutineBase implements Function2<Object, Object, Object> {
    private final Job previousJob;
    private final DataLoader loader;
    private final int kind;
    private Object scope;
    /**
     * Set before each suspending call so a resume re-enters after that call instead of repeating
     * it.
     */
    private int label;

    public JobTask(Job previousJob, DataLoader loader, Continuation<?> completion, int kind) {
        super(2, completion);
        this.previousJob = previousJob;
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        JobTask task = new JobTask(previousJob, loader, completion, kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((JobTask) create(scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // A null previousJob, or one that ends without suspending, falls straight through
                // to the load.
                if (previousJob != null && JobKt.cancelAndJoin(previousJob, this) == suspended) {
                    return suspended;
                }
                // fall through: the previous job has ended
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                // This task is the load's continuation, so the load's completion resumes here at
                // label 2.
                Object loaded = CoroutineBase.block(loader.load).invoke(scope, this);
                if (loaded == suspended) {
                    return suspended;
                }
                return loaded;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

package app.core;

import com.inmobi.cmp.ChoiceCmp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the consent flags the SDK stored on an earlier run (IABTCF_gdprApplies: 1 applies, 0 not)
 * into CmpState when enabled, so they hold until the portal's answer is in.
 */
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
        ConsentPrefs storage = ChoiceCmp.g.preferences;
        if (enabled && storage != null) {
            String key = HashUtil.keyFor(1);
            ConsentFlags flags = new ConsentFlags();
            flags.gdprApplies = storage.prefs.contains(key) ? storage.prefs.getInt(key, 0) == 1 : null;
            CmpState.get().consentFlags = flags;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets up the consent SDK's configuration in one of two ways, chosen by kind. Kind 0 runs straight
 * through: it fills a fresh CoreConfig's GDPR scope with the listed countries and stores it in
 * CmpState. Any other kind is a two-step coroutine: it starts the portal config load, may suspend,
 * and on resumption stores the loaded PortalConfig in ChoiceCmp.g.
 */
package app.core;

import com.inmobi.cmp.ChoiceCmp;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads the consent SDK's configuration (AppCoroutineTask kind 6 runs both): kind 0 the core
 * settings (the countries where GDPR applies: the EEA, the UK and Switzerland), kind 1 the portal
 * config through PortalConfigLoader, kept in ChoiceCmp.g.
 */
public final class ConfigLoadTask extends CoroutineBase implements Function2<Object, Object, Object> {
    /** The EEA states, the UK and Switzerland. */
    public static final String[] GDPR_COUNTRIES = {"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
            "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI",
            "NO", "GB", "CH"};

    private final CmpSettings settings;
    private final int kind;
    /**
     * Resume point of the portal path: 0 before the load is started, 1 once it has been started
     * and the result is awaited.
     */
    private int label;

    public ConfigLoadTask(CmpSettings settings, Continuation<?> completion, int kind) {
        super(2, completion);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        // A new instance starts with label 0, so every run invoked through invoke begins at the
        // start of its path.
        return new ConfigLoadTask(settings, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConfigLoadTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Kind 0 never suspends and ignores label; it replaces any earlier coreConfig on each run.
        if (kind == 0) {
            ResultKt.throwOnFailure(result);
            CoreConfig core = new CoreConfig();
            core.gdprScope.countries.addAll(Arrays.asList(GDPR_COUNTRIES));
            CmpState.get().coreConfig = core;
            return Unit.INSTANCE;
        }
        Object config;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            config = ChoiceCmp.portalConfigLoader().loadConfig(this);
            // On suspension the marker goes back to the caller, who later resumes invokeSuspend
            // with the loaded config as result; label is then 1, so the else branch takes it.
            if (config == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return config;
            }
        } else {
            ResultKt.throwOnFailure(result);
            // A failed load has already thrown above, so result here is the config itself.
            config = result;
        }
        ChoiceCmp.g.portalConfig = (PortalConfig) config;
        return Unit.INSTANCE;
    }
}

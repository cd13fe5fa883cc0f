package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's StateFlow.collectAsState: a state that starts with the flow's value and follows it
 * while its place is composed (collected on the main thread).
 */
public final class StateCollector implements RememberedEffect {
    public final StateFlow flow;
    public final ParcelableMutableState state;
    private Job job;

    private StateCollector(StateFlow flow) {
        this.flow = flow;
        this.state = StateFactory.mutableStateOf(flow.getValue());
    }

    /** The state of flow remembered at this place of the composition. */
    public static ParcelableMutableState collect(StateFlow flow, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE || ((StateCollector) value).flow != flow) {
            value = new StateCollector(flow);
            composer.updateRememberedValue(value);
        }
        return ((StateCollector) value).state;
    }

    @Override
    public void onRemembered() {
        job = FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
    }
}

package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home's request of the start-up notice's action (what its ticked checkbox asks for, see
 * SelectionCallback): the action is requested and runs now, the status line shows
 * refreshing_library, and both counters count one more request (the notice's and the home's).
 */
public final class PlayAction implements Function0 {
    public final MutableState runRequested;
    public final MutableState actionRequested;
    public final MutableIntState homeRequests;
    public final MutableState checked;
    public final MutableState statusKey;
    public final MutableIntState requests;

    public PlayAction(MutableState runRequested, MutableState actionRequested, MutableIntState homeRequests,
            MutableState checked, MutableState statusKey, MutableIntState requests) {
        this.runRequested = runRequested;
        this.actionRequested = actionRequested;
        this.homeRequests = homeRequests;
        this.checked = checked;
        this.statusKey = statusKey;
        this.requests = requests;
    }

    @Override
    public Object invoke() {
        checked.setValue(Boolean.TRUE);
        actionRequested.setValue(Boolean.TRUE);
        runRequested.setValue(Boolean.TRUE);
        statusKey.setValue("refreshing_library");
        homeRequests.setIntValue(homeRequests.getIntValue() + 1);
        requests.setIntValue(requests.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

/*
 * Holds two separate state channels, one for loading state and one for events.
 */
package app.core;

public final class StateHolderViewModel extends ResultKt2 {
    public final StateChannel loadingState = new StateChannel();
    public final StateChannel eventState = new StateChannel();
}

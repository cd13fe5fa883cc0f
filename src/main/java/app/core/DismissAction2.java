package app.core;

/**
 * Action whose run only asks the captured DismissCoordinator to dismiss.
 */
public final class DismissAction2 extends ActionHandler {
    public final DismissCoordinator coordinator;

    public DismissAction2(DismissCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        coordinator.dismiss();
    }
}

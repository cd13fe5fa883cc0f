package app.core;

/** An AdController's rewarded-ad listener: the AdapterHub role that takes the controller as its target. */
public class RewardedEvents extends AdapterHub {
    public RewardedEvents(AdController controller, int kind) {
        super(controller, kind);
    }
}

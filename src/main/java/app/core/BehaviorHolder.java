package app.core;

/** Holds a bottom sheet's behaviour (a BottomSheetBehavior). */
public final class BehaviorHolder {
    public final Object behavior;

    public BehaviorHolder(Object behavior) {
        this.behavior = behavior;
    }
}

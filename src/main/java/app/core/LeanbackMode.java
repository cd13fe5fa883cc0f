package app.core;

/** The interaction mode of TV (leanback) devices: focus and D-pad. */
public final class LeanbackMode {
    public static final LeanbackMode DEFAULT = new LeanbackMode();

    @Override
    public String toString() {
        return "LeanbackMode";
    }
}

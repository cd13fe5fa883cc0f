package app.core;

/** Looks up consent states by code. */
public final class ConsentStates {
    private ConsentStates() {
    }

    /** The state of code; an unknown code gives UNINITIALIZED. */
    public static ConsentState fromCode(char code) {
        for (ConsentState state : ConsentState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return ConsentState.UNINITIALIZED;
    }
}

package app.core;

/** The $changed-flag helper under the name the restart lambdas call (the same as BitUtils'). */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return BitUtils.updateChangedFlags(flags);
    }
}

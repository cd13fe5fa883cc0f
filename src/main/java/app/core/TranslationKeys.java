package app.core;

/** Semantics property keys. */
public final class TranslationKeys {
    /** The ProgressBarRangeInfo property. */
    public static final Object DRAW_KEY = "ProgressBarRangeInfo";

    private TranslationKeys() {
    }
}

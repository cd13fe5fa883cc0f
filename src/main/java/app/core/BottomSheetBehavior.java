package app.core;

/**
 * The inset state of a bottom sheet's behaviour (Material's BottomSheetBehavior), under the
 * member names its insets listener uses: j is the bottom gesture inset, and I() works out the peek
 * height again (the set peek height plus that inset).
 */
public class BottomSheetBehavior {
    public int j;
    public int peekHeight;
    public int calculatedPeekHeight;

    public void I() {
        calculatedPeekHeight = peekHeight + j;
    }
}

package app.core;

/**
 * A focus requester (Compose's FocusRequester) under the name the review prompt and the
 * walkthrough pass: the element whose modifier carries it asks for focus once when it is shown.
 */
public class AccentColor {
    /** The modifier that asks for focus for this requester (the view builder's focusRequest token). */
    public Modifier applyTo(Modifier modifier) {
        return modifier.with("focusRequest", this);
    }

    /** The view that carries this requester's modifier (set by the host when it builds the view). */
    public android.view.View view;

    /** activate(this) (FocusRequester.requestFocus). */
    public void requestFocus() {
        activate(this);
    }

    /** Asks for focus for requester's element (FocusRequester.requestFocus); none when it is not shown. */
    public static void activate(AccentColor requester) {
        android.view.View shown = requester == null ? null : requester.view;
        if (shown != null) {
            shown.post(shown::requestFocus);
        }
    }
}

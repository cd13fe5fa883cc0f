/*
 * Controls a popup tied to an anchor: callers can read its anchor, ask whether it is showing, and
 * show or dismiss it.
 */
package app.core;

public interface PopupController {
    AnchorRef getAnchor();

    boolean isShowing();

    void dismiss();

    void show();
}

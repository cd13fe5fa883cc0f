package app.core;

/** A media timeline as renderers and player messages refer to it (media3's Timeline); DEFAULT is the empty one. */
public class ActionEvent extends PositionHolder {
    /** The empty timeline. */
    public static final ActionEvent DEFAULT = new ActionEvent();
}

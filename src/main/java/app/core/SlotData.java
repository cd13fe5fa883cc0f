package app.core;

/** A text kept in a slot. */
public class SlotData {
    public final String text;

    public SlotData(String text) {
        this.text = text;
    }
}

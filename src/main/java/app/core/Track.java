package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A list of items shown as a menu (appcompat's MenuBuilder): its root and the listeners told when it closes. */
public class Track {
    public final List<TrackListener> listeners = new CopyOnWriteArrayList<>();
    public boolean closing;

    /** The top list this one belongs to; a top list is its own root. */
    public Track getRoot() {
        return this;
    }

    /** Closes the list: each listener hears it once; a close from inside a listener does nothing. */
    public void close(boolean closeAll) {
        if (closing) {
            return;
        }
        closing = true;
        try {
            for (TrackListener listener : listeners) {
                listener.onTrackSelected(this, closeAll);
            }
        } finally {
            closing = false;
        }
    }
}

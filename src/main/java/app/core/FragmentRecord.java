package app.core;

import android.os.Bundle;

/** A fragment's record: its saved-state controller and the state saved for it (null once restored). */
public final class FragmentRecord {
    public final StateController stateController = new StateController();
    public Bundle savedState;
}

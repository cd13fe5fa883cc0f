package app.core;

import android.app.Dialog;
import android.view.View;

/** A fragment shown as a dialog (androidx's DialogFragment): whether it is added, its view and its dialog. */
public class DialogOwnerFragment {
    public boolean isAdded;
    public Dialog dialog;
    public View view;

    /** The fragment's view; throws when it has none. */
    public View getFragmentView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}

package app.core;

import androidx.lifecycle.LifecycleOwner;

/** The lifecycle owner of a dialog's view. */
public interface DialogHost extends LifecycleOwner {
}

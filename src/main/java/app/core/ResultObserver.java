package app.core;

import androidx.lifecycle.Observer;

/** A LiveData observer. */
public interface ResultObserver extends Observer {
}

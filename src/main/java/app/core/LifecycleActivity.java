package app.core;

import androidx.lifecycle.LifecycleOwner;

/** An owner of an Android lifecycle (androidx LifecycleOwner) under the name the app's files use. */
public interface LifecycleActivity extends LifecycleOwner {
}

/*
 * Wraps a Compose float state that the indicator reads its progress from.
 */
package app.core;

import androidx.compose.runtime.State;

/** A progress indicator's progress (0..1). */
public final class ProgressHolder {
    public final State<Float> progress;

    public ProgressHolder(State<Float> progress) {
        this.progress = progress;
    }
}

/*
 * Contract for a state store. It is connected and checked for readiness, with failures raised as
 * StateException. It loads, saves and restores state through HashMaps, with failures raised as
 * IOException, and it takes callbacks and a timeout.
 */
package app.core;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface StateStore {
    void applyState(StateCallback callback, boolean enabled);

    boolean isReady() throws StateException;

    void load(HashMap map) throws IOException;

    void register(StateCallback callback);

    void restore(HashMap map, SparseArray sparseArray) throws IOException;

    void save(HashMap map) throws IOException;

    void setTimeout(long timeout);

    void connect() throws StateException;
}

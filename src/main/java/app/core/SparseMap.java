package app.core;

import android.util.SparseArray;

/** A map from int keys to values (Compose's IntObjectMap). */
public final class SparseMap extends SparseArray<Object> {
}

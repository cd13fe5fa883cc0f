// Stands in for the InMobi CMP SDK's Gson type token of a stored Vector (SharedStorage.getVectorPreference's anonymous TypeToken).
package com.inmobi.cmp.data.storage;

import com.google.gson.reflect.TypeToken;
import com.inmobi.cmp.core.model.Vector;

/** The type of a stored Vector, for Gson. */
public class SharedStorage$getVectorPreference$type$1 extends TypeToken<Vector> {
}

/*
 * Reads the session's common attributes from CoherenceBridge, passing the session's handle and two
 * zeros; the direction argument is not used.
 */
package com.unity3d.coherence;

import app.core.FocusDirection;

public final class CoherenceAttributes {
    public final CoherenceSession owner;

    public CoherenceAttributes(CoherenceSession owner) { this.owner = owner; }

    public final byte[] getCommonAttributes(FocusDirection dir) {
        return  CoherenceBridge.getCommonAttributes(owner.handle, 0, 0);
    }
}

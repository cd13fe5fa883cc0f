/*
 * Fixes the i62 constructor argument at 0 for every subclass.
 */
package app.core;

import app.core.i62;

public abstract class ZeroBase extends i62 {
    protected ZeroBase() {
        super(0);
    }
}

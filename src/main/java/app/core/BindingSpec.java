/*
 * Abstract binder contract: binds a source to a target and reports its keys and size.
 */
package app.core;

import java.util.Set;

public abstract class BindingSpec {
    public static final DefaultBinder DEFAULT = new DefaultBinder();

    public abstract void bind(BindingTarget target, BindingSource source);

    public abstract Set keys();

    public abstract int size();
}

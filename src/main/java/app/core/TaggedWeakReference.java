/*
 * Weak reference to a TaggedTarget that carries a strongly held tag.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(TaggedTarget referent, Object obj) {
        super(referent);
        this.tag = obj;
    }
}

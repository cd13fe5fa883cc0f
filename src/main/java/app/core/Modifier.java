package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A Compose modifier in the UI stand-in: an ordered chain of elements. The view builder applies
 * the elements that map onto a view (see ModifierElement's names); the rest are carried along.
 */
public interface Modifier {

    /** This modifier followed by other. */
    default Modifier then(Modifier other) {
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this;
        }
        return new CombinedModifier(this, other);
    }

    /** This modifier followed by one element. */
    default Modifier with(String name, Object value) {
        return then(new ModifierElement(name, value));
    }

    /** The elements of this chain, outermost first. */
    default List<ModifierElement> elements() {
        List<ModifierElement> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    static void collect(Modifier m, List<ModifierElement> out) {
        if (m instanceof CombinedModifier) {
            collect(((CombinedModifier) m).outer, out);
            collect(((CombinedModifier) m).inner, out);
        } else if (m instanceof ModifierElement) {
            out.add((ModifierElement) m);
        }
    }
}

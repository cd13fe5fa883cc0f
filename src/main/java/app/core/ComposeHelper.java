package app.core;

/**
 * Node helpers of the UI stand-in that inlined layouts call; instances of the class also serve as
 * the kind of a serial Descriptor.
 */
public class ComposeHelper {

    /** Applies value to the current node through setter (Composer.apply). */
    public static void set(Object value, Object setter, Composer composer) {
        composer.apply(value, setter);
    }

    /** set under the name the home-customisation header calls. */
    public static void setValue(Object value, Object setter, Composer composer) {
        set(value, setter, composer);
    }

    /** set under the name the daily reward paywall calls. */
    public static void update(Object value, Object setter, Composer composer) {
        set(value, setter, composer);
    }

    /** The node's attach step under the daily reward paywall's name; the stand-in has nothing to do. */
    public static void updateKeyHash(Composer composer, Object block) {
    }

    /** The stand-in keeps no composite key hash on nodes. */
    public static void setCompositeKeyHash(Composer composer, int keyHash, Object setter) {
    }

    /** The node's attach step under the review prompt's name; the stand-in has nothing to do. */
    public static void applyKeyHash(Composer composer, Object block) {
    }

    /** The node's attach step under the walkthrough's name; the stand-in has nothing to do. */
    public static void apply(Composer composer, Object block) {
    }

    /** materializeModifier under the walkthrough's name. */
    public static ComposeState materialize(Composer composer, Modifier modifier) {
        return (ComposeState) materializeModifier(composer, modifier);
    }

    /** The stand-in has nothing to do when a node is attached. */
    public static void applyAttached(Composer composer, Object block) {
    }

    /** modifier with every composed element replaced by what its factory makes in this composer. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        boolean composed = false;
        for (ModifierElement element : modifier.elements()) {
            composed |= element instanceof ComposedModifier;
        }
        if (!composed) {
            return modifier;
        }
        Modifier result = EmptyModifier.INSTANCE;
        for (ModifierElement element : modifier.elements()) {
            if (element instanceof ComposedModifier) {
                composer.startGroup(1219399079);
                Modifier made = (Modifier) ((ComposedModifier) element).factory.invoke(EmptyModifier.INSTANCE, composer, 0);
                composer.endGroup();
                result = result.then(materializeModifier(composer, made));
            } else {
                result = result.then(element);
            }
        }
        return result;
    }
}

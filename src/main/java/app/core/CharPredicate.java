/*
 * Adapts ValuePredicate to characters: apply unboxes a Character argument and passes it to the
 * abstract test method.
 */
package app.core;

public abstract class CharPredicate
    implements ValuePredicate
{

    public CharPredicate()
    {
    }

    @Override
    public final boolean apply(Object obj)
    {
        return test(((Character)obj).charValue());
    }

    public abstract boolean test(char c);
}

/*
 * A singleton hook whose visit always throws the error Errors.unsupported builds from the first
 * argument. Loading the class also registers the RegisteredType bindings with Registrations.
 */
package app.media;

public final class ThrowingVisitor implements RegistryHook {
    public static final ThrowingVisitor INSTANCE = new ThrowingVisitor();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        Registrations.register(Registrations.bind(RegisteredType.class, Registrations.withPriority(Registrations.bind(type, new TypeFactory(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        throw Errors.unsupported(obj);
    }
}

/*
 * Wraps a Java Class as a ClassContainer; equality and hash follow the wrapped class, and toString
 * appends a fixed note.
 */
package app.core;

public final class ClassReference implements ClassContainer {

    public final Class javaClass;

    public ClassReference(Class<?> cls) {
        // Calling getClass on a null argument throws NullPointerException, so a null class is
        // rejected here.
        cls.getClass();
        this.javaClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            return ObjectUtils.areEqual(this.javaClass, ((ClassReference) obj).javaClass);
        }
        return false;
    }

    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    public final String toString() {
        return this.javaClass + " (Kotlin reflection is not available)";
    }
}

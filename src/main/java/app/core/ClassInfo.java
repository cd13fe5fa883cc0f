package app.core;

/** A class as the SDK's view-model lookups name it (Kotlin's KClass, reduced to its Java class and name). */
public class ClassInfo {
    public final Class<?> jClass;

    public ClassInfo(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The class's canonical name; null for a local or anonymous class. */
    public String getQualifiedName() {
        return jClass.getCanonicalName();
    }
}

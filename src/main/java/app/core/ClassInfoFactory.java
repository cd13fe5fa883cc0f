package app.core;

/** Kotlin's Reflection.getOrCreateKotlinClass under the name one fragment uses. */
public final class ClassInfoFactory {
    private ClassInfoFactory() {
    }

    public static ClassInfo create(Class<?> jClass) {
        return new KotlinClass(jClass);
    }
}

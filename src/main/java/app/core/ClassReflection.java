package app.core;

/** Kotlin's Reflection.getOrCreateKotlinClass under the name another fragment uses. */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static KotlinClass classOf(Class<?> jClass) {
        return new KotlinClass(jClass);
    }
}

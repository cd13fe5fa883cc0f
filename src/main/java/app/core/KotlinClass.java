package app.core;

/** The same class description under the other name the SDK's fragments use. */
public final class KotlinClass extends ClassInfo {
    public KotlinClass(Class<?> jClass) {
        super(jClass);
    }
}

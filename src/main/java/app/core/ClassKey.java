/*
 * Identifies a Java class paired with a marker class, for use as a map key. of() pairs a type with
 * MarkerClass as the default marker, and equality, hashing and the printed form all take both
 * classes into account.
 */
package app.core;

public final class ClassKey {
    public final Class marker;
    public final Class type;

    public ClassKey(Class marker, Class type) {
        this.marker = marker;
        this.type = type;
    }

    public static ClassKey of(Class cls) {
        return new ClassKey(MarkerClass.class, cls);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly the ClassKey class can match, and both its type and its marker
        // must be equal.
        if (obj != null && ClassKey.class == obj.getClass()) {
            ClassKey classKey = (ClassKey) obj;
            return this.type.equals(classKey.type) && this.marker.equals(classKey.marker);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.marker.hashCode() + (this.type.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        if (this.marker == MarkerClass.class) {
            return this.type.getName();
        }
        return "@" + this.marker.getName() + " " + this.type.getName();
    }
}

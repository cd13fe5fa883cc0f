package app.core;

/** Object keys of the composer's own groups (Compose's reference key object). */
public final class GroupKeys {
    public static final Object REFERENCE = new Object() {
        @Override
        public String toString() {
            return "provider";
        }
    };

    private GroupKeys() {
    }
}

package app.core;

/** The shared empty int-object map. */
public final class IntObjectMaps {
    public static final MutableIntObjectMap EMPTY = new MutableIntObjectMap(0) {
        @Override
        public void set(int key, Object value) {
            throw new UnsupportedOperationException("The empty map cannot be changed");
        }
    };

    private IntObjectMaps() {
    }
}

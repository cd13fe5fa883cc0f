package app.core;

/** A scroll offset kept within 0..maxOffset. */
public final class ScrollDelta {
    /** A mutable float. */
    public static final class FloatValue {
        private float value;

        public FloatValue(float value) {
            this.value = value;
        }

        public float get() {
            return value;
        }

        public void set(float value) {
            this.value = value;
        }
    }

    public final FloatValue offset = new FloatValue(0.0f);
    public final FloatValue maxOffset = new FloatValue(0.0f);
}

package app.core;

/** The state of a text field: its value, whether it has input focus, and its input session. */
public final class TextFieldState {
    /** The plain text of a value. */
    public static final class Annotated {
        public final String text;

        public Annotated(String text) {
            this.text = text;
        }
    }

    /** A field value: its text. */
    public static final class Value {
        public final Annotated annotated;

        public Value(String text) {
            this.annotated = new Annotated(text);
        }
    }

    private Value value = new Value("");
    public TextInputSession connection;

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    /** A field is active while it has an input session. */
    public boolean isActive() {
        return connection != null;
    }

    /** The selection (a packed TextRange), the positions it may take, and where extra menu items come from. */
    public TextRange selection;
    public PositionMapper byteRange = new PositionMapper(0);
    public ImageHolder imageSource;

    public boolean isEnabled() {
        return true;
    }

    public Annotated getAnnotation() {
        return value == null ? null : value.annotated;
    }
}

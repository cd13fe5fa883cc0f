package app.core;

/** The kinds of serial descriptors that the JSON name code tells apart. */
public final class DescriptorKinds {
    public static final Object ENUM = "ENUM";

    private DescriptorKinds() {
    }
}

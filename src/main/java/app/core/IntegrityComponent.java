package app.core;

/** A named Play Integrity component. */
public final class IntegrityComponent {
    public final String name;

    public IntegrityComponent(String name) {
        this.name = name;
    }
}

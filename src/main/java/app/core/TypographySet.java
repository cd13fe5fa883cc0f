package app.core;

/** The theme's typography (Material's Typography) with the one style the content slots read: scope, the body text style. */
public final class TypographySet {
    public final Object scope;

    public TypographySet(Object scope) {
        this.scope = scope;
    }
}

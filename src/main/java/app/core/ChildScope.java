package app.core;

/** The receiver a child slot (ComposeLambda3 kind 12) is composed in. */
public interface ChildScope {
}

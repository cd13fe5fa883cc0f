package app.core;

/** An element of a parsed document tree. */
public abstract class BaseElement {
}

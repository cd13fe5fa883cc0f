package app.core;

/** A mutable reference (Kotlin's Ref.ObjectRef): the key press in progress on a focused element, or null. */
public final class ObjectUtils2 {
    public Object element;
}

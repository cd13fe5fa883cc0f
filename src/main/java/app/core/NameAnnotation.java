package app.core;

/** Alternative JSON names of an element (kotlinx.serialization's JsonNames). */
public interface NameAnnotation {
    String[] names();
}

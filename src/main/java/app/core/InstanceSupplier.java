package app.core;

/** Supplies an instance on demand. */
public interface InstanceSupplier {
    Object get();
}

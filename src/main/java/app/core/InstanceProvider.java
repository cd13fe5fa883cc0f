package app.core;

/** Gives an instance on request (a supplier). */
public interface InstanceProvider {
    Object get();
}

package app.core;

/** Makes a new instance of a type (Gson's ObjectConstructor). */
public interface InstanceFactory {
    Object createEnumMap();
}

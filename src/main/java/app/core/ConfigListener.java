package app.core;

/** Told the value of a configuration. */
public interface ConfigListener {
    void onConfig(Object value);
}

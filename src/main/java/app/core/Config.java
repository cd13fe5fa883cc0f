package app.core;

/** A configuration value (the payload a ConfigHolder carries). */
public interface Config {
}

package app.core;

/** A menu whose open state a MenuStateCallback hears about. */
public interface MenuModel {
}

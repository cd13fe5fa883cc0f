package app.core;

/** A value that is handed to each registered callback. */
public class EventBusHolder {
}

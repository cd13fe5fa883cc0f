package app.core;

/** A shared flow as a Collector (kotlinx SharedFlow). */
public interface SharedCollector extends Collector {
}

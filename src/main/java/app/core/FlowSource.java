package app.core;

/** The base of ScopedFlowProvider: a source of values that a scope can collect. */
public interface FlowSource {
}

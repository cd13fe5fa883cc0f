package app.core;

/** A collector of flow values (kotlinx FlowCollector). */
public interface ValueCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}

package app.core;

public interface Collector {
    Object collect(sm1 collector, Continuation2 continuation);
}

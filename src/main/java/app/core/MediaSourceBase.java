package app.core;

/** Something a PeriodListenerRegistry can take off its list. */
public interface MediaSourceBase {
}

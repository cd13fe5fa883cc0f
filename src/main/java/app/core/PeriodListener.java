package app.core;

/** A listener a PeriodListenerRegistry keeps. */
public interface PeriodListener extends MediaSourceBase {
}

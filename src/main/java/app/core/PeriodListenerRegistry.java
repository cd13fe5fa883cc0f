package app.core;

/** Takes period listeners on and off. */
public interface PeriodListenerRegistry {
    void addListener(PeriodListener listener);

    void removeListener(MediaSourceBase listener);
}

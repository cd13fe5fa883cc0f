package app.core;

/** LoadEventInfo under the name the ads source's reporter uses; ID_COUNTER is the source of load ids. */
public class LoadEvent extends LoadEventInfo {
    public static final java.util.concurrent.atomic.AtomicLong ID_COUNTER = LoadEventInfo.nextLoadId;

    public LoadEvent(long elapsedRealtimeMs, DataRequest dataSpec) {
        super(elapsedRealtimeMs, dataSpec);
    }
}

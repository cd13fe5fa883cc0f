package app.core;

/** An ads media source as its event reporter sees it: the {@link ReporterState} that DispatchTask updates. */
public class ReporterFactory extends ReporterState {
    /** Where this source's load events go. */
    public final LoadReleaseHandler.EventSink loadEvents = new LoadReleaseHandler.EventSink();

    /** The dispatcher of this source's load events (media3's createEventDispatcher); a null period means the source itself. */
    public EventDispatcher create(Object mediaPeriodId) {
        return new EventDispatcher(loadEvents);
    }
}

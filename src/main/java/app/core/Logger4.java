package app.core;

/** The measurement service's logger: one channel per level, some only for the service or the monitor. */
public final class Logger4 {
    public final LogChannel critical = new LogChannel(6);
    public final LogChannel error = new LogChannel(6);
    public final LogChannel errorForService = new LogChannel(6);
    public final LogChannel errorForMonitor = new LogChannel(6);
    public final LogChannel warning = new LogChannel(5);
    public final LogChannel warningForService = new LogChannel(5);
    public final LogChannel warningForMonitor = new LogChannel(5);
    public final LogChannel info = new LogChannel(4);
    public final LogChannel verbose = new LogChannel(2);
}

package app.core;

/** A load of one manifest and its parsed result (media3's ParsingLoadable). */
public class ManifestLoadable implements Loadable {
    public long loadTaskId;
    public DataRequest dataSpec;
    public LoadStats stats;
    /** The data type, as media3's C.DATA_TYPE_* numbers. */
    public int type;
    /** The parsed result; null until the load has completed. */
    public Object result;
}

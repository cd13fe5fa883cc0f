package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A write of a message to target: the storage to use, and the stream filters and transforms to apply. */
public final class WriteRequest {
    public final Uri target;
    public final StreamProvider streams;
    public final ArrayList filters;
    public final List transforms;

    public WriteRequest(Uri target, StreamProvider streams, ArrayList filters, List transforms) {
        this.target = target;
        this.streams = streams;
        this.filters = filters;
        this.transforms = transforms;
    }
}

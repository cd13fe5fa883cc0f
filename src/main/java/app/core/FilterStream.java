package app.core;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** An output stream passed through a list of filters; flags are the filter options in use. */
public final class FilterStream extends FilterOutputStream {
    public static int flags;
    public final ArrayList filters;

    public FilterStream(OutputStream out, ArrayList filters) {
        super(out);
        this.filters = filters;
    }
}

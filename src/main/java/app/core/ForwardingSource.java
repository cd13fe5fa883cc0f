/*
 * A DataSource2 that exposes another DataSource2 through getUpstream.
 */
package app.core;

public abstract class ForwardingSource implements DataSource2 {
    public abstract DataSource2 getUpstream();
}

package app.core;

import kotlin.jvm.functions.Function1;

/** Reads one line of a country shard of the catalog as a channel (ShardCatalog.parseChannelJson); null when it does not parse. */
public final class MultiFunctionAdapter implements Function1 {
    public final ShardCatalog catalog;

    public MultiFunctionAdapter(ShardCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Object invoke(Object line) {
        return ShardCatalog.parseChannelJson((String) line);
    }
}

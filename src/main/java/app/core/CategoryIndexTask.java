package app.core;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * buildMap bodies over a channel list, chosen by kind. Kind 19 counts the channels per country
 * key (ShardCatalog.normalizeKey of the country, "zz" when blank), as the shard index counts
 * them. catalog and flag are the lambda's other captured values; kind 19 reads neither.
 */
public final class CategoryIndexTask implements Function1 {
    public final int kind;
    public final List channels;
    public final ShardCatalog catalog;
    public final boolean flag;

    public CategoryIndexTask(int kind, List channels, ShardCatalog catalog, boolean flag) {
        this.kind = kind;
        this.channels = channels;
        this.catalog = catalog;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object map) {
        if (kind != 19) {
            throw new IllegalStateException("No index body of kind " + kind);
        }
        Map counts = (Map) map;
        for (Object item : channels) {
            String key = ShardCatalog.normalizeKey(((Channel) item).country);
            if (key.isEmpty()) {
                key = "zz";
            }
            Integer count = (Integer) counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
        }
        return Unit.INSTANCE;
    }
}

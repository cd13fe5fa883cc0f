package app.core;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills a map with how often each keyword of the list occurs (a buildMap body). */
public final class KeywordIndexTask implements Function1 {
    public final List keywords;

    public KeywordIndexTask(List keywords) {
        this.keywords = keywords;
    }

    @Override
    public Object invoke(Object map) {
        Map counts = (Map) map;
        for (Object keyword : keywords) {
            Integer count = (Integer) counts.get(keyword);
            counts.put(keyword, count == null ? 1 : count + 1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Stateless sharing strategy. command turns the subscription count into a callback flow driven by
 * a watcher, passes it through a start filter and drops repeated values with distinct. All
 * instances are equal.
 */
package app.core;

public final class WhileSubscribedStarted implements SharingStrategy {
    public boolean equals(Object obj) {
        return obj instanceof WhileSubscribedStarted;
    }

    @Override
    public final ValueFlow command(CountFlow subscriptionCount) {
        SubscriptionWatcher watcher = new SubscriptionWatcher(this, null);
        int capacity = FlowDefaults.defaultCapacity;
        OverflowMode overflowMode = OverflowMode.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        CallbackFlow callbackFlow = new CallbackFlow(watcher, subscriptionCount, context, -2, overflowMode);
        StartFilter startFilter = new StartFilter(2, null, 3);
        return Preconditions.distinct(new TransformedFlow(callbackFlow, startFilter, 1));
    }

    public int hashCode() {
        // Constant for every instance, matching equals: Long.hashCode(Long.MAX_VALUE) is
        // Integer.MIN_VALUE and the zero term adds nothing.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    public String toString() {
        ChannelListBuilder listBuilder = AppUtils.build(new ChannelListBuilder(2));
        StringBuilder sb = new StringBuilder("SharingStarted.WhileSubscribed(");
        return HashUtil.finishWith(sb, Collections2.joinToString(listBuilder, null, null, null, null, 63), ')');
    }
}

package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Resolves one channel's streams ahead of a tap (AdConfigRefresher variant 0's prefetch), through
 * the channel source, which keeps what it finds. Gives the resolved stream list.
 */
public final class ChannelPrefetchTask extends CoroutineBase implements Function2 {
    public final ChannelSource source;
    public final Channel channel;
    public final int kind;

    public ChannelPrefetchTask(ChannelSource source, Channel channel, TaskContinuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new ChannelPrefetchTask(source, channel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ChannelPrefetchTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return source.resolveStreams(channel);
    }
}

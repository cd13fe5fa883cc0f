package app.core;

import kotlin.jvm.functions.Function1;

/** Keeps the candidate URLs a channel may play: those that are not blank. */
public final class ChannelUrlFilter implements Function1 {
    public final Channel channel;
    public final int kind;

    public ChannelUrlFilter(Channel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object url) {
        return url != null && !kotlin.text.StringsKt.isBlank((CharSequence) url);
    }
}

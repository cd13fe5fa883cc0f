package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A reference to a one-argument function (Kotlin's function reference): kind 5 is
 * StreamLinks.resolve(pageUrl), kinds 6 to 8 ChannelSource.isHttpUrl(url). The other arguments
 * describe the reference (arity, receiver, owner, name, JVM signature, flags).
 */
public final class FunctionRef implements Function1 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 5:
                return StreamLinks.resolve((String) argument);
            default:
                return ChannelSource.isHttpUrl((String) argument);
        }
    }
}

package app.core;

/** The function-reference base (BaseFunctionAdapter) under the name the one-argument handler classes extend. */
public abstract class BaseFunctionOneArg extends BaseFunctionAdapter {

    public BaseFunctionOneArg(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

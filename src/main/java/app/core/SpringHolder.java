package app.core;

/** An animation's decay, which steps a value toward its target (ComposeLambda3 kind 18). */
public final class SpringHolder {
    public final Object decay;

    public SpringHolder(Object decay) {
        this.decay = decay;
    }
}

package app.core;

/** An output that drops what it gets (kinds 28 and 29: the preload manager's renderers' metadata and text outputs). */
public final class DecoderSupplier implements UpdateListener, TextOutput {
    public final int kind;

    public DecoderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(ProgressEvent event) {
    }
}

/*
 * A ConsentEditorBase built from a config, with no behaviour of its own added.
 */
package app.core;

public final class WrappedCallback extends ConsentEditorBase {
    public WrappedCallback(ConsentConfig config) {
        super(config);
    }
}

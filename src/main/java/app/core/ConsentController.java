/*
 * Writes two integer settings into the inherited message as a ProtoConfigMessage, calling
 * ensureMutable before each write.
 */
package app.core;

public final class ConsentController extends ControllerBase {

    public final void setPrimary(int primary) {
        ensureMutable();
        ((ProtoConfigMessage) message).setMode(primary);
    }

    public final void setSecondary(int secondary) {
        ensureMutable();
        ((ProtoConfigMessage) message).setLevel(secondary);
    }

    public ConsentController(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}

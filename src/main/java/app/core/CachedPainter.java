/*
 * ControllerBase subclass with no behaviour of its own; it only passes its ProtoModel to the
 * superclass constructor.
 */
package app.core;

public final class CachedPainter extends ControllerBase
{

    public CachedPainter(ProtoModel protomodel)
    {
        super(protomodel);
    }
}

/*
 * Builder that sets the enabled flag and count of a ProtoMessage. Each setter first calls
 * ensureMutableInstance, then writes through ProtoMessage's static setter on the builder's current
 * instance.
 */
package app.core;

public final class ProtoBuilder extends GeneratedMessageBuilder
{

    public ProtoBuilder(MessageLite2 messagelite2)
    {
        super(messagelite2);
    }

    public final void setEnabled(boolean flag)
    {
        ensureMutableInstance();
        ProtoMessage.setEnabled((ProtoMessage)instance, flag);
    }

    public final void setCount(int i)
    {
        ensureMutableInstance();
        ProtoMessage.setCount((ProtoMessage)instance, i);
    }
}

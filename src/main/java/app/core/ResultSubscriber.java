/*
 * A builder that appends a MessageField to its ResultMessage, calling ensureMutableInstance first
 * so the entry goes into a mutable instance.
 */
package app.core;

public final class ResultSubscriber extends GeneratedMessageBuilder {
    public final void apply(MessageField messageFieldVar) {
        ensureMutableInstance();
        ResultMessage.addEntry((ResultMessage) this.instance, messageFieldVar);
    }

    public ResultSubscriber(MessageLite2 messageLiteVar) {
        super(messageLiteVar);
    }
}

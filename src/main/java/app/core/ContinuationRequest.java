/*
 * Pairs a bounds provider with the continuation that waits on it, mainly so both can be shown in
 * debug output.
 */
package app.core;

public final class ContinuationRequest {
    public final ContactLinkAction boundsProvider;
    public final PendingContinuation continuation;

    public ContinuationRequest(ContactLinkAction contactLinkAction, PendingContinuation pendingContinuation) {
        this.boundsProvider = contactLinkAction;
        this.continuation = pendingContinuation;
    }

    @Override
    public final String toString() {
        PendingContinuation pendingContinuation = this.continuation;
        NameElement nameElement = (NameElement) pendingContinuation.context.get(NameElement.KEY);
        String str = nameElement != null ? nameElement.name : null;
        StringBuilder sb = new StringBuilder("Request@");
        int hash = hashCode();
        Util.checkRadix(16);
        String string = Integer.toString(hash, 16);
        string.getClass();
        sb.append(string);
        sb.append(str != null ? Templates.join("[", str, "](") : "(");
        sb.append("currentBounds()=");
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(pendingContinuation);
        sb.append(')');
        return sb.toString();
    }
}
